/*
 * Shows one poll's question, answers and submit message, loaded from the server for the current
 * user. onNewArgument stores the poll id, and onCreateView reads the current user, wires the views
 * and adapter, then calls getData. The refresh button also calls getData. getData requests
 * "/m/poll/<pollid>" with the user's email as a query parameter and parses the JSON body into a
 * PollVo off the main thread. On the main thread it hands the answers to the adapter and fills the
 * two text views. The loading indicator opened at the start is closed when the stream ends.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import pellara.widget.log.L;
import pellara.widget.net.RxHttp;
import pellara.widget.ui.CBaseFragment;

import com.google.gson.Gson;
import com.v6.AppConfig;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.PollVo;
import com.cyrozo.ixrodex.greendao.User;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class PollResultFragment_bak extends CBaseFragment implements  View.OnClickListener  {

    private ListView listview;
    /**
     * Poll id taken from the fragment arguments; Java string concatenation turns a null id into
     * the path segment "null".
     */
    public String pollid;
    /**
     * Set in onCreateView before the first getData call, which dereferences it for the email query
     * parameter.
     */
    private User loginUser;
    public TextView    tv_resultinfo,tv_ask;

    private PollResultAdapter adapter;

    @Override
    public void onShow(Activity from) {

    }

    @Override
    public void onNewArgument(Map data) {
        super.onNewArgument(data);
        // The cast throws ClassCastException if the "pollid" entry holds anything other than a
        // String.
        pollid = (String) data.get("pollid");
    }

    private void getData(){
        showLoading(true);
        // For pollid "42" the path becomes "/m/poll/42", and addQueryParameter encodes the email
        // before appending it as useremail.
        HttpUrl url= AppConfig.INSTANCE.getUrlBuilder("/m/poll/"+pollid).addQueryParameter("useremail",loginUser.getUseremail()).build();
        // The request runs on the io scheduler, and the body is read and parsed on a fresh thread,
        // not the main thread.
        RxHttp.getInstance().access(new Request.Builder().url(url))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(response->{
                    // pv stays null when reading or parsing fails; RxJava 2 turns a null returned
                    // from map into a NullPointerException, so such a failure reaches onError and
                    // its toast.
                    PollVo pv=null;
                    try{
                        // OkHttp's string() reads the whole body and closes it, so the body can be
                        // consumed only once here.
                        String jstr=response.body().string();
                        L.showLog("J-POLL-RESULt:"+jstr.toString());

                        pv=new Gson().fromJson(jstr,PollVo.class);


                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return pv;

                })
                .observeOn(AndroidSchedulers.mainThread())

                .doFinally(()->{
                    // Runs after either onError or onComplete, so the indicator opened by
                    // showLoading(true) is closed on success and on failure.
                    closeLoading();
                })
                .subscribe(new Observer<PollVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PollVo polvo) {
                        if(polvo!=null){
                            adapter.setData(polvo.answers);
                            tv_resultinfo.setText(polvo.submitMessage);
                            tv_ask.setText(polvo.question);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // getActivity() is null once the fragment is detached, and the toast is
                        // skipped then.
                        if(getActivity()!=null){
                            Toast.makeText(getActivity(),"Failed to load poll results",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.fragment_pollresult,container,false);
        loginUser= OldIxroDex.getApplication().getCurrentUser();

        listview= v.findViewById(R.id.listview);
        v.findViewById(R.id.btn_refresh).setOnClickListener(this);
        tv_resultinfo=v.findViewById(R.id.tv_resultinfo);
        tv_ask=v.findViewById(R.id.tv_ask);

        // The adapter has to exist before getData runs, because onNext passes the answers to
        // adapter.setData.
        adapter=new PollResultAdapter(getActivity());
        listview.setAdapter(adapter       );
        // A new request is made each time the view is created, in addition to refresh taps.
        getData();
        return v;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.btn_refresh){
            getData();
        }
    }
}
