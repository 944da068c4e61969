import android.app.Activity;

import com.cyrozo.ixrodex.ui.login.LoginActivity;
import com.v6.ui.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;

/**
 * The start command (README): starts the backend stand-in with its seed, boots the app from its
 * launcher activity, logs in as the seed user given by -Dlaunch.user/-Dlaunch.password, and prints
 * each screen the app reaches. It does only the host's part: it starts what the app asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() {
        AppRun.startServer();
        try {
            String user = System.getProperty("launch.user", "alice@example.com");
            String password = System.getProperty("launch.password", "alice123");
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            print(AppRun.launch(LaunchActivity.class, null));
            Activity screen = AppRun.follow(LoginActivity.class, 20_000);
            print(screen);
            AppRun.loginStep(screen, user);
            AppRun.idleFor(2_000);
            print(screen);
            AppRun.loginStep(screen, password);
            for (int i = 0; i < 5; i++) {
                Activity next = AppRun.followAny(10_000);
                if (next == null) break;
                print(next);
            }
        } finally {
            StubServer.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        for (String text : AppRun.visibleTexts(activity)) System.out.println("   " + text);
    }
}
