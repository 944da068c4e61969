package testsupport;

import com.facebook.soloader.SoLoader;
import com.v6.IxroDex;

/**
 * The app as Robolectric hosts it: a JVM has no native-library folder for Fresco's SoLoader to
 * read, so the loader is put in its test mode before the app starts. Everything else is the app's.
 */
public class HostApp extends IxroDex {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
