package pellara.widget.ui;

import android.net.Uri;

import com.facebook.common.util.UriUtil;

public class FrescoHelp {

    private FrescoHelp() {
    }

    /**
     * The Fresco uri of a drawable or mipmap of the app, "res:///<id>".
     */
    public static Uri resId2Uri(int resId) {
        return new Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(String.valueOf(resId))
                .build();
    }
}
