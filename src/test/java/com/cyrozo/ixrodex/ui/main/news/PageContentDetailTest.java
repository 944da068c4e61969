package com.cyrozo.ixrodex.ui.main.news;

import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.main.MainPageTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;

/** C20: the old news detail from the overview: like and comment. */
@RunWith(RobolectricTestRunner.class)
public class PageContentDetailTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    static String news(String id) {
        for (com.google.gson.JsonElement e : StubServer.get().state().arr("news")) {
            com.google.gson.JsonObject o = e.getAsJsonObject();
            if (id.equals(o.get("id").getAsString())) return o.toString();
        }
        return "";
    }

    @Test
    public void likeAndCommentOnANewsItem() {
        MainActivity main = MainPageTest.openMeeting();
        View title = MainPageTest.findText(main.getWindow().getDecorView(), "Welcome to the Meeting", 15_000);
        MainPageTest.rowOf(title).performClick();
        AppRun.idleUntil("detail page", () -> main.findViewById(R.id.tabLayout) != null
                && ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount() == 3, 10_000);
        TabLayout tabs = main.findViewById(R.id.tabLayout);

        ((View) tabs.getTabAt(0).getCustomView()).performClick();
        AppRun.idleUntil("like stored", () -> news("nm1").contains("u4"), 10_000);

        ((View) tabs.getTabAt(1).getCustomView()).performClick();
        AppRun.idleFor(100);
        View page = (View) tabs.getParent();
        ((EditText) page.findViewById(R.id.post_content)).setText("Looking forward to it");
        page.findViewById(R.id.send).performClick();
        AppRun.idleUntil("comment stored", () -> news("nm1").contains("Looking forward to it"), 10_000);
        assertTrue(tabs.getVisibility() == View.VISIBLE);
    }
}
