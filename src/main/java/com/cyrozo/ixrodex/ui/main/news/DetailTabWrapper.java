/*
 * Wraps one inflated tab view, holding a TabBubbleView icon and a text label, with chainable
 * setters for its state. The constructor binds a name and icon right away. likeState and saveState
 * set the icon's selected state and the highlight colour, then replace the label with a count or
 * with "Saved" or "Save". Every method except textColorState returns this, so calls can be
 * chained.
 */
package com.cyrozo.ixrodex.ui.main.news;

import android.view.LayoutInflater;
import android.view.View;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;

public class DetailTabWrapper {
    public final View view;
    public final TabBubbleView bubbleView;
    public final CTextView textView;

    public DetailTabWrapper(String name ,int icon ){
        // Needs MainActivity.getmActivityRef() to be non-null at construction. The view ids come
        // from com.ixrodex.aws.R.
        this.view = LayoutInflater.from(MainActivity.getmActivityRef()).inflate(R.layout.view_tabh, null);
        this.bubbleView = (TabBubbleView) view.findViewById(com.ixrodex.aws.R.id.icon);
        this.textView = (CTextView) view.findViewById(com.ixrodex.aws.R.id.name);
        bindView(name,icon);
    }

    /**
     * Clears the bubble to 0 each time, so rebinding also resets any bubble count.
     */
    public DetailTabWrapper bindView(String name ,int icon){
        bubbleView.setImage(icon);
        bubbleView.setBubble(0);
        textView.setText(name);
        return this;
    }

    /**
     * Replaces the label with the count and a leading space, so the tab name set in bindView is no
     * longer shown.
     */
    public DetailTabWrapper likeState(boolean isLike ,int number){
        bubbleView.setSelected(isLike);
        textColorState(isLike);
        textView.setText(" "+number);
        return this;
    }

    public DetailTabWrapper saveState(boolean isSaved){
        bubbleView.setSelected(isSaved);
        textColorState(isSaved);
        if(isSaved){
            textView.setText("Saved");
        }else{
            textView.setText("Save");
        }
        return this;
    }

    /**
     * Highlighted tabs use app_linkedin_blue and all others use md_grey_500, and the colour is
     * applied on every state change.
     */
    private void textColorState( boolean isHighlight){
        if(isHighlight){
            textView.setTextColor(view.getResources().getColor(R.color.app_linkedin_blue));
        }else{
            textView.setTextColor(view.getResources().getColor(R.color.md_grey_500));
        }
    }
}
