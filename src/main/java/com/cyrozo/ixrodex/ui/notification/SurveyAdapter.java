/*
 * Binds the items of the shared NotificationPage.surveysList to rows and opens a survey in the
 * browser when one is tapped. The constructor stores itself in a static field for
 * getSurveyAdapter. A tap records a metric and then opens the survey link, or shows a finished
 * dialog if the survey is already marked completed; without a survey link it opens linkTo instead.
 * The tap also registers a WebActivity callback that marks the survey completed in memory and in
 * the database. The item is marked read only when its database row exists. Rows treat a null read
 * flag as unread.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.ui.WebActivity;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.DialogUtil;

public class SurveyAdapter extends RecyclerView.Adapter {
    /**
     * Holds the most recently constructed adapter; getSurveyAdapter returns null until one exists.
     */
    static SurveyAdapter surveyAdapter;
    public SurveyAdapter(){
        surveyAdapter=this;
    }
    public static SurveyAdapter getSurveyAdapter(){
        return surveyAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noti_1,parent,false);
        return new Vholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Vholder vholder=(Vholder)holder;
        final Notication notication= NotificationPage.surveysList.get(position);
        vholder.title.setText(notication.getName());
        vholder.title.setMaxLines(10);
        vholder.itemView.setOnClickListener(view->{
            // The click metric is recorded before any branch, so it is logged even when neither
            // link is present.
            Metric.init().clickAction("c_surveys_response", notication.getId(), null).commit();
            // limit holds the Surveys string and is passed to openBrower as its second argument.
            String limit=MainActivity.getmActivityRef().getString(R.string.Surveys);
            if(notication.getSurveylink() !=null) {

                // The completed flag is a string; "1".equals treats null or any other value as not
                // completed.
                if("1".equals(notication.getCompleted())){
                    DialogUtil.showOKDialog(view.getContext(),"",view.getContext().getString(R.string.survey_finish_tips),null);
                }else{
                    MainActivity mainActivity=MainActivity.getmActivityRef();
                    OldIxroDex.openBrower(mainActivity, limit, notication.getSurveylink(), null);
                }
            }else
            if(notication.getLinkTo() !=null) {


                OldIxroDex.openBrower(MainActivity.getmActivityRef(), limit, notication.getLinkTo(), null);
            }

            // The callback sets completed to "1", which makes a later tap on this item show the
            // finish dialog instead of reopening the survey.
            WebActivity.Companion.setExtAction(()->{
                // The stored row is fetched when the callback runs, not when it is registered.
                Notication noticationByUUid = OldIxroDex.getApplication().getNoticationByUUid(notication.getId(), OldIxroDex.getApplication().getCurrentUser().getUseremail());
                notication.setCompleted("1");
                if (noticationByUUid!=null) {
                    noticationByUUid.setCompleted("1");
                    OldIxroDex.getApplication().DBSession().update(noticationByUUid);
                }

                return false;
            });

            Notication noticationByUUid = OldIxroDex.getApplication().getNoticationByUUid(notication.getId(), OldIxroDex.getApplication().getCurrentUser().getUseremail());
            // Read state and the survey counter change only when the database row is found;
            // otherwise the item stays unread in memory and keeps its indicator.
            if (noticationByUUid!=null) {
                if (!notication.getIsRead()) {
                    NotificationPage.getInstance().decSurveyCnt();
                    NotificationAdapter.getInstance().notifyDataSetChanged();
                }
                noticationByUUid.setIsRead(true);
                notication.setIsRead(true);

                // Rebinding makes onBindViewHolder swap this row to its read indicator.
                SurveyAdapter.this.notifyDataSetChanged();

                OldIxroDex.getApplication().DBSession().update(noticationByUUid);
            }

        });
        // A null read flag counts as unread here, so such an item shows bg_circle_venue whatever
        // its source.
        if (notication.getSource()!=null&&notication.getSource().equals("beaconing"))
            if (notication.getIsRead()!=null && notication.getIsRead())
                vholder.indicator.setImageResource(R.drawable.icon_ring_grey);
            else
                vholder.indicator.setImageResource(R.drawable.bg_circle_venue);
        else if (notication.getIsRead()!=null && notication.getIsRead())
            vholder.indicator.setImageResource(R.drawable.bg_circle_grey);
        else
            vholder.indicator.setImageResource(R.drawable.bg_circle_venue);

    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing.
        return NotificationPage.surveysList==null?0: NotificationPage.surveysList.size();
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
