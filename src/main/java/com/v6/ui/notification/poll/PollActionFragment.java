/*
 * Shows one poll, fetched by id from the server, either as a list of answers to choose from or as
 * its results with a pie chart. getData loads the poll and, on the main thread, picks the mode
 * from pollVo.result. The value "submit" shows the answer list and a Submit button, and any other
 * value shows the results list, the chart and a Refresh button. The action button submits the
 * chosen answer through answer, which marks the matching local notification as posted and then
 * reloads with getData. Both requests register their disposables through addDisposable, and the
 * root view stays hidden until the first poll arrives.
 */
package com.v6.ui.notification.poll;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import pellara.widget.log.L;
import pellara.widget.net.RxHttp;
import pellara.widget.net.RxHttpHelper;

import com.ixrodex.aws.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.google.gson.Gson;
import com.v6.AppConfig;
import com.v6.BaseFragment;
import com.v6.BaseTitleActivity;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.notification.NotificationRepository;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.entity.PollAnswerVo;
import com.cyrozo.ixrodex.entity.PollVo;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.notification.PollAnswerAdapter;
import com.cyrozo.ixrodex.ui.notification.PollResultAdapter;
import com.cyrozo.ixrodex.utils.DialogUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.json.JSONObject;

public class PollActionFragment extends BaseFragment<BaseTitleActivity> implements View.OnClickListener {
    ListView listview;

    PollAnswerAdapter answerAdapter;
    PollResultAdapter resultAdapter;

    private User loginUser;

    /**
     * Written on a background thread by getData's map step, then read on the main thread by onNext
     * and onClick. It stays null until the first response arrives.
     */
    PollVo pollVo;

    /**
     * Holds the answers of the last loaded poll. onClick indexes into it with the answer adapter's
     * chosen position.
     */
    List<PollAnswerVo> list;

    View poll_tips_block;

    public RoundRectBtn tv_action;

    public TextView tv_ask;
    public TextView tv_pollTip;
    public String pollid;
    public ImageView img_icon;

    NotificationRepository repository;

    private PieChart mChart;

    public static PollActionFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("pollId", id);
        PollActionFragment fragment = new PollActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the poll each time the fragment is shown. onCreateView also calls it directly for
     * the first load.
     */
    @Override
    public void onShow() {
        getData();
    }

