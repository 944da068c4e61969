/*
 * A vertical LinearLayout that rebuilds its children as one inflated comment row per entry, each
 * with an avatar and a "name : text" line. Both addCommemts overloads first clear every child,
 * then walk the list from its end and insert each row at index 0, so rows appear in list order.
 * The CommentsEntity overload stops after five rows and adds a "View All" label that calls the
 * listener. The NewsItem.Comments overload shows every entry. Tapping an avatar opens
 * AttendeesPage through MainActivity's fragment helper.
 */
package com.cyrozo.ixrodex.ui.main;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pellara.widget.CTextView;
import pellara.widget.log.L;

import com.facebook.drawee.view.SimpleDraweeView;
import com.v6.AppConfig;
import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.attendees.AttendeesPage;
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsEntity;

import java.util.List;

public class CommentView extends LinearLayout {
    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Shows only the tail of the list. With 7 entries, indices 6, 5, 4, 3 and 2 are inflated, and
     * each is inserted at the top, so the final order from top to bottom is 2, 3, 4, 5, 6. A "View
     * All" label is added only when there are more than five entries. The entities list and the
     * listener must be non-null.
     */
    public void addCommemts(List<CommentsEntity> entities, ShowMoreListenner showMoreListenner) {
        removeAllViews();
        final int size = entities.size();
        for (int _i = 0; _i < size; _i++) {
            // Counts backwards from the end of the list, so _i is the number of rows added before
            // this one, and the stop check below can use it.
            final int i = size - 1 - _i;
            L.d("thecxapp:"+entities.get(i).getContent());
            final CommentsEntity comment = entities.get(i);
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_comments, null);
            final SimpleDraweeView avatar = (SimpleDraweeView) view.findViewById(R.id.avatar);
            avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.getmActivityRef().getFragmentUtil().add(AttendeesPage.class).commit();
                    // The attendee lookup is posted 100 ms after the fragment commit, so
                    // AttendeesPage.getInstance() is called after the page has been added and not
                    // in the same call.
                    view.postDelayed(new Runnable() {
                        @Override public void run() {
                            AttendeesPage.getInstance().getAttendeeDataById("",comment.getAttendeeId());
                        }
                    },100);
                }
            });
            final CTextView comments = (CTextView) view.findViewById(R.id.comments);
            avatar.setImageURI(Uri.parse(AppConfig.INSTANCE.getImageUrl(comment.getThumbnail())));
            comments.setText(setCommentString(comment.getUsername(), comment.getContent()));
            // Inserting at index 0 while walking backwards restores the list order on screen.
            addView(view, 0);
            // only the last five entries are shown
            if (_i >= 4) {
                break;
            }
        }
        if (entities.size() > 5) {
            TextView showMore = new TextView(getContext());
            showMore.setText("View All");
            showMore.setPadding(5, 5, 5, 5);
            showMore.setTextColor(getResources().getColor(R.color.black));
            showMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            showMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMoreListenner.show();
                }
            });
            // Appended after the loop, so the label always sits below the comment rows.
            addView(showMore, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        } else {
            requestLayout();
        }
    }

    /**
     * Shows every entry, with no limit and no "View All" row. The display name is firstName and
     * lastName joined by one space. setCommentString returns null only when its arguments are
     * null, and string concatenation never yields null here, so this overload always sets a
     * spannable.
     */
    public void addCommemts(List<NewsItem.Comments> entities) {
        removeAllViews();
        final int size = entities.size();
        for (int _i = 0; _i < size; _i++) {
            final int i = size - 1 - _i;
            L.d("thecxapp:"+entities.get(i).comment);
            final NewsItem.Comments comment = entities.get(i);
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_comments, null);
            final SimpleDraweeView avatar = (SimpleDraweeView) view.findViewById(R.id.avatar);
            avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.getmActivityRef().getFragmentUtil().add(AttendeesPage.class).commit();
                    view.postDelayed(new Runnable() {
                        @Override public void run() {
                        }
                    },100);
                }
            });
            final CTextView comments = (CTextView) view.findViewById(R.id.comments);
            avatar.setImageURI(Uri.parse(AppConfig.INSTANCE.getImageUrl(comment.image)));
            comments.setText(setCommentString(comment.firstName+" "+comment.lastName, comment.comment));
            addView(view, 0);
        }

        requestLayout();
    }

    public interface ShowMoreListenner{
        void show();
    }

    /**
     * Builds "username : comment" and colours only the username. For "Ann" and "hi", the text is
     * "Ann : hi" and the span covers characters 0 to 3. If either argument is null it returns
     * null, and setText then receives null.
     */
    private SpannableString setCommentString(String username, String comment) {
        if(username!=null&& comment!=null){
            final SpannableString ss = new SpannableString(username + " : " + comment);
            final int pos = username.length();
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.v6_text_2nd)), 0, pos, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return ss;
        }
        return null;
    }

}
