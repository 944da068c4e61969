package com.cyrozo.ixrodex.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.CustomProfileVo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer profile: a header line, then one table per CustomProfileVo. Editable tables let
 * the user change the values; {@link #getJsonForSubmit()} collects them.
 */
public class CustomProfileView extends LinearLayout {

    private TextView mHeaderView;
    private final List<ProfileTableView> mTables = new ArrayList<>();
    private ScrollView mScrollView;

    public CustomProfileView(Context context) {
        this(context, null);
    }

    public CustomProfileView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProfileView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the tables in place of any shown before. The scroll view holding this view is brought
     * to an edited row when its field gets the focus.
     */
    public void initWithData(List<CustomProfileVo> profiles, ScrollView scrollView, boolean editable) {
        mScrollView = scrollView;
        removeAllViews();
        mTables.clear();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mHeaderView = new TextView(getContext());
        mHeaderView.setText("Customer Profile");
        mHeaderView.setPadding(padding, padding, padding, padding);
        addView(mHeaderView);
        if (profiles == null) {
            return;
        }
        for (CustomProfileVo profile : profiles) {
            ProfileTableView table = new ProfileTableView(getContext());
            table.initWithData(profile, editable);
            addView(table, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mTables.add(table);
            if (editable && mScrollView != null) {
                for (View field : table.editTexts) {
                    field.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus && mScrollView != null) {
                            mScrollView.post(() -> mScrollView.smoothScrollTo(0, v.getTop() + table.getTop() + getTop()));
                        }
                    });
                }
            }
        }
    }

    /**
     * Shows (View.VISIBLE) or hides (View.GONE) the header line.
     */
    public void setHeaderViewable(int visibility) {
        if (mHeaderView != null) {
            mHeaderView.setVisibility(visibility);
        }
    }

    /**
     * Every field as {"id": field id, "value": its text}, in table order.
     */
    public JSONArray getJsonForSubmit() {
        JSONArray array = new JSONArray();
        for (ProfileTableView table : mTables) {
            for (TextView field : table.editTexts) {
                Object id = field.getTag(R.id.rowkey);
                if (id == null) {
                    continue;
                }
                JSONObject object = new JSONObject();
                try {
                    object.put("id", id.toString());
                    object.put("value", field.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                array.put(object);
            }
        }
        return array;
    }
}
