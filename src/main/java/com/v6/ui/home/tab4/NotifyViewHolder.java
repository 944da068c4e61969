/*
 * Binds one notification row, showing the item, a reformatted send time and a read-state
 * indicator.
 */
package com.v6.ui.home.tab4;

import android.databinding.DataBindingUtil;
import android.view.View;

import pellara.widget.utils.CAppTime;

import com.ixrodex.aws.R;
import com.v6.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.databinding.V6ItemNotiysBinding;
import com.cyrozo.ixrodex.greendao.Notication;

/**
 * 针对消息（清除）列表项
 */
public class NotifyViewHolder extends IViewHolder {
    public V6ItemNotiysBinding binding;

    public NotifyViewHolder(View itemView) {
        super(itemView);
        // Expects itemView to be the root of a view inflated through data binding, as
        // NotificationAdapter does; the existing binding is looked up, not created.
        binding = DataBindingUtil.getBinding(itemView);
    }

    public void bind(Notication notication) {
        binding.setItem(notication);
        // Rewrites the stored text from pattern yyyy-MM-dd HH:mm:ss into month name, day, year and
        // 12-hour time.
        String dataTxt = CAppTime.covertCustom(notication.getSentDateTime(), "yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy hh:mm a", false);
        binding.date.setText(dataTxt);

        // Beaconing items get ring icons and others get circles; each turns grey once read
        // locally.
        if (notication.getSource() != null && notication.getSource().equals("beaconing")) {
            if (notication.getLocal_has_read()) {
                binding.indicator.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.icon_ring_grey));
            } else {
                binding.indicator.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.icon_ring_main));
            }
        } else {
            if (notication.getLocal_has_read()) {
                binding.indicator.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.bg_circle_grey));
            } else {
                binding.indicator.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.bg_circle_venue));
            }
        }
        // Applies the bindings now rather than on the next frame, so a recycled row never shows
        // its previous item.
        binding.executePendingBindings();
    }
}
