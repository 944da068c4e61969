/*
 * Lists poll results as rows showing the answer text, its rate text and a dot tinted with one of
 * the three poll colors the pie chart uses. Tapping a row moves the isChooice flag and
 * currChooiceIndex to that row, though nothing in getView reads either when drawing.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pellara.widget.reflash.ListAdapter;

import com.v6.IxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.PollAnswerVo;
import com.cyrozo.ixrodex.utils.ViewHolder;

public class PollResultAdapter extends ListAdapter<PollAnswerVo> {

    public PollResultAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Changed only by taps; this adapter's drawing never reads it.
     */
    public int currChooiceIndex = -1;
    /**
     * Resolved once when the adapter is built. The order matches setUpchart's array, so each dot
     * matches its pie slice.
     */
    public int[] colors = new int[]{IxroDex.getApplication().getResources().getColor(R.color.v6_poll_c_0),
            IxroDex.getApplication().getResources().getColor(R.color.v6_poll_c_1),
            IxroDex.getApplication().getResources().getColor(R.color.v6_poll_c_2),};

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mlayoutInflater.inflate(R.layout.item_pollresult, null);
        }
        final PollAnswerVo field = mlist.get(position);
        TextView tv_roat = ViewHolder.get(convertView, R.id.tv_roat);
        ImageView img_indicator = ViewHolder.get(convertView, R.id.indicator);
        // The rate is shown as received, suffix included, while setUpchart cuts the last character
        // before parsing.
        tv_roat.setText(field.rate);
        // Colors repeat every three rows, as the pie's slices do, so every row is tinted.
        Drawable drawable = changeDrawableColor(parent.getContext(), R.drawable.drawble_circle, colors[position % colors.length]);
        img_indicator.setImageDrawable(drawable);
        TextView tv_answer = ViewHolder.get(convertView, R.id.tv_answer);
        tv_answer.setText(field.answer);

        convertView.findViewById(R.id.click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currChooiceIndex >= 0) {
                    mlist.get(currChooiceIndex).isChooice = false;
                }
                mlist.get(position).isChooice = true;
                currChooiceIndex = position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Returns a tinted drawable. mutate gives this instance its own state, so the color filter
     * does not spread to other rows that load the same resource. SRC_IN keeps the shape's alpha
     * and replaces its color.
     */
    public Drawable changeDrawableColor(Context context, int id, int newColor) {
        Drawable mDrawable = ContextCompat.getDrawable(context, id).mutate();
        mDrawable.setColorFilter(new PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN));
        return mDrawable;
    }
}
