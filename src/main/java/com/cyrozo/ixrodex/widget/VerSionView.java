package com.cyrozo.ixrodex.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pellara.widget.app.SpUtil;

import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.AppUtil;

/**
 * @功能: 版权View
 */

public class VerSionView extends LinearLayout implements View.OnClickListener {
    /**
     * Read from SpUtil preferences once, when the class is first loaded, with an empty default;
     * later changes to that preference are not seen unless this field is reassigned.
     */
    public static String TermLink = SpUtil.getInstance().SP().getString("Term_of_use", "");
    public static String app_copyright_name = "IxroDex";
    public static String app_copyright_link = "";

    public static String app_Term_name = "Privacy Policy";
    private TextView tv_copyRight;
    private TextView tv_term;
    private TextView tv_version;

    /**
     * Default text colour, overridden in init by a non-zero styleable colour.
     */
    public int text_color = getResources().getColor(R.color.black);
    private boolean isSlider = false;

    /**
     * This constructor skips init, so text_color stays black and isSlider stays false.
     */
    public VerSionView(Context context) {
        super(context);
    }

    public VerSionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerSionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerSionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerSionView);
        // A colour of 0 counts as unset, so a fully transparent colour cannot be chosen through
        // this attribute.
        int color = typedArray.getColor(1, 0);
        if (color != 0)
            text_color = color;
        isSlider = typedArray.getBoolean(0, false);
        typedArray.recycle();//回收资源
    }

    /**
     * Call only after onFinishInflate has looked up the three text views.
     */
    public void setTexTColor(int color) {
        try {
            tv_copyRight.setTextColor(color);
            tv_term.setTextColor(color);
            tv_version.setTextColor(color);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onFinishInflate() {
        setOrientation(HORIZONTAL);
        //是否是侧边导航栏 设置不同布局
        View view = null;
        // isSlider was set by init in the constructor, so the layout choice is already fixed by
        // this point.
        if (isSlider)
            view = LayoutInflater.from(getContext()).inflate(R.layout.include_version_slider, null);
        else
            view = LayoutInflater.from(getContext()).inflate(R.layout.include_version, null);
        addView(view);
        tv_copyRight = (TextView) view.findViewById(R.id.tv_copyright);
        if (tv_copyRight != null) {
            tv_copyRight.setOnClickListener(this);
        }

        tv_term = (TextView) view.findViewById(R.id.tv_termsOfUs);
        if (tv_term != null) {
            tv_term.setOnClickListener(this);
            if (!TextUtils.isEmpty(app_Term_name))
                tv_term.setText(app_Term_name);
        }
        tv_version = (TextView) view.findViewById(R.id.tv_version);
        if (tv_version != null) {
            tv_version.setOnClickListener(this);
            tv_version.setText(AppUtil.getVersionName(getContext()));
        }

        setCopyRightName();
        setTexTColor(text_color);
        // Gives the inflated child full-width, wrap-height params after it has been added.
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.onFinishInflate();
    }

    /**
     * Falls back to the app_company string resource when app_copyright_name is empty.
     */
    private void setCopyRightName() {
        if (!TextUtils.isEmpty(app_copyright_name))
            tv_copyRight.setText(app_copyright_name);
        else
            tv_copyRight.setText(R.string.app_company);
    }

    @Override
    public void onClick(View v) {
        // Clicks on tv_version reach this switch but match no case, so they do nothing.
        switch (v.getId()) {
            case R.id.tv_copyright:
                if (TextUtils.isEmpty(app_copyright_link))
                    return;
                // getContext() is cast to Activity, so this view must be placed in an Activity
                // context.
                OldIxroDex.openBrower((Activity) getContext(), "IxroDex.io", app_copyright_link, null);
                // The toggle is closed only after the browser is opened, and only when
                // MainActivity holds a reference.
                if (MainActivity.getmActivityRef() != null)
                    MainActivity.getmActivityRef().closeToggle();
                break;
            case R.id.tv_termsOfUs:
                if (TextUtils.isEmpty(TermLink))
                    return;
                OldIxroDex.openBrower((Activity) getContext(), app_Term_name, TermLink, null);
                if (MainActivity.getmActivityRef() != null)
                    MainActivity.getmActivityRef().closeToggle();
                break;
        }

    }


}
