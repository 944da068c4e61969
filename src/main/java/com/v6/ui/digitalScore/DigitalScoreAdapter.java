/*
 * Renders one questionnaire row per DigitalQuestionEntity. Each holder sets the entity on the item
 * binding and gives its LoopGenerateRadio a generated adapter that makes one radio button per
 * answer. Buttons start checked from each answer's selected flag, and toggling a button writes the
 * flag back. DigitalScoreVM reads those flags when submitting.
 */
package com.v6.ui.digitalScore;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.v6.data.entity.DigitalQuestionEntity;
import com.v6.widget.LoopGenerateRadio;
import com.v6.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.databinding.ItemDigitalScoreBinding;

import java.util.ArrayList;
import java.util.List;

public class DigitalScoreAdapter extends RecyclerView.Adapter<DigitalScoreAdapter.DigitalHolder> {

  private List<DigitalQuestionEntity> mEntities = new ArrayList<>();

  /**
   * Keeps the reference. Answer flags in these entities are changed in place by the row buttons.
   */
  public void setData(List<DigitalQuestionEntity> entities) {
    this.mEntities = entities;
  }

  @Override
  public DigitalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemDigitalScoreBinding binding = ItemDigitalScoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new DigitalHolder(binding.getRoot());
  }

  @Override public void onBindViewHolder(DigitalHolder holder, int position) {
    holder.bind(position);
  }

  @Override public int getItemCount() {
    return mEntities != null ? mEntities.size() : 0;
  }

  class DigitalHolder extends IViewHolder {

    private ItemDigitalScoreBinding mBinding;

    DigitalHolder(View itemView) {
      super(itemView);
      mBinding = DataBindingUtil.getBinding(itemView);
    }

    public void bind(int position) {
      DigitalQuestionEntity mEntity = mEntities.get(position);
      if (mBinding != null) {
        mBinding.setEntity(mEntity);
        // A new radio adapter is made on every bind and closes over this position's entity, so a
        // recycled holder shows the answers of its new question.
        mBinding.loopRadio.setAdapter(new LoopGenerateRadio.GenerateAdapter() {
          @Override
          protected int getItemCount() {
            // A question with a null answer list gets no buttons.
            return mEntity.getAnswers() != null ? mEntity.getAnswers().size() : 0;
          }

          @Override
          protected void bindItem(RadioButton radioButton, int position) {
            DigitalQuestionEntity.AnswersBean bean = mEntity.getAnswers().get(position);
            radioButton.setText(bean.getTitle());
            // Only answers already selected are changed here; other buttons keep whatever state
            // they have.
            if (bean.isSelected()) {
              radioButton.setChecked(bean.isSelected());
            }
            // Attached after the initial check, so restoring the state does not re-enter it. From
            // then on each toggle is copied to the answer's selected flag.
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
              bean.setSelected(isChecked);
            });
          }
        });
      }
    }
  }

}
