/*
 * Base ViewModel that gathers Rx subscriptions into one CompositeDisposable so subclasses can
 * release them all at once through unSubscribe.
 */
package com.v6;

import android.arch.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseViewModel extends ViewModel{
    private CompositeDisposable mDisposableManager;

    public  BaseViewModel(){
        mDisposableManager=new CompositeDisposable();
    }
    public void subscribe(){

    };
    protected void addDisposable(Disposable... disposable){
        mDisposableManager.addAll(disposable);
    }
    public void unSubscribe(){
        // clear disposes the current entries but leaves the container open, so later addDisposable
        // calls still take effect.
        mDisposableManager.clear();
    };
}
