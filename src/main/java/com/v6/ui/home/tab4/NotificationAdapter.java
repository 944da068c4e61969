/*
 * Shows the plain notifications list, where each row can be opened, or slid aside and deleted.
 * NotificationVm builds one instance, fills it with setData and swaps it into the shared
 * RecyclerView, and rows are NotifyViewHolders bound from mList. Opening a row navigates, asks the
 * server to mark the item read, then records the read flag locally through the repository.
 * Deleting drops the item from mList and from the repository. The OnLoading callback passed in is
 * told when the read request starts and ends.
 */
package com.v6.ui.home.tab4;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.v6.data.source.notification.NotificationRepository;
import com.v6.ui.Navigator;
import com.v6.ui.notification.notification.source.NotificationApi;
import com.v6.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6ItemNotiysBinding;
import com.cyrozo.ixrodex.greendao.Notication;

import java.util.ArrayList;
import java.util.List;

/**
 * (删除功能的)通知列表
 */
public class NotificationAdapter extends RecyclerView.Adapter<IViewHolder> {

    /**
     * Replaced wholesale by setData, so remove and removeAll change whatever list the caller
     * passed in.
     */
    private List<Notication> mList = new ArrayList();
    private final NotificationRepository repository;
    private OnLoading onLoading;

    public NotificationAdapter(NotificationRepository repository,@NonNull OnLoading onLoading) {
        this.repository = repository;
        this.onLoading = onLoading;
    }

    public void setData(List<Notication> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void remove(int position){
        // Positions at or past the end are ignored, e.g. position 3 on a 3-item list does nothing.
        if (position<mList.size()){
            mList.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        }
    }

    public void removeAll() {
        mList.clear();
        notifyDataSetChanged();
    }

    public Notication getItem(int position) {
        return mList.get(position);
    }

    @Override
    public IViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        V6ItemNotiysBinding itemNotiysBinding = V6ItemNotiysBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);

        return new NotifyViewHolder(itemNotiysBinding.getRoot());
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        final NotifyViewHolder notifyHolder = (NotifyViewHolder) holder;
        NotificationAdapter adapter = this;

        notifyHolder.binding.contentBody.setOnClickListener(view -> {
            final Notication item = adapter.getItem(position);
            // Logs the open with the item id, then navigates by the item's link type and target
            // before the read request is sent, so the next screen does not wait for it.
            Metric.init().viewPage("c_notifications_response", item.getId()).commit();
            Navigator.GO().start(holder.itemView.getContext(), item.getLinkType(), item.getLinkTo());
            // The local read flag is set however the request ends: by the subscriber on success,
            // or in doOnError on failure. Loading is switched off on both paths, so the indicator
            // greys and the spinner closes either way.
            new NotificationApi().
                    readNotification(item.getId())
                    .doOnSubscribe(disposable -> adapter.onLoading.onLoading(true))
                    .doOnSuccess(b -> adapter.onLoading.onLoading(false))
                    .doOnError(e -> {
                        adapter.onLoading.onLoading(false);
                        adapter.updateLocal(item);
                    })
                    .subscribe(b -> adapter.updateLocal(item), Throwable::printStackTrace);
        });
        // The menu revealed by sliding a row deletes that row.
        notifyHolder.binding.layoutMenu.setOnClickListener(view -> adapter.onItemRemove(position));
        notifyHolder.bind(mList.get(position));
    }

    /**
     * Marks the item read, saves it, then redraws every row so its indicator changes.
     */
    private void updateLocal(Notication notication) {
        notication.setLocal_has_read(true);
        repository.updateNotification(notication);
        notifyDataSetChanged();
    }

    /**
     * Takes the item before removing it, because remove shifts the later rows and the id is still
     * needed for the repository.
     */
    public void onItemRemove(int position) {
        if (position < 0) return;
        Notication notication = getItem(position);
        if (notication != null) {
            remove(position);
            repository.remove(notication.getId());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    interface OnLoading {
        void onLoading(Boolean loading);
    }
}
