/*
 * Builds a vertical table for one profile section. initWithData adds a header showing the section
 * name, then one data-bound row per field. Each row's value editor is tagged with the field id and
 * kept in editTexts. Each row's bullet column is kept in step with its value by autoBullet, which
 * runs once after the first global layout and again on every text change. autoBullet reads the
 * editor's text layout and puts a bullet beside each visual line that starts after a newline,
 * leaving wrapped continuation lines blank.
 */
package com.cyrozo.ixrodex.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import pellara.widget.CEditText;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.ViewCustomPTableRowBinding;
import com.cyrozo.ixrodex.entity.CustomProfileVo;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能: 自定义区域表格布局 逻辑类
 */

public class ProfileTableView extends LinearLayout {
    /**
     * Whether the rows' editors are enabled; passed into each row binding.
     */
    boolean mEditable = false;
    public CustomProfileVo mCustomProVo;
    /**
     * Value editors of the rows, in field order; cleared and refilled by initWithData.
     */
    public List<CEditText> editTexts = new ArrayList<>();

    public ProfileTableView(Context context) {
        super(context);
        init();
    }

    public ProfileTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        setOrientation(VERTICAL);
    }


    public void initWithData(CustomProfileVo customProVo, boolean editable) {
        mEditable = editable;
        mCustomProVo = customProVo;

        this.setOrientation(VERTICAL);

        TextView headView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_custom_p_table_header, this, false);
        headView.setText(customProVo.getName());
        addView(headView);
        List<CustomProfileVo.Fields> fields = customProVo.getFields();
        int fieldsCount = fields.size();
        // Cleared before the loop so the list matches only the rows added in this call.
        editTexts.clear();
        for (int j = 0; j < fieldsCount; j++) {
            CustomProfileVo.Fields fieldsBean = fields.get(j);
            final ViewCustomPTableRowBinding mBinding = ViewCustomPTableRowBinding.inflate(LayoutInflater.from(getContext()), this, false);
            mBinding.setFields(fieldsBean);
            mBinding.setIsEnable(mEditable);
            // Stores the field id under R.id.rowkey, so each editor in editTexts can be matched
            // back to its field.
            mBinding.rowValue.setTag(R.id.rowkey, fieldsBean.getId());
            editTexts.add(mBinding.rowValue);
            addView(mBinding.getRoot());
            //给mBinding.rowValue的添加监听
            ViewTreeObserver viewTreeObserver = mBinding.rowValue.getViewTreeObserver();
            // The editor's text layout and line count are only available once it has been laid
            // out, so the first bullet pass waits for this callback.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onGlobalLayout() {
                    autoBullet(mBinding);
                    //目的:里面代码逻辑执行完成，立即移除监听，防止多次调用
                    mBinding.rowValue.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
            });
            mBinding.rowValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on each edit so the bullets follow lines as they are added or removed.
                    autoBullet(mBinding);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    public void autoBullet(ViewCustomPTableRowBinding mBinding) {
        String text = mBinding.rowValue.getText().toString();
        int lines = mBinding.rowValue.getLineCount();
        Layout layout = mBinding.rowValue.getLayout();
        StringBuilder bulletText = new StringBuilder();
        bulletText.append("•");
        for (int i = 0; i < lines; i++) {
            int start = layout.getLineStart(i);//行开始坐标
            int end = layout.getLineEnd(i);//行结束坐标

            // A line whose end lies past the current text length is skipped, which keeps substring
            // within range.
            if (text.length() >= end) {
                String substring = text.substring(start, end);

                if (substring.contains("\n"))//包含换行符
                {
                    bulletText.append("\n•");
                } else {
                    bulletText.append("\n");
                }

            }
        }
        // bulletText always starts with "•", so it is never empty here. A single-line value ends
        // up as just "•".
        String lastPos = bulletText.substring(bulletText.length() - 1, bulletText.length());

        if (lastPos.equals("\n")) {
            bulletText.delete(bulletText.length() - 1, bulletText.length());
        }
        mBinding.bullet.setText(bulletText.toString());


    }

    /**
     * Scales by the horizontal physical dpi over 160 rather than by the display density, rounding
     * to the nearest pixel; for example, 2 dp at an xdpi of 320 gives 4 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        float xdpi = displayMetrics.xdpi;
        float px = dp * (xdpi / 160.0F);
        return Math.round(px);
    }

}
