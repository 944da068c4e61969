/*
 * A composite tab icon: a LinearLayout that inflates item_tabbubble into itself and exposes an
 * icon image and a small count bubble. Every constructor routes through init, so the child views
 * exist however the view is created.
 */
package com.cyrozo.ixrodex.ui.main.news;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;

public class TabBubbleView extends LinearLayout {

    private ImageView img_icon;
    private TextView tv_bubble;

    public TabBubbleView(Context context) {
        super(context);
        init(context, null);
    }

    public TabBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TabBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TabBubbleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this view; attrs
     * is not read.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_tabbubble, this, true);
        img_icon = (ImageView) findViewById(R.id.img_icon);
        tv_bubble = (TextView) findViewById(R.id.tv_bubble);
    }
    public void setImage(int id){
        img_icon.setImageResource(id);
    }
    public ImageView getImage(){
        return img_icon;
    }

    /**
     * Shows the count in the bubble, capped at 99; hides the bubble when the count is not positive.
     */
    public void setBubble(int length){
        String text = "";
        if(length<=0){
            text="";
        }else if(length>=99){
            text = "99";
        }else {
            text = length+"";
        }
        if(TextUtils.isEmpty(text)){
            tv_bubble.setVisibility(View.GONE);
        }else {
            tv_bubble.setVisibility(View.VISIBLE);
            tv_bubble.setText(text);
        }
    }
}
