/*
 * Full-screen multi-select screen. The static launcher packs a title resource, an entity list, a
 * preselected list and a submit label into the Intent, and onCreate reads them back. The submit
 * button returns the current selection with RESULT_OK, as an ArrayList under
 * MULTI_SELECT_ACTIVITY_DATA. Because the lists travel as Parcelable extras, PickerEntity
 * subclasses must be Parcelable, and the entities that arrive are new instances, so selection is
 * matched by id, not identity.
 */
package com.v6.widget.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.ixrodex.aws.R;
import com.v6.BaseActivity;
import com.v6.widget.cxButton.RoundRectBtn;
import com.v6.widget.title.TitleBar;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import java.util.ArrayList;

public final class MultiSelectActivity<T extends PickerEntity> extends BaseActivity {

    public static final String MULTI_SELECT_ACTIVITY_DATA = "MULTI_SELECT_ACTIVITY_DATA";
    private MultiSelectAdapter<T> adapter;
    private ArrayList<T> mData;
    private ArrayList<T> mSelectedData;

    public static <T extends PickerEntity> void toMultiSelectActivity(Activity activity, int requestCode,
                                                                      int activityTitle, ArrayList<T> data,
                                                                      ArrayList<T> selectedData, String submitText) {
        Intent intent = new Intent(activity, MultiSelectActivity.class);
        intent.putExtra("title", activityTitle);
        intent.putParcelableArrayListExtra("data", data);
        intent.putParcelableArrayListExtra("selected", selectedData);
        intent.putExtra("submit", submitText);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v6_activity_multi_select);

        // The value -1 marks a missing title extra; in that case the title bar is left as the
        // layout defines it.
        int titleId = getIntent().getIntExtra("title", -1);

        if (titleId != -1) {
            TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
            titleBar.setMainTitle(titleId);
        }

        String submit = getIntent().getStringExtra("submit");
        RoundRectBtn rrb = (RoundRectBtn) findViewById(R.id.submit);

        // A null or empty submit text keeps the button's existing label.
        if (!TextUtils.isEmpty(submit))
            rrb.name(submit);

        // The adapter field is read when the button is clicked, which is after it has been
        // assigned further down.
        rrb.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(MULTI_SELECT_ACTIVITY_DATA, adapter.getSelectedIds());
            // setResult has to run before the activity finishes, or the caller will not receive
            // the selection.
            setResult(RESULT_OK, intent);
            onBackPressedSupport();
        });

        mData = getIntent().getParcelableArrayListExtra("data");

        if (mData == null) {
            toast("Data was empty!");
            finish();
            return;
        }

        // A missing preselected list is allowed, because the adapter substitutes an empty one.
        mSelectedData = getIntent().getParcelableArrayListExtra("selected");

        adapter = new MultiSelectAdapter<>(mData, mSelectedData);

        RecyclerView rv = (RecyclerView) findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(this));

        V6DividerItemDecoration itemDecoration = new V6DividerItemDecoration(this);
        itemDecoration.setDividerColor(R.color.v6_divider_line_1st);
        itemDecoration.setThickness(2);
        rv.addItemDecoration(itemDecoration);

        rv.setAdapter(adapter);
    }
}
