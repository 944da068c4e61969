/*
 * Shows the notification list kept in the static NotificationPage.meetings and handles row taps
 * and removal. Each new adapter registers itself as the instance returned by getInstance, which
 * ItemRemoveHelp uses for swipe removal. A tap first records a metric and loads the local database
 * record for the current user. It then asks the server to mark the notification read and runs
 * onReadItem whether that call succeeds or fails. onReadItem adjusts pending counts, saves the
 * read flag and reopens MainActivity with the notification's link details. remove asks the server
 * to delete the item in the background and drops it from the local list at once.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pellara.widget.log.L;
import pellara.widget.utils.CAppTime;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.ui.WebActivity;
import com.cyrozo.ixrodex.ui.main.MainActivity;

public class NotificationAdapter extends RecyclerView.Adapter{
    /**
     * Overwritten by each constructor, so only the most recently created adapter can be reached
     * through getInstance.
     */
    private static NotificationAdapter reference=null;
    private MainActivity mainActivity;
    public NotificationAdapter(){
        reference=this;
        // The activity is captured once at construction and used for loading indicators and for
        // holding subscriptions.
        mainActivity = MainActivity.getmActivityRef();
    }

    public static NotificationAdapter getInstance(){
        return reference;
    }

    private NotificationApi notificationApi = new NotificationApi();

    public void remove(int index){

        // The item is read before it is taken out of the list so its id is still available for the
        // server call; an out-of-range index throws here.
        final Notication noticationOut = NotificationPage.meetings.get(index);
        /**
         * 前台删除掉，然后后台再去删除掉数据库里的notification
         */
        mainActivity.addDisposable(
                notificationApi.deleteNotification(noticationOut.getId())
                        .subscribe(ret->{

                        }, Throwable::printStackTrace)
        );
        // Local removal does not wait for the server; the delete result is ignored and a failure
        // is only printed.
        NotificationPage.meetings.remove(index);


        notifyItemRemoved(index);
        // The full refresh rebinds every row, so click listeners that captured a bind-time
        // position get positions that match the shortened list.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noti_notification,parent,false);
        return new Vholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Vholder th = (Vholder)holder;
        // With no data the row is left unbound and keeps whatever it showed before.
        if(NotificationPage.meetings==null || NotificationPage.meetings.isEmpty())//当数据库的信息
            return;//可能会出现Index: 0, Size: 0
        final Notication tmp = NotificationPage.meetings.get(position);
        th.name.setText(NotificationPage.meetings.get(position).getName());
        th.name.setMaxLines(10);
        th.date.setText(CAppTime.covertCustom(NotificationPage.meetings.get(position).getSentDateTime(),null,null,false));
        th.message.setText(NotificationPage.meetings.get(position).getMessage());

        th.contentBody.setOnClickListener(v->{
            Metric.init().clickAction("c_notifications_response",tmp.getId(),null).commit();
            // The lookup uses the notification id and the current user's email; if no local record
            // exists, the tap only records the metric.
            final Notication DbDao = OldIxroDex.getApplication().getNoticationByUUid(tmp.getId(), OldIxroDex.getApplication().getCurrentUser().getUseremail());
            if(DbDao!=null){
                /**
                 * 通知设为已读
                 */
                mainActivity.addDisposable(
                        new com.v6.ui.notification.notification.source.NotificationApi().readNotification(tmp.getId())
                        .doOnSubscribe(disposable -> mainActivity.showLoading(false))
                        .doOnSuccess(ret->{
                            mainActivity.closeLoading();
                        })
                        .doOnError(e->{
                            mainActivity.closeLoading();
                            //当网络请求失败后，为了不放弃用户的点击意愿，本地继续模式
                            onReadItem(tmp,v,DbDao);
                        })
                        .subscribe(ret->{
                            onReadItem(tmp,v,DbDao);
                        }, Throwable::printStackTrace)
                );
            }

        });
        // Captures the bind-time position, relying on the full refresh in remove to rebind rows
        // with current positions.
        th.layoutMenu.setOnClickListener(v->remove(position));
        // Notifications from the "beaconing" source use ring icons and all others use circles; in
        // both cases grey marks a read item.
        if(tmp.getSource()!=null && tmp.getSource().equals("beaconing")){

            if(tmp.getIsRead()){
                th.indicator.setImageResource(R.drawable.icon_ring_grey);
            }else{
                th.indicator.setImageResource(R.drawable.icon_ring_main);
            }

        }else
        {

            if(tmp.getIsRead()){
                th.indicator.setImageResource(R.drawable.bg_circle_grey);
            }else{
                th.indicator.setImageResource(R.drawable.bg_circle_venue);
            }

        }
    }



    private void onReadItem(Notication tmp,View v,Notication DbDao){
        // Pending counts drop only on the first read, so tapping an already read item does not
        // lower them again.
        if (!tmp.getIsRead()) {//需要修改待处理数量
            NotificationPage.getInstance().decNotiCnt();
            if ("p_notifications_polls".equals(tmp.getLinkType())) {
                NotificationPage.getInstance().decPollCntOnly();/*修改减少 poll的待回复数量*/
            } else if ("p_surveys".equals(tmp.getLinkType())) {
                syncSurvey(tmp);/*修改减少 Survey待回复数据*/
            }
        }
        if ("p_surveys".equals(tmp.getLinkType())) {

                // For surveys, WebActivity is given an action that marks the notification
                // completed ("1") in both the database and memory; it is registered on every tap,
                // read or not.
                WebActivity.Companion.setExtAction(() -> {
                    Notication notication = OldIxroDex.getApplication().getNoticationByUUid(tmp.getId(), OldIxroDex.getApplication().getCurrentUser().getUseremail());
                    notication.setCompleted("1");
                    tmp.setCompleted("1");
                    OldIxroDex.getApplication().DBSession().update(notication);
                    return false;
                }
            );
        }

        // The in-memory and database copies are both marked read, and the refresh switches the
        // row's indicator to the grey icon.
        DbDao.setIsRead(true);
        tmp.setIsRead(true);
        notifyDataSetChanged();
        OldIxroDex.getApplication().DBSession().update(DbDao);
        // For poll notifications, also refreshes the Polls and Survey adapters when they exist.
        if ("p_notifications_polls".equals(tmp.getLinkType())) {
            if (PollsAdapter.getInstance() != null) {
                PollsAdapter.getInstance().notifyDataSetChanged();
            }
            if (SurveyAdapter.getSurveyAdapter() != null) {
                SurveyAdapter.getSurveyAdapter().notifyDataSetChanged();
            }
        }

        L.showLog("linkto:::"+tmp.getLinkTo());
        // Reopens MainActivity as if from a push, passing the link type, id, title, link, current
        // meeting id and survey completion state.
        Intent intent = new Intent(v.getContext(), MainActivity.class);
        intent.putExtra("intent_type", "from_push");
        intent.putExtra("pagePath", tmp.getLinkType());
        intent.putExtra("pid", tmp.getId());
        intent.putExtra("title", tmp.getName());
        intent.putExtra("link", tmp.getLinkTo());
        intent.putExtra("mid", MainActivity.getMeetingId());
        intent.putExtra("surveyCompleted", tmp.getCompleted());
        v.getContext().startActivity(intent);
    }

    /**
     * Lowers the pending survey count and marks the first survey with the same id as read, saving
     * it to the database.
     */
    private void syncSurvey(Notication tmp) {//fix Count：Survey
        NotificationPage.getInstance().decSurveyCntOnly();
        for (int i = 0; i < NotificationPage.surveysList.size(); ++i) {
            if (NotificationPage.surveysList.get(i).getId().equals(tmp.getId())) {
                NotificationPage.surveysList.get(i).setIsRead(true);
                OldIxroDex.getApplication().DBSession().update(NotificationPage.surveysList.get(i));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return NotificationPage.meetings.size();
    }

    /**
     * Caches the row's views once per inflated layout; the name id comes from com.ixrodex.aws.R,
     * the rest from the app's own R.
     */
    private  class Vholder extends RecyclerView.ViewHolder{
        TextView name;
        TextView date;
        TextView message;
        SimpleDraweeView indicator;
        View contentBody;
        View layoutMenu;

        public Vholder(View view){
            super(view);
            name=(TextView)view.findViewById(com.ixrodex.aws.R.id.name);
            date=(TextView)view.findViewById(R.id.date);
            message=(TextView)view.findViewById(R.id.message);
            indicator=(SimpleDraweeView) view.findViewById(R.id.indicator);
            contentBody = view.findViewById(R.id.content_body);
            layoutMenu=view.findViewById(R.id.layout_menu);
        }
    }
}
