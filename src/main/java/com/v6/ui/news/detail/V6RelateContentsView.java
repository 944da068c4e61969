/*
 * Turns a list of related contents into underlined, clickable text rows, one per title in list
 * order. Tapping a row opens the news detail screen for that entry's id. setupData rebuilds every
 * child on each call.
 */
package com.v6.ui.news.detail;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.ixrodex.aws.R;
import com.v6.data.response.NewsItem;

import java.util.List;

public class V6RelateContentsView extends LinearLayout {
    public V6RelateContentsView(Context context) {
        this(context, null);
    }

    public V6RelateContentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public V6RelateContentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.LEFT);
    }
    /**
     * Expects a non-null list, since size() is called on it at once. Old rows are removed first,
     * so repeated calls don't stack.
     */
    public void setupData(List<NewsItem.RelatedContents> relatedContents){
        this.removeAllViews();
        int size = relatedContents.size();
        for (int i = 0; i < size; i++) {
            final NewsItem.RelatedContents relatedContent = relatedContents.get(i);
            CTextView conentText = new CTextView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            );
            // setMargins takes raw pixels, so these gaps do not scale with screen density.
            lp.setMargins(10, 15, 10,15);
            conentText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            conentText.setLayoutParams(lp);
            conentText.setText(relatedContent.title);
            conentText.setTextColor(getContext().getResources().getColor(R.color.news_related_content));
            // The dimension is already resolved to pixels, so COMPLEX_UNIT_PX keeps it from being
            // scaled a second time.
            conentText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources()
                    .getDimensionPixelSize(R.dimen.font_11sp));

            // ORing with the current flags adds the underline without clearing flags the view
            // already set.
            conentText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | conentText.getPaintFlags());
            // Long titles are cut off after two lines.
            conentText.setMaxLines(2);
            conentText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // relatedContent is a fresh final local for each pass, so each row opens its
                    // own id, not the last one in the list.
                    NewsDetailActivity.Companion.startById(getContext(),relatedContent.id,false);
                }
            });
            addView(conentText);

        }
        requestLayout();
    }

    /**
     * Builds "name : msg" and colors only the name part. For example, "Bo" and "hi" give "Bo : hi"
     * with the span covering 0 to 2. It returns null if either input is null.
     */
    private SpannableString setCommentString(String name, String msg) {

        if (name == null || msg == null) return null;

        SpannableString msp = new SpannableString(name + " : " +msg);

        int nameNum = name.length();

        msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_c_cyan)),0, nameNum,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return msp;
    }

    public interface OnClick{
        void clicked(View v);
    }
}
