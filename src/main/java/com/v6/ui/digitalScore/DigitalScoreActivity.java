/*
 * Presents the score questionnaire. onCreate creates a DigitalScoreVM, mirrors its onLoading field
 * onto the loading indicator, calls subscribe to load questions and regions, and binds the view
 * model to a list with a region-picker header and a submit footer. Picking a region writes
 * mSelectedRegionId. Submit calls sendDigitalAnswers and shows any error as a long toast. On
 * success it shows a dialog whose action opens the signed-in user's result screen and finishes
 * this one.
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
import android.widget.Toast;

import com.ixrodex.aws.R;
import com.v6.BaseActivity;
import com.v6.IxroDex;
import com.v6.data.entity.DigitalQuestionEntity;
import com.v6.widget.recyclerView.IRecyclerView;
import com.v6.widget.select.BottomPickerBuilder;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.ActivityDigitalScoreBinding;
import com.cyrozo.ixrodex.databinding.V6DigitalScoreHeaderBinding;
import com.cyrozo.ixrodex.databinding.V6FooterDigitalScoreBinding;

import java.util.List;

public class DigitalScoreActivity extends BaseActivity {
  public static void toDigitalScoreActivity(Context context) {
    context.startActivity(new Intent(context, DigitalScoreActivity.class));
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Metric.init().viewPage("p_digital_transformation_score").commit();
    DigitalScoreVM vm = new DigitalScoreVM(this);

    // Registered before subscribe so that the true value set when loading starts reaches the
    // indicator.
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
    vm.subscribe();

    ActivityDigitalScoreBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_digital_score);
    binding.setVm(vm);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    binding.container.setLayoutManager(layoutManager);

    V6DigitalScoreHeaderBinding headerBinding =
        V6DigitalScoreHeaderBinding.inflate(getLayoutInflater(), binding.container, false);
    headerBinding.setVm(vm);
    // Builds a new picker on each tap from the loaded regions (null before they arrive) and the
    // current selection. The chosen id goes into mSelectedRegionId, whose listener in the view
    // model updates the user's region.
    headerBinding.selRegions.setOnClickListener(v -> {
      BottomPickerBuilder builder = new BottomPickerBuilder(this);
      builder.setData(vm.mRegions.get() == null ? null : vm.mRegions.get().getData());
      builder.setSelectedId(vm.mSelectedRegionId.get());
      builder.setListener(item -> {
        vm.mSelectedRegionId.set(item);
      });
      builder.build().show();
    });

    binding.container.addHeaderView(headerBinding.getRoot());

    V6FooterDigitalScoreBinding footerBinding =
        V6FooterDigitalScoreBinding.inflate(getLayoutInflater(), binding.container, false);
    // Reuses the result screen's footer with the learn-more button hidden and the submit button
    // shown.
    footerBinding.setIsHasLearnMore(false);
    footerBinding.setDescription(getResources().getString(R.string.submit));
    footerBinding.submit.setOnClickListener(v -> {
      vm.sendDigitalAnswers(new DigitalScoreVM.CallBack() {
        @Override
        public void onError(String message) {
          Toast.makeText(DigitalScoreActivity.this, message, Toast.LENGTH_LONG).show();

        }

        @Override
        public void onSucceeded(String message) {

          showOKDialog("Thank you for completing the Digital Transformation Journey questionnaire. "
              + "You may return to update your score at any time.", view -> {

            // Opens the result screen for the signed-in user and finishes this screen, so going
            // back does not return to the questionnaire.
            DigitalResultActivity.toDigitalResultActivity(DigitalScoreActivity.this, IxroDex.getApplication().getCurrentUser().getUserId());
            DigitalScoreActivity.this.finish();
          }, false);
        }
      });
    });
    footerBinding.setIsHasSubmit(true);
    binding.container.addFooterView(footerBinding.getRoot());

    // Set last. Until then, bindDigitalScoreAdapter finds no adapter and skips the list.
    DigitalScoreAdapter adapter = new DigitalScoreAdapter();
    binding.container.setIAdapter(adapter);
  }

  /**
   * Called by data binding with the question list. The container's adapter must be a
   * DigitalScoreAdapter; while none is set, nothing happens.
   */
  @BindingAdapter("bindDigitalScoreAdapter")
  public static void bindDigitalScoreAdapter(IRecyclerView view, List<DigitalQuestionEntity> list) {
    DigitalScoreAdapter adapter = (DigitalScoreAdapter) view.getIAdapter();
    if (adapter != null) {
      adapter.setData(list);
      adapter.notifyDataSetChanged();
    }
  }

}
