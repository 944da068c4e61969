/*
 * Binds the items of the shared NotificationPage.pollList to rows and turns a tap into a poll
 * screen. The constructor stores itself in a static field for getInstance and captures the
 * MainActivity reference once. A tap calls the read-notification API with a loading indicator;
 * whether the call succeeds or fails, onReadItem opens PollActionFragment with the item's linkTo
 * as "pollid". onReadItem also lowers the poll counter if the item was unread and marks the list
 * item and any stored database row as read. Each row's indicator image is chosen from the item's
 * source and read flag.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pellara.widget.reflash.BaseRecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.v6.ui.notification.notification.source.NotificationApi;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class PollsAdapter extends BaseRecyclerAdapter {
    /**
     * Holds the most recently constructed adapter; getInstance returns null until one has been
     * built.
     */
    public static PollsAdapter pollsAdapter;
    private MainActivity mainActivity;

    public static PollsAdapter getInstance(){
        return pollsAdapter;
    }

    /**
     * The activity reference is taken once here, not on each tap.
     */
    PollsAdapter(){
        pollsAdapter=this;
        mainActivity=MainActivity.getmActivityRef();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noti_2,parent,false);
        return new Vholder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Vholder vholder=(Vholder)holder;
        // Positions index the static pollList, the same list getItemCount measures, so both must
        // see the same contents.
        final Notication notication=NotificationPage.pollList.get(position);
        vholder.title.setText(notication.getName());
        vholder.title.setMaxLines(10);
        vholder.itemView.setOnClickListener(v->{
            // onReadItem runs once per tap either way: through subscribe on success, or through
            // doOnError on failure, after which the error is only printed.
            mainActivity.addDisposable(
                    new NotificationApi().readNotification(notication.getId())
                            .doOnSubscribe(x->
                                mainActivity.showLoading(false)
                            )
                            .doOnSuccess(x->{
                                mainActivity.closeLoading();
                            })
                            .doOnError(x->{
                                mainActivity.closeLoading();
                                onReadItem(notication);
                            })
                            .subscribe(x->{
                                onReadItem(notication);
                            },Throwable::printStackTrace)
            );
        });
        // A read "beaconing" item gets icon_ring_grey and any other read item bg_circle_grey. An
        // unread item gets bg_circle_venue whatever its source.
        if (notication.getSource()!=null&&notication.getSource().equals("beaconing"))
            if (notication.getIsRead())
                vholder.indicator.setImageResource(R.drawable.icon_ring_grey);
            else
                vholder.indicator.setImageResource(R.drawable.bg_circle_venue);
        else if (notication.getIsRead())
            vholder.indicator.setImageResource(R.drawable.bg_circle_grey);
        else
            vholder.indicator.setImageResource(R.drawable.bg_circle_venue);


    }
    private void onReadItem(Notication notication){
        // Looks up the stored row by notification id and the current user's email; the result may
        // be null and is then skipped below.
        Notication noticationByUUid = OldIxroDex.getApplication().getNoticationByUUid(notication.getId(), OldIxroDex.getApplication().getCurrentUser().getUseremail());
        MainActivity mainActivity = MainActivity.getmActivityRef();
        Map map = new HashMap();
        // The notification's linkTo is passed as the poll id argument of PollActionFragment.
        map.put("pollid", notication.getLinkTo());
        mainActivity.getFragmentUtil().add(PollActionFragment.class).argument(map).commit();
        // The counter drops only on the first read, because the item is marked read just below and
        // later taps skip this block.
        if (!notication.getIsRead()) {
            NotificationPage.getInstance().decPolliCnt();
            NotificationAdapter.getInstance().notifyDataSetChanged();
        }
        // The database row, when present, and the in-memory list item are updated. The list item drives the
        // indicator on rebind.
        if (noticationByUUid != null) noticationByUUid.setIsRead(true);
        notication.setIsRead(true);
        // Rebinding lets onBindViewHolder switch this row to its read indicator image.
        notifyDataSetChanged();
        if (noticationByUUid != null) OldIxroDex.getApplication().DBSession().update(noticationByUUid);

    }

    @Override
    public int getItemCount() {
        // The count comes from the same static list that onBindViewHolder indexes.
        return NotificationPage.pollList.size();
    }
    private class Vholder extends RecyclerView.ViewHolder {
        TextView title;
        SimpleDraweeView indicator;


        public Vholder(View itemView) {
            super(itemView);
            title=itemView.findViewById(com.ixrodex.aws.R.id.title);
            indicator=itemView.findViewById(R.id.indicator);
        }
    }
}
