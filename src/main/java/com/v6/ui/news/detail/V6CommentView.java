/*
 * Shows a vertical stack of comment rows, one inflated view_comments layout per entry. Each row
 * holds an avatar loaded from an image URL and one text line whose leading name part is bold and
 * colored. addCommemts clears the old rows first, so each call replaces the whole list, and it
 * uses setCommentString to build the styled text.
 */
package com.v6.ui.news.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import pellara.widget.CTextView;
import pellara.widget.log.L;

import com.ixrodex.aws.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.v6.AppConfig;
import com.v6.data.response.NewsItem;

import java.util.List;

public class V6CommentView extends LinearLayout {

  public V6CommentView(Context context) {
    this(context, null);
  }

  public V6CommentView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public V6CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init();
  }

  private void init() {
    setOrientation(LinearLayout.VERTICAL);
  }

  /**
   * Drops all existing rows before anything else, so a null list leaves the view empty.
   * isOnWhiteBg only switches the message text to black; otherwise the color from the layout
   * stays.
   */
  public void addCommemts(List<NewsItem.Comments> comments, boolean isOnWhiteBg) {
    this.removeAllViews();
    if (comments == null) {
      return;
    }
    int size = comments.size();
    for (int i = 0; i < size; i++) {
      // Walk the list backwards and insert at the top so the original order is kept
      int index = size - 1 - i;
      L.d("thecxapp:" + comments.get(index).comment);
      final NewsItem.Comments comment = comments.get(index);
      View view =
              LayoutInflater.from(getContext()).inflate(R.layout.view_comments, null);
      SimpleDraweeView avatar = (SimpleDraweeView) view.findViewById(R.id.avatar);
      avatar.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
      });
      final CTextView msgText = (CTextView) view.findViewById(R.id.comments);
      avatar.setImageURI(Uri.parse(AppConfig.INSTANCE.getImageUrl(comment.image)));
      // String.format writes a missing first or last name as "null", so name is never null here
      // and setCommentString returns null only when the comment text is null.
      String name = String.format("%s %s", comment.firstName, comment.lastName);
      msgText.setText(setCommentString(
              name,
              comment.comment
      ));

      if (isOnWhiteBg) {
        msgText.setTextColor(Color.BLACK);
      }
      // Inserting at index 0 while walking backwards puts the last list entry at the bottom.
      addView(view, 0);
    }
    requestLayout();
  }

  /**
   * Joins name and message with one space and styles only the first name.length() characters. For
   * example, "Ann Lee" and "Nice" give "Ann Lee Nice" with the span covering 0 to 7.
   * EXCLUSIVE_INCLUSIVE lets text inserted right after the name take on the style.
   */
  private SpannableString setCommentString(String name, String msg) {

    if (name == null || msg == null) return null;

    SpannableString msp = new SpannableString(name + " " + msg);

    int nameNum = name.length();

    msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_c_black)), 0,
            nameNum,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

    msp.setSpan(new StyleSpan(Typeface.BOLD), 0, nameNum,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

    return msp;
  }

  public static interface ShowMoreListenner {
    public void show();
  }
}
