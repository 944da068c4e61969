/*
 * Opens a titled screen that shows the back button and hosts one SuggestFragment as its default
 * page. The static toSuggActivity starts it from any Context.
 */
package com.v6.ui.suggest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.v6.BaseTitleActivity;

public class SuggActivity extends BaseTitleActivity{

    public static void toSuggActivity(Context from){
        Intent intent = new Intent(from,SuggActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTitleVM().backBtnVisible.set(true);

        setDefaultFragment(SuggestFragment.newInstance());
    }
}
