/*
 * After an activity is recreated, shows only the last non-null fragment in the support manager's
 * list and hides every other one, all in a single committed transaction.
 */
package com.v6;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public class FragmentHelper {
    public static void activityRestoreFixed(AppCompatActivity fragmentActivity){
        List<Fragment> fragments=fragmentActivity.getSupportFragmentManager().getFragments();
       if (fragments!=null&&fragments.size()>0){
           boolean isResume=false;
           FragmentTransaction transation= fragmentActivity.getSupportFragmentManager().beginTransaction();
           // The loop walks from the end, so the most recently added fragment is shown; null slots
           // are skipped and do not take the shown slot.
           for (int i=fragments.size() -1;i>=0;i--){
               if (fragments.get(i)==null)continue;
               if (isResume==false){
                   isResume=true;
                   transation.show(fragments.get(i));

               }else {
                   transation.hide(fragments.get(i));

               }
           }
           transation.commit();
       }
    }
}
