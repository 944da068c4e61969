/*
 * Binds the items of the shared NotificationPage.promosList to rows and opens a promo in
 * WebActivity when one is tapped. A tap calls the read-notification API with a loading indicator.
 * Whether the call succeeds or fails, onReadItem derives the web content from the item's linkTo.
 * With more than one colon, the content is an HTML link wrapping the image; otherwise it is the
 * image URL alone. onReadItem then lowers the promo counter for an unread item and marks the list
 * item and any stored database row as read. Each row's indicator image follows the same source and
 * read-flag rules as the other notification lists.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pellara.widget.log.L;
import pellara.widget.reflash.BaseRecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.v6.AppConfig;
import com.v6.ui.notification.notification.source.NotificationApi;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.ui.WebActivity;
import com.cyrozo.ixrodex.ui.main.MainActivity;

public class PromosAdapter extends BaseRecyclerAdapter {
    /**
     * Captured once in the constructor and used for the loading indicator and addDisposable on
     * every tap.
     */
    private MainActivity mainActivity;

    PromosAdapter(){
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
        // Positions index the static promosList, the same list getItemCount measures.
        final Notication notication=NotificationPage.promosList.get(position);
        vholder.title.setText(notication.getName());
        vholder.title.setMaxLines(10);
        vholder.itemView.setOnClickListener(view->{

            // onReadItem runs once per tap: through subscribe on success, or through doOnError on
            // failure, where the error is then only printed.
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
                                onReadItem(notication,view);
                            })
                            .subscribe(x->{
                                onReadItem(notication,view);
                            },Throwable::printStackTrace));


        });
        // A read "beaconing" item shows icon_ring_grey and any other read item bg_circle_grey. An
        // unread item shows bg_circle_venue.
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

    private void onReadItem(Notication notication,View view){
        // The stored row is looked up by id and the current user's email and may be null.
        Notication noticationByUUid = OldIxroDex.getApplication().getNoticationByUUid(notication.getId(), OldIxroDex.getApplication().getCurrentUser().getUseremail());
        // linkTo is split at the first ':' into the image path and the link target
        String[] data = new String[2];
        String str=notication.getLinkTo();
        // For "a.png:x" end is 5, so data[0] is "a.png" and data[1] is "x"; for "a.png" end is -1,
        // so data[0] is the whole string and data[1] is "".
        int end=str.indexOf(":");
        data[0] = end < 0 ? str : str.substring(0,end);
        data[1] = end < 0 ? "" : str.substring(end+1,str.length());
        // split drops trailing empty pieces, so "a.png:x:y" gives 3 pieces and takes the HTML
        // branch with data[1] "x:y", while "a.png:x" gives 2 and takes the else branch.
        if (str.split(":").length > 2) {
            StringBuilder sb = new StringBuilder();
            // htmlEncode escapes quotes and angle brackets, so neither value can end the
            // single-quoted href or src attribute early.
            sb.append("<a href='")
                    .append(TextUtils.htmlEncode(data[1]))
                    .append("'>")
                    .append("<img src='")
                    .append(TextUtils.htmlEncode(AppConfig.INSTANCE.getImageUrl(data[0])))
                    .append("' width=\"100%\" /></a>");
            L.d(sb.toString());
            WebActivity.Companion.go(view.getContext(), "", "");
            WebActivity.Companion.loadHtml(view.getContext(), sb.toString(),"");
        } else {
            String url = AppConfig.INSTANCE.getImageUrl(data[0]);
            // Only the image URL built from data[0] reaches WebActivity here; any text after the
            // colon is not used.
            WebActivity.Companion.loadHtml(view.getContext(), url,"");
        }
        // The promo counter drops only on the first read, since the item is marked read just
        // below.
        if (!notication.getIsRead()) {
            NotificationPage.getInstance().decPromos();
        }
        // The database row, if present, and the list item are both marked read. The list item
        // drives the indicator after notifyDataSetChanged.
        if (noticationByUUid != null) noticationByUUid.setIsRead(true);
        notication.setIsRead(true);
        // Rebinding lets onBindViewHolder show the read indicator for this row.
        notifyDataSetChanged();
        if (noticationByUUid != null) OldIxroDex.getApplication().DBSession().update(noticationByUUid);
    }

    @Override
    public int getItemCount() {
        return NotificationPage.promosList.size();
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
