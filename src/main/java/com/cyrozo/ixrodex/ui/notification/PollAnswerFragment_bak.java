/*
 * Shows a poll's question, info text and answers for choosing, and posts the chosen answer.
 * getData fetches the poll with the user's email and fills the views; onClick checks that a row
 * was chosen and passes that answer's id to answer. When the server replies with a JSON body, the
 * linked notification is marked posted and this page is replaced by PollActionFragment for the
 * same poll id. A failure of either request ends in an alert dialog.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import pellara.widget.log.L;
import pellara.widget.net.RxHttp;
import pellara.widget.net.RxHttpHelper;
import pellara.widget.ui.CBaseFragment;

import com.google.gson.Gson;
import com.v6.AppConfig;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.PollAnswerVo;
import com.cyrozo.ixrodex.entity.PollVo;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.NoticationDao;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.DialogUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.json.JSONObject;

public class PollAnswerFragment_bak extends CBaseFragment implements View.OnClickListener {
    public TextView tv_ask, tv_pollinfo;
    public String pollid;
    /**
     * Uses PollAnswerAdapter, so selection works through currChooiceIndex and isChooice here too.
     */
    private PollAnswerAdapter adapter;
    private User loginUser;
    private ListView listview;

    @Override
    public void onNewArgument(Map arguments) {
        super.onNewArgument(arguments);
        // Taken from the "pollid" argument; getData puts it into the URL path as given.
        pollid = (String) arguments.get("pollid");
    }

    @Override
    public void onShow(Activity activity) {
        // Loads on every show. onCreateView must have run first, since loginUser and the views are
        // set there.
        getData();
    }

    private void getData() {
        HttpUrl.Builder builder = AppConfig.INSTANCE.getUrlBuilder("/m/poll/" + pollid);
        // Sends only the email and no token, and uses the access overload without the extra byte
        // argument.
        builder.addQueryParameter("useremail", loginUser.getUseremail());
        HttpUrl url = builder.build();
        RxHttp.getInstance().access(new Request.Builder().url(url))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(response -> {
                    PollVo homeVo;
                    try {
                        String json = response.body().string();
                        // A failed read or parse yields null. RxJava 2 turns a null from map into
                        // an error, and onError shows a message.
                        homeVo = new Gson().fromJson(json, PollVo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        homeVo = null;
                    }
                    return homeVo;
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> closeLoading())
                .subscribe(new Observer<PollVo>() {

                    @Override
                    public void onError(Throwable e) {
                        L.showLog("e:" + e.getMessage());
                        // getActivity returns null once the fragment is detached, and the dialog
                        // is skipped then.
                        if (getActivity() != null) {
                            DialogUtil.showOKDialog(getActivity(), "alert", "failed to load the poll", null);
                        }
                    }

                    @Override
                    public void onNext(PollVo pollVo) {
                        // list keeps the same answers as the adapter, so onClick can map the
                        // chosen index back to an answer id.
                        if (pollVo != null) {
                            tv_ask.setText(pollVo.question);
                            tv_pollinfo.setText(pollVo.pollInfo);
                            adapter.setData(pollVo.answers);
                            list = pollVo.answers;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_pollinner, container, false);
        loginUser = OldIxroDex.getApplication().getCurrentUser();
        listview = mView.findViewById(R.id.listview);
        tv_ask = mView.findViewById(R.id.tv_ask);
        tv_pollinfo = mView.findViewById(R.id.tv_pollinfo);
        // The submit button is the only click target this fragment handles.
        mView.findViewById(R.id.btn_submit).setOnClickListener(this);
        adapter = new PollAnswerAdapter(getActivity());
        listview.setAdapter(adapter);

        return mView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // currChooiceIndex stays -1 until a row is tapped. A list that is empty or not yet
                // loaded also blocks submission.
                if (adapter.currChooiceIndex < 0 || list == null || list.size() == 0) {
                    DialogUtil.showOKDialog(getActivity(), "alert", "please choose!", null);
                    return;
                }
                PollAnswerVo answerVo = list.get(adapter.currChooiceIndex);
                answer(pollid, answerVo._id);
                break;
        }
    }

    /**
     * Set by onNext; it stays null until the first successful load.
     */
    List<PollAnswerVo> list;

    private void answer(String id, String answerId) {
        // The body carries email, id and answerId. A failure while filling it is only logged.
        JSONObject jsonObj = new JSONObject();
        L.showLog("J-POLL email: " + loginUser.getUseremail() + "" + " id:  " + id + " answerId: " + answerId);
        try {
            jsonObj.put("email", loginUser.getUseremail());
            jsonObj.put("id", id);
            jsonObj.put("answerId", answerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts to the poll path with no query parameters.
        HttpUrl.Builder builder = AppConfig.INSTANCE.getUrlBuilder("/m/poll/");
        Request.Builder request = new Request.Builder();
        request.url(builder.build()).post(RxHttpHelper.newJsonBody(jsonObj.toString()));
        // doFinally hides this spinner after success or error.
        showLoading(true);
        RxHttp.getInstance().access(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(response -> {
                    RespHandler<JSONObject> respHandler = new RespHandler<>(response);
                    JSONObject jsonRespone = null;
                    try {
                        jsonRespone = new JSONObject(respHandler.getBody());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (jsonRespone == null) {
                        // Throwing turns a body that is not JSON into an error, so onError shows
                        // the alert and the notification stays unmarked.
                        throw new IllegalStateException("invalid response");
                    }
                    // Looks up at most one notification linked to this poll and marks it posted
                    // once the response body is JSON.
                    Notication notication = OldIxroDex.getApplication().DBSession().getNoticationDao().queryBuilder().where(NoticationDao.Properties.LinkTo.eq(pollid)).limit(1).unique();
                    if (notication != null) {
                        notication.setIsPost(true);
                        OldIxroDex.getApplication().DBSession().update(notication);
                    }
                    return jsonRespone;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> closeLoading())

                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onError(Throwable e) {
                        L.showLog("e:" + e.getMessage());
                        if (getActivity() != null) {
                            // Uses the same detached-fragment check as the load failure.
                            DialogUtil.showOKDialog(getActivity(), "alert", "failed to submit the answer", null);
                        }
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // Assumes the host activity is MainActivity.
                        MainActivity activity = (MainActivity) getActivity();
                        // Pops this page first and then adds PollActionFragment with the same
                        // pollid, so the results page replaces the answer page instead of stacking
                        // on top of it.
                        activity.getFragmentUtil().popBackStack();
                        Map map = new HashMap();
                        map.put("pollid", pollid);
                        activity.getFragmentUtil().add(PollActionFragment.class).argument(map).commit();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
