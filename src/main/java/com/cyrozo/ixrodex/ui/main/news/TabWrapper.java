/*
 * Builds a standalone tab view from view_tab, finds its TabBubbleView icon and text label, and
 * fills them through bindView.
 */
package com.cyrozo.ixrodex.ui.main.news;

import android.view.LayoutInflater;
import android.view.View;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;

public class TabWrapper {
    public final View view;
    public final TabBubbleView bubbleView;
    private final CTextView textView;
    public TabWrapper(String text, int ico){
        // Inflated without a parent, using the main activity reference as the context.
        view= LayoutInflater.from(MainActivity.getmActivityRef()).inflate(R.layout.view_tab,null);
        bubbleView= (TabBubbleView) view.findViewById(com.ixrodex.aws.R.id.icon);
        textView = (CTextView) view.findViewById(com.ixrodex.aws.R.id.name);
        bindView(text,ico);
    }
    /**
     * Can be called again to rebind; each call resets the bubble to hidden and returns this for
     * chaining.
     */
    public TabWrapper bindView(String content, int ico){
        bubbleView.setImage(ico);
        bubbleView.setBubble(0);
        textView.setText(content);;

        return this;
    }
}
