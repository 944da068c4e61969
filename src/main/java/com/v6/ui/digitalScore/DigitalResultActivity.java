/*
 * Shows one attendee's score results. onCreate builds a DigitalResultVM from the attendee id in
 * the launching intent and mirrors the VM's onLoading field onto the loading indicator. It then
 * starts the load through getDigitalResult and binds the VM to a list that has a user header, a
 * thin divider header and a footer. The footer's learn-more button follows mLearnMoreLink. Rows
 * reach DigitalResultAdapter through the bindDigitalResultAdapter binding adapter, which does
 * nothing until the adapter is set at the end of onCreate.
 */
package com.v6.ui.digitalScore;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodex.aws.R;
import com.v6.BaseActivity;
import com.v6.data.entity.DigitalResultVo;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.ActivityDigitalResultBinding;
import com.cyrozo.ixrodex.databinding.V6DigitalUserHeaderBinding;
import com.cyrozo.ixrodex.databinding.V6FooterDigitalScoreBinding;
import com.cyrozo.ixrodex.ui.WebActivity;
import com.cyrozo.ixrodex.utils.DialogUtil;

import java.util.List;

public class DigitalResultActivity extends BaseActivity {
  private static final String TARGET_ATTENDEE_ID = "TARGET_ATTENDEES_ID";

  /**
   * Starts this screen for attendeeId. A null or empty id makes the view model fall back to the
   * signed-in user's id.
   */
  public static void toDigitalResultActivity(Context context, String attendeeId) {
    Intent intent = new Intent(context, DigitalResultActivity.class);
    intent.putExtra(TARGET_ATTENDEE_ID, attendeeId);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Metric.init().viewPage("p_digital_transformation_score_result").commit();

    String targetAttendeeId = getIntent().getStringExtra(TARGET_ATTENDEE_ID);
    DigitalResultVM vm = new DigitalResultVM(this,targetAttendeeId);

    // Registered before getDigitalResult so that the true value set when the load subscribes is
    // not missed.
    vm.onLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        if (vm.onLoading.get()) {
          showLoading(false);
        } else {
          closeLoading();
        }
      }
    });

    // The load starts before setContentView. Results land in observable fields that the binding
    // reads once binding.setVm runs.
    getDigitalResult(vm);

    ActivityDigitalResultBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_digital_result);
    binding.setVm(vm);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    binding.container.setLayoutManager(layoutManager);
    V6DigitalUserHeaderBinding headerBinding =
        V6DigitalUserHeaderBinding.inflate(getLayoutInflater(), binding.container, false);
    headerBinding.setVm(vm);
    binding.container.addHeaderView(headerBinding.getRoot());

    // A full-width view 2 pixels high, with space_8 margins above and below, added as a second
    // header to divide the user header from the result rows.
    View headerView = new View(this);
    RecyclerView.LayoutParams layoutParams =
        new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
    layoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.space_8),
        0, getResources().getDimensionPixelOffset(R.dimen.space_8));
    headerView.setLayoutParams(layoutParams);
    headerView.setBackgroundResource(R.color.v6_divider_line_1st);
    binding.container.addHeaderView(headerView);

    V6FooterDigitalScoreBinding footerBinding =
        V6FooterDigitalScoreBinding.inflate(getLayoutInflater(), binding.container, false);
    footerBinding.setDescription("Update My Score");
    // Opens the questionnaire so the user can submit new answers.
    footerBinding.submit.setOnClickListener(v -> {
      DigitalScoreActivity.toDigitalScoreActivity(this);
    });

    binding.container.addFooterView(footerBinding.getRoot());

    // The learn-more button is shown only while the link is non-empty. The view model sets the
    // link from the first result row, or clears it when there are no rows.
    vm.mLearnMoreLink.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        footerBinding.setIsHasLearnMore(!TextUtils.isEmpty(vm.mLearnMoreLink.get()));
      }
    });
    // Opens the current link in a web page titled "Learn More". It can only be tapped while the
    // button is shown.
    footerBinding.learnMore.setOnClickListener(v -> {
      WebActivity.Companion.go(this, vm.mLearnMoreLink.get(), "Learn More");
    });

    // Update My Score is shown only when the id from the extra is empty or equals the signed-in
    // user's id, that is, when the result shown is the user's own.
    footerBinding.setIsHasSubmit(TextUtils.isEmpty(targetAttendeeId)
        || vm.getCurrentUser().getUserId().equals(targetAttendeeId));

    // Set last. Before this, bindDigitalResultAdapter finds no adapter and skips the list.
    DigitalResultAdapter adapter = new DigitalResultAdapter();
    binding.container.setIAdapter(adapter);
  }

  /**
   * Calls getResultData with the same view model. On error it shows a network-error dialog whose
   * action calls this method again, so each retry starts a fresh load after the view model's own
   * retries have run out.
   */
  final void getDigitalResult(DigitalResultVM vm) {
    vm.getResultData(new DigitalResultVM.CallBack() {
      @Override
      public void onError(String message) {
        DialogUtil.showNetErrorDialog(DigitalResultActivity.this, v -> {
          getDigitalResult(vm);
        });
        closeLoading();
      }

      @Override
      public void onSucceeded(String message) {
        closeLoading();
      }
    });
  }

  /**
   * Called by data binding with the view model's result list. It casts the container's adapter, so
   * that adapter must be a DigitalResultAdapter; while none is set it does nothing.
   */
  @BindingAdapter("bindDigitalResultAdapter")
  public static void bindDigitalResultAdapter(IRecyclerView view, List<DigitalResultVo> list) {
    DigitalResultAdapter adapter = (DigitalResultAdapter) view.getIAdapter();
    if (adapter != null) {
      adapter.setData(list);
      adapter.notifyDataSetChanged();
    }
  }
}
