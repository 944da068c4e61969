/*
 * Hosts the notifications screen, with notification, survey and poll tabs sharing one RecyclerView
 * whose adapter comes from NotificationVm. The view model is made once per fragment in onCreate
 * and starts loading there. Each new view then links to it again: onCreateView routes loading
 * events to the fragment's loading indicator, and onViewCreated sets up the list, a
 * swipe-to-reveal helper and a watcher on the view model's adapter field. The watcher is removed
 * in onDestroyView, and the view model's subscriptions end in onDestroy, so setup and teardown
 * stay paired across view rebuilds.
 */
package com.v6.ui.home.tab4;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrodex.aws.R;
import com.v6.BaseFragment;
import com.v6.ui.home.HomeActivity;
import com.v6.utils.UiUtils;
import com.v6.widget.DelMenuRecycler.ItemSlideHelper;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6HomeNotifcationBinding;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import org.jetbrains.annotations.Nullable;

public class NotificationFragment extends BaseFragment {

    public static NotificationFragment newInstance() {
        Bundle args = new Bundle();
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onShow() {
        super.onShow();
        Metric.init().viewPage("p_preferences_edit").commit();
    }

    NotificationVm notificationVm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory runs only when no NotificationVm is stored for this fragment yet; otherwise
        // the stored one is returned.
        notificationVm = ViewModelProviders.of(this, NotificationVm.factory(getBaseActivity())).get(NotificationVm.class);
        notificationVm.activity = getBaseActivity();
        // Loading starts once for the fragment's life, however often its view is made again. The
        // matching unSubscribe runs in onDestroy.
        notificationVm.subscribe();
    }

    private V6HomeNotifcationBinding v6HomeNotifcationBinding;
    private Observable.OnPropertyChangedCallback adapterCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v6HomeNotifcationBinding = V6HomeNotifcationBinding.inflate(inflater, container, false);
        // Each tab label is passed through shouldCapitalTitle before it is shown.
        v6HomeNotifcationBinding.tabNotify.setText(UiUtils.INSTANCE.shouldCapitalTitle(v6HomeNotifcationBinding.tabNotify.getText()));
        v6HomeNotifcationBinding.tabSurveys.setText(UiUtils.INSTANCE.shouldCapitalTitle(v6HomeNotifcationBinding.tabSurveys.getText()));
        v6HomeNotifcationBinding.tabPolls.setText(UiUtils.INSTANCE.shouldCapitalTitle(v6HomeNotifcationBinding.tabPolls.getText()));
        // True shows the loading indicator and false closes it; this is how the notification
        // adapter's read request reaches the screen.
        notificationVm.setOnLoading(aBoolean -> {
            if (aBoolean) {
                showLoading(false);
            } else closeLoading();

        });
        return v6HomeNotifcationBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model outlives this view, so the callback, which holds the old binding and
        // slide helper, must be detached here or it would keep acting on a dead view.
        notificationVm.obfNotifiAdapter.removeOnPropertyChangedCallback(adapterCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (notificationVm != null)
            notificationVm.unSubscribe();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        v6HomeNotifcationBinding.iRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        V6DividerItemDecoration v6DividerItemDecoration = new V6DividerItemDecoration(getContext());
        v6DividerItemDecoration.setSkipAfter(2);
        v6DividerItemDecoration.setSkipBefore(2);
        v6DividerItemDecoration.setDividerColor(R.color.v6_divider_line_1st);
        v6DividerItemDecoration.setThickness(2);

        v6HomeNotifcationBinding.iRecyclerView.addItemDecoration(v6DividerItemDecoration);


        v6HomeNotifcationBinding.setVm(notificationVm);

        // Tells ItemSlideHelper how far a row may slide and which row lies under a touch.
        ItemSlideHelper.Callback callback = new ItemSlideHelper.Callback() {

            @Override
            public int getHorizontalRange(RecyclerView.ViewHolder holder) {
                // A row slides by the width of its second child only when it is a LinearLayout
                // with exactly two children; any other row gets 0 and cannot slide.
                if (holder.itemView instanceof LinearLayout) {
                    ViewGroup viewGroup = (ViewGroup) holder.itemView;
                    if (viewGroup.getChildCount() == 2) {
                        return viewGroup.getChildAt(1).getLayoutParams().width;
                    }
                }
                return 0;
            }

            @Override
            public RecyclerView.ViewHolder getChildViewHolder(View childView) {
                return v6HomeNotifcationBinding.iRecyclerView.getChildViewHolder(childView);
            }

            @Override
            public View findTargetView(float x, float y) {
                return v6HomeNotifcationBinding.iRecyclerView.findChildViewUnder(x, y);
            }

            @Override
            public boolean canRemove(View i) {
                return true;
            }
        };
        ItemSlideHelper slideHelper = new ItemSlideHelper(getContext(), callback);
        v6HomeNotifcationBinding.iRecyclerView.addOnItemTouchListener(slideHelper);

        // Swiping is wanted only on the notification list: when the view model switches to a
        // survey or poll adapter the helper is taken off, and it is put back when the notification
        // adapter returns.
        notificationVm.obfNotifiAdapter.addOnPropertyChangedCallback(adapterCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (notificationVm.obfNotifiAdapter.get() instanceof NotificationAdapter) {
                    v6HomeNotifcationBinding.iRecyclerView.addOnItemTouchListener(slideHelper);
                } else {
                    v6HomeNotifcationBinding.iRecyclerView.removeOnItemTouchListener(slideHelper);
                }

            }
        });
        // When the home screen reports the notification page as selected, the surveys tab is
        // checked. The subscription is kept with the fragment's other disposables.
        addDisposable(HomeActivity.getNotificationPageSelectedEvent().subscribe(integer -> v6HomeNotifcationBinding.tabSurveys.setChecked(true)));

    }

    @Override
    public int getLayout() {
        return R.layout.v6_home_notifcation;
    }


}
