package testsupport;

import com.facebook.soloader.SoLoader;
import com.v6.IxroDex;

/**
 * The app as Robolectric hosts it: a JVM has no native-library folder for Fresco's SoLoader to
 * read, so the loader is put in its test mode before the app starts. Nor has it Google Play services:
 * their advertising-id service cannot be bound, as on a device without them (else the Facebook SDK's
 * start-up tasks wait for it for ever, one pool thread per test, until the SDK's pool is full).
 * Everything else is the app's.
 */
public class HostApp extends IxroDex {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        org.robolectric.Shadows.shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }
}