    @Override
    public void onHidden() { }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        repository = MeetingInjection.Companion.get().getNotificationRepository();
    }

    /**
     * Each rate is a percentage string with its last character stripped, so "35%" becomes 35. The
     * rest must parse as an integer. Zero rates get no slice. Colors stay tied to the answer
     * index and repeat every three answers.
     */
    public void setUpchart(List<PollAnswerVo> list) {
        PieDataSet dataSet = new PieDataSet(new ArrayList<>(), "Results: ");
        // A new PieDataSet starts with a default color, so the list is cleared to keep exactly one
        // color per added slice.
        dataSet.getColors().clear();
        int[] colors = new int[]{
                getResources().getColor(R.color.v6_poll_c_0),
                getResources().getColor(R.color.v6_poll_c_1),
                getResources().getColor(R.color.v6_poll_c_2)
        };
        for (int i = 0; i < list.size(); i++) {
            PollAnswerVo answerVo = list.get(i);
            String rate = answerVo.rate.substring(0, answerVo.rate.length() - 1);
            // Example: rates "40%", "0%" and "60%" give two slices. The first is 40 in the first
            // color and the second is 60 in the third color, because the skipped zero still uses
            // up its index.
            if (!rate.equals("0")) {
                dataSet.addEntry(new PieEntry(Integer.parseInt(rate), ""));
                dataSet.addColor(colors[i % colors.length]);
            }
        }

        PieData data = new PieData(dataSet);
        data.setValueTextColor(Color.WHITE);

        data.setValueTextSize(14f);


        data.setValueFormatter(new DefaultValueFormatter(0));

        mChart.setVisibility(View.VISIBLE);
        mChart.setData(data);
        // With percent values on, each label is the slice's share of the summed entries, rounded
        // to a whole number by the formatter above. For example, rates 33, 33 and 33 sum to 99,
        // and each shows 33.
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

        mChart.setTouchEnabled(false);

        mChart.setDrawCenterText(true);

        mChart.setDrawEntryLabels(true);

        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setAlpha(0.9f);

        mChart.setHighlightPerTapEnabled(false);
        // Slices grow in over 500 ms, and invalidate forces the first draw with the new data.
        mChart.animateY(500, Easing.EasingOption.EaseInOutQuad);
        mChart.invalidate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The key must match the one written by newInstance.
        pollid = (String) getArguments().get("pollId");
        View view = inflater.inflate(R.layout.fragment_pollaction, container, false);

        // loginUser must be set before onShow below, because getData reads its email while
        // building the URL.
        loginUser = OldIxroDex.getApplication().getCurrentUser();

        listview = view.findViewById(R.id.listview);
        mChart = view.findViewById(R.id.pieChart);
        tv_pollTip = view.findViewById(R.id.tv_pollTip);

        poll_tips_block = view.findViewById(R.id.poll_tips_block);
        poll_tips_block.setVisibility(View.GONE);

        tv_action = view.findViewById(R.id.tv_action);

        img_icon = view.findViewById(R.id.icon);

        tv_ask = view.findViewById(R.id.tv_ask);
        view.findViewById(R.id.tv_action).setOnClickListener(this);

        answerAdapter = new PollAnswerAdapter(getActivity());
        resultAdapter = new PollResultAdapter(getActivity());


        listview.setAdapter(answerAdapter);
        // The chart stays hidden until a results response calls setUpchart.
        mChart.setVisibility(View.GONE);
        onShow();
        // The root is hidden until getData's onNext makes it visible, so the empty layout is not
        // shown while loading.
        view.setVisibility(View.GONE);
        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_action:
                // The tap is recorded before either branch runs, so both submit and refresh taps
                // are counted.
                Metric.init().clickAction("c_poll_response", pollid, null).commit();
                // pollVo.result picks the action the same way it picked the button label in
                // onNext.
                if ("submit".equals(pollVo.result)) {
                    // A currChooiceIndex below zero means no answer is chosen yet. With no choice,
                    // or no answers, a dialog asks the user to pick one instead of sending.
                    if (answerAdapter.currChooiceIndex >= 0 && list != null && list.size() != 0) {
                        PollAnswerVo vo = list.get(answerAdapter.currChooiceIndex);
                        answer(pollid, vo._id);
                    } else {
                        DialogUtil.showOKDialog(getActivity(), "alert", "please choose!", null);
                    }
                } else {
                    // In results mode the button reads Refresh, so it reloads the poll behind a
                    // loading view that getData's doFinally closes.
                    showLoading(true);
                    getData();
                }
                break;
        }
    }

    /**
     * 获取投票的结果
     */
    private void getData() {
        // Sends GET /m/poll/{pollid}, with the user's email and token as query parameters.
        HttpUrl httpUrl = AppConfig.INSTANCE.getUrlBuilder("/m/poll/" + pollid)
                .addQueryParameter("useremail", loginUser.getUseremail())
                .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken())
                .build();
        Request.Builder builder = new Request.Builder().url(httpUrl);

        RxHttp.getInstance().access(builder, (byte) 1)
                .subscribeOn(Schedulers.io())

                .doOnSubscribe(disposable -> {
                    // The disposable is registered here, not in the Observer's empty onSubscribe,
                    // which ties the request to the fragment's disposables.
                    addDisposable(disposable);
                })

                .observeOn(Schedulers.newThread())
                .map(response -> {
                    // A body that fails to read or parse leaves pollVo null. RxJava 2 does not let
                    // map emit null, so that case reaches onError as a NullPointerException and
                    // shows the expired dialog.
                    PollVo pollVo = null;
                    try {
                        String body = response.body().string();
                        pollVo = new Gson().fromJson(body, PollVo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The field is written here, off the main thread, before the value reaches
                    // onNext, which reads the field back.
                    this.pollVo = pollVo;
                    return pollVo;
                })
                .observeOn(AndroidSchedulers.mainThread())

                .doFinally(this::closeLoading)
                .subscribe(new Observer<PollVo>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PollVo pollVo) {

                        // Shows the root that onCreateView hid.
                        getMView().setVisibility(View.VISIBLE);
                        if (pollVo != null) {
                            tv_ask.setText(pollVo.question);
                            list = pollVo.answers;

                            // The local notification linked to this poll id, if one exists, is
                            // updated to match the mode shown.
                            Notication notication = OldIxroDex.getApplication().getNoticationByLinkto(pollid);
                            if ("submit".equals(PollActionFragment.this.pollVo.result)) {
                                listview.setAdapter(answerAdapter);
                                answerAdapter.setData(pollVo.answers);
                                tv_action.name(("Submit My Answer"));
                                tv_pollTip.setText(pollVo.pollInfo);
                                poll_tips_block.setVisibility((View.VISIBLE));
                                img_icon.setBackgroundResource(R.mipmap.ico_submit);
                                // In answer mode the notification counts as read but not yet
                                // posted.
                                if (notication != null) {
                                    notication.setIsRead(true);
                                    notication.setIsPost(false);
                                }
                            } else {
                                listview.setAdapter(resultAdapter);
                                resultAdapter.setData(pollVo.answers);
                                tv_pollTip.setText(pollVo.submitMessage);
                                poll_tips_block.setVisibility((View.GONE));
                                tv_action.name(("Refresh"));
                                img_icon.setBackgroundResource(R.mipmap.ico_refresh);
                                setUpchart(pollVo.answers);
                                // In results mode the notification counts as both read and posted.
                                if (notication != null) {
                                    notication.setIsRead(true);
                                    notication.setIsPost(true);
                                }
                            }
                            if (notication != null) {
                                // A single database update covers either branch.
                                OldIxroDex.getApplication().DBSession().update(notication);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure offers a retry and keeps the poll open; any other
                        // failure shows this dialog, and pressing OK finishes the host activity.
                        onComplete();

                        if (e instanceof IOException) {
                            DialogUtil.showNetErrorDialog(getActivity(), view -> getData());
                        } else {
                            getBaseActivity().showOKDialog("", "Poll is expired", view -> getActivity().finish(), false);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Also runs from onError, so the loading view closes on failure; doFinally
                        // closes it again after either path.
                        closeLoading();
                    }

                });

    }

    /**
     * Posts the chosen answer for the poll linkTo, then reloads the poll so the screen shows
     * whichever mode the server now reports.
     */
    private void answer(final String linkTo, String pollAnserId) {

        // A JSON error while filling the body is only logged, and the request is sent with
        // whatever keys were already set.
        JSONObject jobj = new JSONObject();
        L.showLog("J-POLL email: " + loginUser.getUseremail() + " id:  " + linkTo + " answerId: " + pollAnserId);
        try {
            jobj.put("email", loginUser.getUseremail());
            jobj.put("id", linkTo);
            jobj.put("answerId", pollAnserId);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Sends POST /m/poll/ with only the token in the query, while the email, poll id and
        // answer id travel in the JSON body.
        HttpUrl httpUrl = AppConfig.INSTANCE.getUrlBuilder("/m/poll/")
                .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken())
                .build();
        Request.Builder builder = new Request.Builder()
                .url(httpUrl)
                .post(RxHttpHelper.newJsonBody(jobj.toString()));
        // The loading view shown here is closed by doFinally whether the request succeeds or
        // fails.
        showLoading(true);
        RxHttp.getInstance().access(builder, (byte) 1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .observeOn(Schedulers.newThread())
                .map(response->{
                    RespHandler handler = new RespHandler<>(response);
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(handler.getBody());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The database write happens here, on the background thread, before the reload
                    // starts on the main thread.
                    Notication notication = OldIxroDex.getApplication().getNoticationByLinkto(pollid);
                        if (notication != null) {
                            notication.setIsPost(true);
                            OldIxroDex.getApplication().DBSession().update(notication);
                        }
                    // A body that does not parse still counts as submitted, so the reload follows.
                    return obj != null ? obj : new JSONObject();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::closeLoading)
                .subscribe(new Observer<JSONObject>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject obj) {

                        // Reloads the poll so it shows its current mode after the answer is sent.
                        getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed submit is only logged, and the screen stays in answer mode with
                        // no message.
                        L.showLog("e:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }

    @Override
    public String getTitle() {
        return "Poll";
    }
}
