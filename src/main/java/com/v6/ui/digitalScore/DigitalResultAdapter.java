/*
 * Renders result rows. Each row inflates an item binding, and its holder sets the row's
 * DigitalResultVo on that binding. setData keeps the given list reference, and the caller must
 * call notifyDataSetChanged afterwards.
 */
package com.v6.ui.digitalScore;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v6.data.entity.DigitalResultVo;
import com.v6.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.databinding.ItemDigitalResultBinding;

import java.util.ArrayList;
import java.util.List;

public class DigitalResultAdapter extends RecyclerView.Adapter<DigitalResultAdapter.DigitalHolder> {

  private List<DigitalResultVo> mResultVos = new ArrayList<>();

  /**
   * Keeps the reference rather than a copy. A null list is allowed and yields zero rows.
   */
  public void setData(List<DigitalResultVo> mResultVos) {
    this.mResultVos = mResultVos;
  }

  @Override
  public DigitalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemDigitalResultBinding binding = ItemDigitalResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new DigitalHolder(binding.getRoot());
  }

  @Override public void onBindViewHolder(DigitalHolder holder, int position) {
    holder.bind(position);
  }

  @Override public int getItemCount() {
    return mResultVos != null ? mResultVos.size() : 0;
  }

  class DigitalHolder extends IViewHolder {
    private ItemDigitalResultBinding mBinding;

    DigitalHolder(View itemView) {
      super(itemView);
      // Recovers the binding created by inflate in onCreateViewHolder from its root view.
      mBinding = DataBindingUtil.getBinding(itemView);
    }

    public void bind(int position) {
      DigitalResultVo vo = mResultVos.get(position);
      if (mBinding != null) {
        mBinding.setVo(vo);
      }
    }
  }

}
