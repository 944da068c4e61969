// Stand-in for the Echoss SDK (com.echoss.EchossActivity): the vendor's stamp screen, here a plain empty screen.
package com.echoss;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

public class EchossActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, EchossActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Echoss");
        setContentView(new FrameLayout(this));
    }
}
