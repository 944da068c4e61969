/*
 * Shows a meeting's e-content as a list that can be pulled to refresh. onCreateView builds the
 * list and wires the row and button clicks. onViewCreated starts the first fetch, and each pull
 * gesture runs the same fetch again. A successful fetch sets both mList and the adapter from one
 * fetched list, and the click handlers look rows up in mList by adapter position. A failed fetch
 * leaves the old rows in place and shows a network-error toast.
 */
package com.cyrozo.ixrodex.ui.econtent;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import pellara.widget.net.RxHttp;
import pellara.widget.reflash.OnRecyclerItemActionListener;
import pellara.widget.ui.CBaseFragment;

import com.google.gson.reflect.TypeToken;
import com.v6.AppConfig;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.EcontentItemVo;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.WebActivity;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.AppUtil;
import com.cyrozo.ixrodex.widget.DividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Pull-to-refresh list of the meeting's e-content: documents and links. A row or its button opens
 * the item (documents are downloaded and opened by the browser page), the share button mails its
 * link. Each fetch replaces the adapter's whole list.
 */
public class EcontentPage extends CBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private EcontentAdapter econtentAdapter;
    private MainActivity mActivity;
    /**
     * The rows the click handlers index by adapter position. It starts empty and is replaced by
     * the list of each successful fetch, the same list given to the adapter, so positions match.
     */
    private List<EcontentItemVo> mList = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only MainActivity hosts this page.
        this.mActivity = (MainActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the page view with the visitor and meeting ids once per fragment creation; onShow
        // only sets the title, so showing the page again logs nothing.
        Metric.init().viewPage("p_econtent", MainActivity.getVId(), MainActivity.getMeetingId()).commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes on the layout's root are ignored by the
        // inflater.
        View rootView = inflater.inflate(R.layout.recycleview, null);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.SwipeRefreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recylerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        swipeRefreshLayout.setOnRefreshListener(this);

        econtentAdapter = new EcontentAdapter();
        econtentAdapter.setOnItemClickListener(new OnRecyclerItemActionListener() {
            @Override
            public void onItemClicked(View view, int position) {
                // Position comes from the adapter, so it is only valid while mList holds the same
                // rows in the same order.
                open(mList.get(position));
            }
        });
        // The view button and the share button both report here; the sub-view id tells them
        // apart.
        econtentAdapter.setOnItemSubViewClickListener(new OnRecyclerItemActionListener() {
            // This listener only acts on sub-view clicks; a whole-row click here does nothing.
            @Override
            public void onItemClicked(View view, int position) {
            }

            @Override
            public void onItemSubViewClicked(View itemView, int position, View subView, int subViewId) {
                EcontentItemVo vo = mList.get(position);
                // A sub-view id other than these two buttons does nothing.
                if (subViewId == R.id.btn_share) {
                    share(vo);
                } else if (subViewId == R.id.btn_view) {
                    open(vo);
                }
            }
        });
        recyclerView.setAdapter(econtentAdapter);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // swipeRefreshLayout and the adapter are set in onCreateView, so the fetch starts here.
        fetchAction();
    }

    /**
     * The browser page downloads and opens document types (fileType), and shows links.
     */
    private void open(EcontentItemVo vo) {
        // A null title becomes an empty string; link and fileType are passed as they are.
        WebActivity.Companion.openBrowser(mActivity, vo.link, vo.title == null ? "" : vo.title, vo.fileType);
    }

    private void share(EcontentItemVo vo) {
        AppUtil.sendEmail(mActivity, "", vo.title, vo.link);
    }

    private void fetchAction() {
        // Each fetch shows the spinner, and both the success and the error branch hide it again.
        swipeRefreshLayout.setRefreshing(true);
        User user = MainActivity.getCurrentUser();
        // The server picks the items by the user's token and the current meeting id, both sent as
        // query parameters.
        HttpUrl.Builder url = AppConfig.INSTANCE.getUrlBuilder("/m/econtents/")
                .addQueryParameter("token", user.getToken())
                .addQueryParameter("meetingId", MainActivity.getMeetingId());

        Request.Builder builder = new Request.Builder().url(url.build());
        // Fetched and parsed off the main thread; the list is replaced only on success.
        addDisposable(RxHttp.getInstance()
                .access(builder, RxHttp.NETWORK_ELSE_CACHED)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(response -> {
                    RespHandler<List<EcontentItemVo>> rh = new RespHandler<>(response);
                    rh.setTargetFromType(new TypeToken<List<EcontentItemVo>>() {
                    }.getType());
                    List<EcontentItemVo> list = rh.getTarGetBean();
                    if (!rh.IsSuccess() || list == null) {
                        throw new IllegalStateException("no e-content");
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mList = list;
                    econtentAdapter.setList(list);
                    swipeRefreshLayout.setRefreshing(false);
                }, err -> {
                    err.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);
                    // getContext() is null once the fragment is detached, and getResources() would
                    // throw then. The toast is skipped in that case, but the spinner is still
                    // cleared.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), getResources().getString(R.string.network_error),
                                Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onShow(Activity activity) {
        // The title is set again each time the page is shown, because the host activity shares one
        // title among its pages.
        mActivity.setPageTitle(getString(R.string.econtent));
    }

    @Override
    public void onRefresh() {
        // The pull gesture reruns the full fetch, so the whole list is replaced, not extended.
        fetchAction();
    }
}
