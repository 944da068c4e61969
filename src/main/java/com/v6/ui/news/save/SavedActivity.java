/*
 * Entry point for the saved-items screen. toSavedActivity records a click metric, then either
 * shows the guest-mode permission dialog and stops, or launches the activity. onCreate gets a
 * SavedVM scoped to this activity, which SavedFragment later reads through mSavedVM. It shows the
 * meeting name as a minor title when one exists, then places the fragment in the body.
 */
package com.v6.ui.news.save;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixrodex.aws.R;
import com.v6.BaseActivity;
import com.v6.IxroDex;
import com.v6.ui.home.DialogProvider;
import com.v6.utils.CXGlobalTools;
import com.v6.widget.title.TitleBar;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.ui.main.MainActivity;

public class SavedActivity extends BaseActivity {
  SavedVM mSavedVM;
  public static void toSavedActivity(Context context) {
    // The metric is committed before the guest check, so it is recorded even when the screen does
    // not open.
    Metric.init().clickAction("m_community_menu_save_items", MainActivity.getMeetingId()).commit();
    if (IxroDex.getApplication().isInGuestMode()) {
      // In guest mode the context must be an Activity, or this cast throws.
      DialogProvider.getGuestModePermissionDialog((Activity) context).show();
      return;
    }
    Intent intent = new Intent(context, SavedActivity.class);
    context.startActivity(intent);
  }
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.v6_activity_saved);
    // Must run before setFragment, because SavedFragment reads mSavedVM from this activity in
    // onViewCreated.
    mSavedVM = ViewModelProviders.of(this).get(SavedVM.class);
    String eventTitle = CXGlobalTools.INSTANCE.getMeetingName();
    if (eventTitle != null) {
      TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
      titleBar.setMinorTitle(eventTitle);
    }
    setFragment(R.id.body, SavedFragment.newInstance());
  }
}
