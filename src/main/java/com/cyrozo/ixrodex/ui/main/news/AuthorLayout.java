/*
 * A vertical LinearLayout that shows author rows, each a data-bound item_author view. setAuthors
 * and setAuthor both start by removing every child. A null argument therefore leaves the layout
 * empty, and each call replaces the previous rows rather than adding to them. All four
 * constructors end in init, so the vertical orientation holds whichever constructor is used.
 */
package com.cyrozo.ixrodex.ui.main.news;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.ItemAuthorBinding;

import java.util.List;

public class AuthorLayout extends LinearLayout {
    public AuthorLayout(Context context) {
        super(context);
        init(context);
    }

    public AuthorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AuthorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AuthorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Adds one bound row per author, in list order. An empty list leaves no children, and a null
     * element is still bound as a row.
     */
    public void setAuthors(List<ContentAuthor> authors) {
        removeAllViews();
        if (authors == null) {
            return;
        }
        for (final ContentAuthor author : authors){
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_author,null);
            ItemAuthorBinding binding = ItemAuthorBinding.bind(view);
            binding.setAuthor(author);
            addView(view);
        }
    }

    /**
     * Has the same effect as setAuthors with a one-element list, but returns early on null.
     */
    public void setAuthor(ContentAuthor author){
        removeAllViews();
        if (author == null) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_author,null);
        ItemAuthorBinding binding = ItemAuthorBinding.bind(view);
        binding.setAuthor(author);
        addView(view);
    }
}
