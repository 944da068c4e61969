/*
 * Binds one survey or poll row, showing the item with the same read-state indicator rule as
 * NotifyViewHolder but no date.
 */
package com.v6.ui.home.tab4;

import com.ixrodex.aws.R;
import com.v6.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.databinding.V6ItemSuveyBinding;
import com.cyrozo.ixrodex.greendao.Notication;

public class OtherViewHolder extends IViewHolder {
    /**
     * SurveyAdapter reads the current item back from this binding when a row is clicked.
     */
    private final V6ItemSuveyBinding binding;

    public void bind(Notication item) {
        binding.setItem(item);
        if (item.getSource() != null && item.getSource().equals("beaconing")) {
            if (item.getLocal_has_read()) {
                binding.indicator.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.icon_ring_grey));
            } else {
                binding.indicator.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.icon_ring_main));
            }
        } else {
            if (item.getLocal_has_read()) {
                binding.indicator.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.bg_circle_grey));
            } else {
                binding.indicator.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.bg_circle_venue));
            }
        }
        // Applies the bindings at once, so a recycled row does not briefly show its old item.
        binding.executePendingBindings();
    }

    public OtherViewHolder(V6ItemSuveyBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
