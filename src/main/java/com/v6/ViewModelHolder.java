/*
 * Headless fragment that carries a view model across configuration changes. onCreate turns on
 * retain-instance, so the same fragment object and its field survive activity recreation.
 * createContainer wraps a given model, and getViewModel returns null if none was ever set.
 */
package com.v6;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class ViewModelHolder<VM> extends Fragment {
    private VM mViewModel;

    public static <M> ViewModelHolder createContainer(@NonNull M viewModel){
        ViewModelHolder holder= new ViewModelHolder();
        holder.setViewModel(viewModel);
        return holder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Nullable
    public VM getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@NonNull VM viewModel) {
        mViewModel = viewModel;
    }

}
