/*
 * Lists a poll's answers as rows with a selection circle and lets the user pick one. The chosen
 * position is kept in currChooiceIndex, which the poll fragments read to find the answer to
 * submit; each answer's isChooice flag decides which circle is drawn.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pellara.widget.reflash.ListAdapter;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.PollAnswerVo;
import com.cyrozo.ixrodex.utils.ViewHolder;

public class PollAnswerAdapter extends ListAdapter<PollAnswerVo> {

    public PollAnswerAdapter(Activity activity) {
        super(activity);
    }

    /**
     * -1 means nothing has been chosen yet.
     */
    public int currChooiceIndex = -1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mlayoutInflater.inflate(R.layout.item_pollchooice, null);
        }
        final PollAnswerVo field = mlist.get(position);
        ImageView imageView = ViewHolder.get(convertView, R.id.img_status);
        // The circle comes from the item's own flag, so a recycled row shows the right state for
        // the item now bound to it.
        if (field.isChooice) {
            imageView.setImageResource(R.drawable.bg_pollcirclechooice);
        } else {
            imageView.setImageResource(R.drawable.bg_pollcircle);
        }
        TextView tv_answer = ViewHolder.get(convertView, R.id.tv_answer);
        tv_answer.setText(field.answer);

        // The listener is set again on every getView so that it captures this row's position
        // rather than the one the recycled view had before.
        convertView.findViewById(R.id.click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currChooiceIndex != position) {
                    // The range check skips clearing the old flag when the old index no longer
                    // fits the current list.
                    if (currChooiceIndex >= 0 && currChooiceIndex < mlist.size()) {
                        mlist.get(currChooiceIndex).isChooice = false;
                    }
                    mlist.get(position).isChooice = true;
                    currChooiceIndex = position;
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }
}
