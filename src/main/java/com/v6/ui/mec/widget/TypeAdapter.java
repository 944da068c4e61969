/*
 * Drives a RecyclerView over a mixed list by using each item class's ProvideType layout id as its
 * view type. The constructor indexes binders by the id on their own class. onCreateViewHolder
 * inflates the layout named by that id and asks the matching binder for a holder, and
 * onBindViewHolder looks the binder up again to fill it. Every item and binder class must carry
 * ProvideType, and each item's id needs a binder.
 */
package com.v6.ui.mec.widget;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> mListItems = new ArrayList<>();
    private final SparseArray<TypeViewBinder> mTypeBinders = new SparseArray<>();

    public TypeAdapter(List<Object> listItems, List<? extends TypeViewBinder> binders) {
        mListItems = listItems;
        for (TypeViewBinder binder : binders) {
            // The SparseArray keys are layout ids, so a later binder with the same id replaces the
            // earlier one.
            mTypeBinders.append(getProvideType(binder.getClass()), binder);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return getProvideType(mListItems.get(position).getClass());
    }

    @Override
    public int getItemCount() {
        return mListItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is itself a layout resource id, so it can be inflated directly.
        View itemView = inflater.inflate(viewType, parent, false);
        return mTypeBinders.get(viewType).provideViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object data = mListItems.get(position);
        int viewType = getProvideType(data.getClass());
        mTypeBinders.get(viewType).bindView(holder, position, data);
    }

    private int getProvideType(Class<?> dataClass) {
        // Without the annotation, getAnnotation returns null and the next line throws.
        ProvideType annotation = dataClass.getAnnotation(ProvideType.class);
        return annotation.typeId();
    }


}
