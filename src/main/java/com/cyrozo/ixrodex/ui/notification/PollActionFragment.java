/*
 * Shows one poll, named by the "pollid" argument, and reloads it each time the page is shown. It
 * switches between an answer form and a results view. getData fetches the poll over HTTP and
 * stores it in pollVo and list; onNext then picks the mode from pollVo.result. "submit" fills
 * PollAnswerAdapter, and any other value fills PollResultAdapter and draws the pie through
 * setUpchart. The action button reads the same pollVo.result: it either posts the chosen answer
 * through answer, which then reloads via getData, or just reloads. Each load also updates the
 * stored notification linked to the poll, marking it read and recording whether it was answered.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import pellara.widget.log.L;
import pellara.widget.net.RxHttp;
import pellara.widget.net.RxHttpHelper;
import pellara.widget.ui.CBaseFragment;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.google.gson.Gson;
import com.v6.AppConfig;
import com.v6.IxroDex;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.PollAnswerVo;
import com.cyrozo.ixrodex.entity.PollVo;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.DialogUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.json.JSONObject;

public class PollActionFragment extends CBaseFragment implements View.OnClickListener {

    ListView listview;
    public TextView tv_ask, tv_pollTip;
    public String pollid;

    public RoundRectBtn tv_action;
    public ImageView img_icon;
    /**
     * Only one of the two adapters is attached to listview at a time; onNext swaps them according
     * to the poll's mode.
     */
    PollAnswerAdapter answerAdapter;
    PollResultAdapter resultAdapter;
    private User loginUser;
    private PieChart mChart;
    /**
     * Set from MainActivity's static reference on attach, and set again from getActivity when
     * there is no poll id. Dialogs and back-stack pops go through it.
     */
    MainActivity mainActivity;
    View mView, poll_tips_block;

    @Override
    public void onNewArgument(Map arguments) {
        super.onNewArgument(arguments);
        // Read only here. A missing key leaves pollid null, which getData treats like an empty id
        // and so closes the page.
        pollid = (String) arguments.get("pollid");
    }

    @Override
    public void onShow(Activity activity) {
        MainActivity.getmActivityRef().setPageTitle("Poll");
        // Reloads on every show, so coming back to this page picks up a poll that has since closed
        // or been answered.
        getData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = MainActivity.getmActivityRef();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Records a page view for the poll detail screen once per fragment creation, not once per
        // show.
        Metric.init().viewPage("p_poll_detail", MainActivity.getVId(), MainActivity.getVId()).commit();
    }

    @Override
    public void onDestroyView() {
        // Cancels a load still in flight so that its onNext does not write to views that are being
        // torn down.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Builds the pie from the answers' rates. It is called only in results mode, after
     * onCreateView has found mChart.
     */
    public void setUpchart(List<PollAnswerVo> list) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        PieDataSet set = new PieDataSet(entries, "Results: ");
        set.getColors().clear();
        int[] colors = {
                IxroDex.getApplication().getResources().getColor(R.color.v6_poll_c_0),
                IxroDex.getApplication().getResources().getColor(R.color.v6_poll_c_1),
                IxroDex.getApplication().getResources().getColor(R.color.v6_poll_c_2),
        };

        // The rate carries a one-character suffix that is cut off before parsing; zero rates get no slice
        for (int i = 0; i < list.size(); i++) {
            PollAnswerVo p = list.get(i);
            String q = p.rate.substring(0, p.rate.length() - 1);
            if (!q.equals("0")) {
                // A rate of "40" plus its suffix character becomes the value 40. parseInt throws
                // if what remains after the cut is not an integer.
                set.addEntry(new PieEntry(Integer.parseInt(q), ""));
                // Colors follow the answer index i, not the slice count, so a skipped zero-rate
                // answer still uses up its color. Each slice then matches its row in
                // PollResultAdapter, which tints by position % 3. For example, rates 50, 0, 50
                // give two slices colored c_0 and c_2.
                set.addColor(colors[i % colors.length]);
            }
        }
        PieData data = new PieData(set);

        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(14f);
        data.setValueFormatter(new DefaultValueFormatter(0));
        mChart.setVisibility(View.VISIBLE);
        mChart.setData(data);
        // Slices are labeled with their share of the sum of all entries, not with the raw rate.
        // With the formatter's zero decimals, entries 30 and 10 show as 75 and 25.
        mChart.setUsePercentValues(true);
        Description description = new Description();
        description.setText("");
        mChart.getDescription().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setDescription(description);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.getLegend().setTextColor(Color.WHITE);
        mChart.setCenterText("");
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setCenterTextColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);
        // With touch off, the chart does not react to taps or drags.
        mChart.setTouchEnabled(false);
        mChart.setDrawCenterText(true);
        mChart.setDrawEntryLabels(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setAlpha(0.9f);
        mChart.setHighlightPerTapEnabled(false);
        // Animates the slices in over 500 ms on every results load, including each Refresh.
        mChart.animateY(500, Easing.EasingOption.EaseInOutQuad);
        mChart.invalidate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_pollaction, container, false);
        // The root stays hidden until the first successful load in onNext makes it visible.
        mView.setVisibility(View.GONE);
        // loginUser is only fetched here, so getData and answer depend on onCreateView having run
        // first.
        loginUser = OldIxroDex.getApplication().getCurrentUser();
        listview = mView.findViewById(R.id.listview);
        mChart = mView.findViewById(R.id.pieChart);
        tv_pollTip = mView.findViewById(R.id.tv_pollTip);
        poll_tips_block = mView.findViewById(R.id.poll_tips_block);
        poll_tips_block.setVisibility(View.GONE);
        tv_action = mView.findViewById(R.id.tv_action);
        // The icon id comes from another module's R class.
        img_icon = mView.findViewById(com.ixrodex.aws.R.id.icon);
        tv_ask = mView.findViewById(R.id.tv_ask);
        mView.findViewById(R.id.tv_action).setOnClickListener(this);
        answerAdapter = new PollAnswerAdapter(getActivity());
        resultAdapter = new PollResultAdapter(getActivity());
        // Answer mode is the default until a loaded poll says otherwise.
        listview.setAdapter(answerAdapter);
        mChart.setVisibility(View.GONE);
        return mView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_action:
                Metric.init().clickAction("c_poll_response", pollid, null).commit();
                // pollVo is the last loaded poll, so the button follows the same result field that
                // chose the layout in onNext.
                if ("submit".equals(pollVo.result)) {
                    // currChooiceIndex stays -1 until a row is tapped. An empty or not yet loaded
                    // list also blocks submission.
                    if (answerAdapter.currChooiceIndex < 0 || list == null || list.size() == 0) {
                        DialogUtil.showOKDialog(getActivity(), "alert", "please choose!", null);
                        return;
                    }
                    // The index refers to positions in list, which is the same answers list handed
                    // to answerAdapter in onNext.
                    PollAnswerVo answerVo = list.get(answerAdapter.currChooiceIndex);
                    answer(pollid, answerVo._id);
                } else {
                    // Any mode other than submit acts as Refresh: the spinner shows and the poll
                    // reloads, and closeLoading runs when the load ends.
                    showLoading(true);
                    getData();
                }
                break;
        }
    }

    /**
     * Written on a worker thread inside getData's map, and read on the main thread in onNext and
     * onClick.
     */
    PollVo pollVo;
    List<PollAnswerVo> list;
    /**
     * Holds only the latest getData subscription, so that onDestroyView can dispose it.
     */
    private Disposable loadDisposable;

    private void getData() {
        // Without a poll id nothing can be loaded: mark the notification read and leave the page
        if (TextUtils.isEmpty(pollid)) {
            mainActivity = (MainActivity) getActivity();
            Notication notication = OldIxroDex.getApplication().getNoticationByLinkto(pollid);
            if (notication != null) {
                notication.setIsRead(true);
                notication.setIsPost(false);
                OldIxroDex.getApplication().DBSession().update(notication);
            }
            DialogUtil.showOKDialog(mainActivity, "", "Poll is expired.", v -> mainActivity.getFragmentUtil().popBackStack());
            closeLoading();
            return;
        }

        // Fetches the poll by id, with the user's email and token passed as query parameters.
        HttpUrl.Builder builder = AppConfig.INSTANCE.getUrlBuilder("/m/poll/" + pollid);
        builder.addQueryParameter("useremail", loginUser.getUseremail()).addQueryParameter("token",
                OldIxroDex.getApplication().getCurrentUser().getToken());
        HttpUrl url = builder.build();
        RxHttp.getInstance().access(new Request.Builder().url(url), (byte) 1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(response -> {
                    PollVo pollVo;
                    try {
                        String json = response.body().string();
                        pollVo = new Gson().fromJson(json, PollVo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // RxJava 2 turns a null from map into an error. That error reaches onError
                        // as a non-IOException and so shows the expired dialog.
                        pollVo = null;
                    }
                    PollActionFragment.this.pollVo = pollVo;
                    return pollVo;
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> closeLoading())
                .subscribe(new Observer<PollVo>() {

                    @Override
                    public void onError(Throwable e) {
                        // A network failure offers a retry; any other failure is treated as an
                        // expired poll, and the page leaves once the dialog is confirmed.
                        if (e instanceof IOException) {
                            DialogUtil.showNetErrorDialog(mainActivity, v -> getData());
                        } else {
                            mainActivity.showOKDialog("", "Poll is expired", v -> mainActivity.getFragmentUtil().popBackStack(), false);
                        }
                        // Calling onComplete here only closes the loading indicator, which
                        // doFinally also closes.
                        onComplete();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PollVo pollVo) {
                        if (pollVo != null) {
                            mView.setVisibility(View.VISIBLE);
                            tv_ask.setText(pollVo.question);
                            list = pollVo.answers;
                            Notication notication = OldIxroDex.getApplication().getNoticationByLinkto(pollid);
                            // map stores this same object in the field before emitting it, so the
                            // field and the parameter agree here.
                            if ("submit".equals(PollActionFragment.this.pollVo.result)) {
                                listview.setAdapter(answerAdapter);
                                answerAdapter.setData(pollVo.answers);
                                tv_action.name("Submit my answer");
                                poll_tips_block.setVisibility(View.VISIBLE);
                                tv_pollTip.setText(pollVo.pollInfo);
                                img_icon.setBackgroundResource(R.mipmap.ico_submit);
                                // In answer mode the notification becomes read but not posted. The
                                // results branch marks it posted.
                                if (notication != null) {
                                    notication.setIsRead(true);
                                    notication.setIsPost(false);
                                }
                            } else {
                                listview.setAdapter(resultAdapter);
                                resultAdapter.setData(pollVo.answers);
                                tv_pollTip.setText(pollVo.submitMessage);
                                poll_tips_block.setVisibility(View.GONE);
                                tv_action.name("Refresh");
                                img_icon.setBackgroundResource(R.mipmap.ico_refresh);
                                setUpchart(pollVo.answers);
                                if (notication != null) {
                                    notication.setIsRead(true);
                                    notication.setIsPost(true);
                                }
                            }
                            if (notication != null) {
                                // One database write covers the flag changes from either branch.
                                OldIxroDex.getApplication().DBSession().update(notication);
                            }

                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        loadDisposable = d;
                    }

                    @Override
                    public void onComplete() {
                        closeLoading();
                    }
                });
    }

    /**
     * Posts the chosen answer for the poll, then reloads it. The page switches to results if the
     * reloaded poll's result is no longer "submit".
     */
    private void answer(String id, String answerId) {
        JSONObject jsonObj = new JSONObject();
        L.showLog("J-POLL email: " + loginUser.getUseremail() + "" + " id:  " + id + " answerId: " + answerId);
        // The body carries email, id and answerId. A failure while filling it is only logged, and
        // the request is still sent.
        try {
            jsonObj.put("email", loginUser.getUseremail());
            jsonObj.put("id", id);
            jsonObj.put("answerId", answerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUrl.Builder builder = AppConfig.INSTANCE.getUrlBuilder("/m/poll/");
        // Unlike the load request, only the token goes in the query; the email travels in the
        // body.
        builder.addQueryParameter("token",
                OldIxroDex.getApplication().getCurrentUser().getToken());
        Request.Builder request = new Request.Builder();
        request.url(builder.build()).post(RxHttpHelper.newJsonBody(jsonObj.toString()));
        // doFinally closes this spinner on success or failure.
        showLoading(true);
        RxHttp.getInstance().access(request, (byte) 1)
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
                    // The notification is marked posted before the response body is checked. A body
                    // that is not JSON still counts as submitted, so the reload follows.
                    Notication notication = OldIxroDex.getApplication().getNoticationByLinkto(pollid);
                    if (notication != null) {
                        notication.setIsPost(true);
                        OldIxroDex.getApplication().DBSession().update(notication);
                    }
                    // An empty JSONObject stands in for an unreadable body, so onNext still runs
                    // and the page reloads.
                    return jsonRespone != null ? jsonRespone : new JSONObject();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> closeLoading())

                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed submission is only logged. The page stays in answer mode and
                        // the rows keep their isChooice flags.
                        L.showLog("e:" + e.getMessage());
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // The reload shows whichever mode the server's current result calls for.
                        getData();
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
