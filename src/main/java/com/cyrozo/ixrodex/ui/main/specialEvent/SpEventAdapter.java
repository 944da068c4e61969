/*
 * Binds a list of special-event objects to recycler rows. Each row shows an optional promo image,
 * the title, subtitle, description and a duration string. The row's button either opens the
 * event's URL outside the app (type 1) or goes to the agenda screen (type 2). For type 2 it first
 * writes the event id into the static SpeEventPage.eventId. setList replaces the whole list and
 * redraws every row, and the row count stays zero until a list has been set.
 */
package com.cyrozo.ixrodex.ui.main.specialEvent;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pellara.widget.reflash.BaseRecyclerAdapter;
import pellara.widget.utils.CAppTime;

import com.v6.AppConfig;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.SpeEventVo;
import com.cyrozo.ixrodex.temp.agenda.AgendasFragment;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpEventAdapter extends BaseRecyclerAdapter{

    /**
     * Replaced as a whole by setList, and may be null before the first load, which getItemCount
     * reports as zero rows.
     */
    public List<SpeEventVo> mlist;

    /**
     * Swaps in the given list and redraws all rows; passing null empties the view.
     */
    public void setList(List<SpeEventVo> list){
        this.mlist=list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specialevent,parent,false);
        return new Vholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Vholder mholder=(Vholder)holder;
        // Binding is only asked for positions below getItemCount, which is 0 while mlist is null,
        // so mlist is set whenever this runs.
        SpeEventVo vo=mlist.get(position);
        String promoImage=vo.getPromoImage();
        // Visibility is set on every path so a recycled row never keeps a previous event's image
        // when this event has none.
        if(TextUtils.isEmpty(promoImage)){
            mholder.img.setVisibility(View.GONE);
        }else{
            // Values starting with "http" are used directly as the image address; any other value
            // is treated as a path and passed through AppConfig.INSTANCE.getImageUrl to build one.
            if(promoImage.startsWith("http"))
                {
                    mholder.img.setVisibility(View.VISIBLE);
                    mholder.img.setImageURI(Uri.parse(promoImage));
                }else {
                mholder.img.setVisibility(View.VISIBLE);
                String image = AppConfig.INSTANCE.getImageUrl(promoImage);
                mholder.img.setImageURI(Uri.parse(image));
            }
        }
        mholder.title.setText(vo.getTitle());
        mholder.subTitle.setText(vo.getSubtitle());
        mholder.desc.setText(vo.getDescription());

        // The displayed date is a single string built by CAppTime from both the start and end
        // date-times.
        String duration = CAppTime.covertToDuration(vo.getStartDateTime(),vo.getEndDateTime());
        mholder.date.setText(duration);

        // A new listener is set on every bind so it captures this row's current event; types other
        // than 1 and 2 make the button do nothing.
        mholder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vo.getType() == 1) {
                    String url=vo.getUrl();
                    OldIxroDex.openExternalUrl(MainActivity.getmActivityRef(), url);
                } else if (vo.getType()==2){//goto agenda page
                    toAgendapPage(vo);
                }

            }
        });

    }

    /**
     * The event id is handed over through the static SpeEventPage.eventId, so it is written before
     * the agenda fragment is started.
     */
    private void toAgendapPage(SpeEventVo vo){
        SpeEventPage.eventId = vo.get_id();
        Map<String,Object> param = new HashMap<String, Object>();
        param.put("isSpecialEvent",true);
        param.put("title",vo.getTitle());
        MainActivity.getmActivityRef().start(AgendasFragment.Companion.newInstance());
    }

    @Override
    public int getItemCount() {
        return mlist==null?0:mlist.size();
    }


    /**
     * Looks up each row's views once per inflated layout; the title, subtitle and description ids
     * come from com.ixrodex.aws.R, the others from the app's own R.
     */
    private static final class Vholder extends RecyclerView.ViewHolder{
        View btn;
        ImageView img;
        TextView title;
        TextView subTitle;
        TextView desc;
        TextView date;

        public Vholder(View vh){
            super(vh);
            img=(ImageView)vh.findViewById(R.id.image);
            title=(TextView)vh.findViewById(com.ixrodex.aws.R.id.title);
            subTitle=(TextView)vh.findViewById(com.ixrodex.aws.R.id.sub_title);
            desc=(TextView)vh.findViewById(com.ixrodex.aws.R.id.description);
            date=(TextView)vh.findViewById(R.id.date);
            btn=(View)vh.findViewById(R.id.btn);
        }
    }
}
