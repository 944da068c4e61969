package com.cyrozo.ixrodex.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrozo.ixrodex.FeartureManager;
import com.cyrozo.ixrodex.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** The rules the old UI's activity stream rests on: paging with its footer, and like toggling. */
@RunWith(RobolectricTestRunner.class)
public class StreamRulesTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * A full page (20) means more may follow: the footer says it is loading and a scroll to the
     * end asks for the next page, which is added after the first. After the last page the footer
     * stays, saying there is no more, as FeartureManager's footer rule says for this build.
     */
    @Test
    public void streamPagesOnScrollAndKeepsItsFooterAtTheEnd() {
        JsonArray feeds = StubServer.get().state().arr("feeds");
        for (int i = 0; i < 21; i++) {
            JsonObject f = feeds.get(1).getAsJsonObject().deepCopy();
            f.addProperty("_id", "fp" + i);
            f.addProperty("content", "Older post " + i);
            f.addProperty("timestamp", String.format("2000-01-01 00:00:%02d", i));
            feeds.add(f);
        }
        MainActivity main = MainPageTest.openMeeting();
        MeetingPath.drawer(main, R.id.activity_steam);
        AdapterStream rows = MainPage.getInstance().getmAdapter();
        AppRun.idleUntil("first page", () -> rows.getBasicItemCount() == 20, 15_000);
        assertTrue(rows.hasMoreData());
        assertEquals(21, rows.getItemCount());

        RecyclerView list = main.findViewById(R.id.main_page_stream_list);
        AppRun.idleUntil("second page", () -> {
            list.scrollBy(0, 400);
            return rows.getBasicItemCount() == 23;
        }, 20_000);
        assertTrue(StubServer.get().requestLog().toString().contains("index=1&pageSize=20"));
        assertEquals("Older post 0", rows.getItem(22).getContent());
        assertFalse(rows.hasMoreData());
        assertTrue(FeartureManager.isAlwaysShowStreamFooter());
        AppRun.idleUntil("footer at the end", () -> {
            list.scrollBy(0, 400);
            return MeetingPath.find(list, "No more data") != null;
        }, 10_000);
    }

    /**
     * The heart is filled only for the viewer's own like. A tap flips it and the count at once,
     * without waiting for the server: with the server out of reach the flip stays and the heart
     * still takes taps.
     */
    @Test
    public void likeFlipsAtOnceEvenWhenTheServerIsOutOfReach() {
        MainActivity main = MainPageTest.openMeeting();
        MeetingPath.drawer(main, R.id.activity_steam);
        View row = MainPageTest.rowOf(MainPageTest.findText(main.getWindow().getDecorView(), "Great keynote this morning!", 15_000));
        // alice likes f1, dave (the viewer) does not
        assertEquals(R.mipmap.icon_like, heart(row));
        assertEquals("1", ((TextView) row.findViewById(R.id.likeTxt)).getText().toString().trim());

        StubServer.stop();
        CommunityRun.tapShown(row.findViewById(R.id.likeImg));
        AppRun.idleUntil("heart takes taps", () -> MainPageTest.rowOf(MainPageTest.find(
                main.getWindow().getDecorView(), "Great keynote this morning!")).findViewById(R.id.likeImg).isClickable(), 15_000);
        View again = MainPageTest.rowOf(MainPageTest.find(main.getWindow().getDecorView(), "Great keynote this morning!"));
        assertEquals(R.mipmap.heart_hl_2x, heart(again));
        assertEquals("2", ((TextView) again.findViewById(R.id.likeTxt)).getText().toString().trim());
    }

    /** A like redraws its own row alone, in place: a video in the stream plays on, unloaded. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows whole lists
    public void likeLeavesTheStreamsVideoPlaying() {
        JsonObject video = StubServer.get().state().arr("feeds").get(1).getAsJsonObject().deepCopy();
        String newest = StubServer.get().state().arr("feeds").get(0).getAsJsonObject().get("timestamp").getAsString();
        video.addProperty("timestamp", newest.substring(0, newest.length() - 2) + "30");
        video.addProperty("_id", "fv");
        video.addProperty("type", "mVideo");
        video.addProperty("content", "Keynote replay");
        video.addProperty("targetUrl", "https://video.example/keynote");
        StubServer.get().state().arr("feeds").add(video);
        MainActivity main = MainPageTest.openMeeting();
        MeetingPath.drawer(main, R.id.activity_steam);
        View videoRow = MainPageTest.rowOf(MainPageTest.findText(main.getWindow().getDecorView(), "Keynote replay", 15_000));
        WebView web = videoRow.findViewById(R.id.videoView);
        assertEquals("https://video.example/keynote", shadowOf(web).getLastLoadedUrl());
        int[] loads = {0};
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loads[0]++;
            }
        });

        for (String post : new String[]{"Great keynote this morning!", "Keynote replay"}) {
            View heart = MainPageTest.rowOf(MainPageTest.find(main.getWindow().getDecorView(), post)).findViewById(R.id.likeImg);
            CommunityRun.tapShown(heart);
            AppRun.idleUntil("heart takes taps", () -> MainPageTest.rowOf(MainPageTest.find(
                    main.getWindow().getDecorView(), post)).findViewById(R.id.likeImg).isClickable(), 15_000);
            View row = MainPageTest.rowOf(MainPageTest.find(main.getWindow().getDecorView(), post));
            assertEquals(R.mipmap.heart_hl_2x, heart(row));
            assertEquals(web, MainPageTest.rowOf(MainPageTest.find(main.getWindow().getDecorView(), "Keynote replay"))
                    .findViewById(R.id.videoView));
            assertEquals(0, loads[0]);
        }
    }

    private static int heart(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.likeImg)).getDrawable()).getCreatedFromResId();
    }
}
