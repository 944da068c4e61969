/*
 * Opens the agenda screen with a visible back button, a dark background, an unlocked menu and the
 * agenda title, then loads the agenda list fragment as the root content of the base activity's
 * body container.
 */
package com.v6.ui.agenda;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixrodex.aws.R;
import com.v6.BaseTitleActivity;
import com.cyrozo.ixrodex.temp.agenda.AgendasFragment;

public class AgendaActivity extends BaseTitleActivity {

    public static void startActivity(Context context) {
        Intent i = new Intent(context, AgendaActivity.class);
        context.startActivity(i);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleVM().backBtnVisible.set(true);
        setBackgroundColor(R.color.v6_black_1);
        unlockMenu();
        setPageTitle(getString(R.string.agenda));
        loadRootFragment(getBodyId(), AgendasFragment.Companion.newInstance());
    }

    /**
     * Writes the title straight into the title view model's observable title field.
     */
    @Override
    public void setPageTitle(String title) {
        getTitleVM().title.set(title);
    }
}
