package pellara.widget.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InterNetUtils {

    private InterNetUtils() {
    }

    /**
     * True when the device has an active, connected network. A null context reports false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
