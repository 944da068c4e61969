/*
 * Fragment page that inflates one fixed layout into a field and returns it as its view; its show
 * hook does nothing.
 */
package com.cyrozo.ixrodex.ui.agenda.join;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pellara.widget.ui.CBaseFragment;

import com.cyrozo.ixrodex.R;

public class JoinVietuallyPage extends CBaseFragment {

    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating with a null root means the layout's root does not get layout parameters from a
        // container.
        view = inflater.inflate(R.layout.page_joinvietually, null);
        return view;
    }

    @Override
    public void onShow(Activity activityReference) {

    }
}
