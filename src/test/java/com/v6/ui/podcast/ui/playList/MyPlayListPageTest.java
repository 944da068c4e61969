/*
 * Walks the app from sign-in through the drawer's podcast entry to one series' album, adds both of
 * its episodes to the playlist, then opens the playlist page and removes one row. Each wait checks
 * the stub server's stored playlist, read by playlist(), not just the screen, so a tap counts only
 * once its request has reached the server. The album is finished so the podcasts screen is in
 * front again for its playlist tab. lists and collect walk the whole view tree, because two pages
 * of that screen each hold a list with the same id.
 */
package com.v6.ui.podcast.ui.playList;


import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.cyrozo.ixrodex.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.podcast.ui.PodcastActivity;
import com.v6.ui.podcast.ui.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** Episodes added from the album show in the playlist, where one is removed again. */
@RunWith(RobolectricTestRunner.class)
public class MyPlayListPageTest {

    /**
     * Each test starts its own stub server and stops it afterwards, so a playlist stored by one
     * run is gone in the next.
     */
    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void addedEpisodesAreListedAndRemoveTakesOneOff() {
        Activity home = MeetingPath.open("alice@example.com", "alice123", "Partner Community", HomeActivity.class);
        MeetingPath.serviceBindable(com.v6.ui.podcast.MusicService.class);
        // the download library's provider, which the merged manifest installs, hands it the context
        org.robolectric.Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        CommunityRun.openDrawer(home);
        CommunityRun.tapShown(home.findViewById(R.id.podcast_item));
        PodcastActivity podcasts = AppRun.follow(PodcastActivity.class, 10_000);
        AppRun.idleUntil("series", () -> AppRun.visibleTexts(podcasts).contains("Networking Trends"), 10_000);
        MeetingPath.click(podcasts, "Networking Trends");
        Activity album = AppRun.follow(AlbumActivity.class, 10_000);
        RecyclerView episodes = album.findViewById(R.id.pod_album_list);
        // Waiting for exactly two rows means the seeded series has two episodes; both rows are
        // then tapped by index.
        AppRun.idleUntil("episodes", () -> episodes.getChildCount() == 2, 10_000);
        CommunityRun.tapShown(episodes.getChildAt(0).findViewById(R.id.btn_add));
        AppRun.idleUntil("first added", () -> playlist().size() == 1, 10_000);
        AppRun.idleFor(300);
        CommunityRun.tapShown(episodes.getChildAt(1).findViewById(R.id.btn_add));
        AppRun.idleUntil("second added", () -> playlist().size() == 2, 10_000);
        // Finishing the album brings PodcastActivity back to the front, where the my tab is tapped
        // next.
        album.finish();

        CommunityRun.tapShown(podcasts.findViewById(R.id.my));
        AppRun.idleUntil("playlist", () -> AppRun.visibleTexts(podcasts).contains("Networking trends, episode 2"), 10_000);
        // findViewById returns the first match in tree order, which may be the hidden page's list;
        // the loop below swaps in the one that is shown.
        RecyclerView list = podcasts.findViewById(R.id.pod_list);
        // both pages hold a pod_list: the playlist's is the one shown
        for (RecyclerView r : lists(podcasts)) if (r.isShown()) list = r;
        // A final copy is needed because list is reassigned in the loop and the lambdas below
        // capture the variable.
        final RecyclerView shown = list;
        AppRun.idleUntil("rows", () -> shown.getChildCount() == 2, 10_000);
        // each row tells when it was added: just now, not when the episode came out (days ago)
        String added = ((android.widget.TextView) shown.getChildAt(0).findViewById(R.id.added_since)).getText().toString();
        // The pattern accepts "Added now" or a number with m or h, such as "Added 5m"; a value
        // counted in days, like "Added 3d", fails.
        org.junit.Assert.assertTrue(added, added.matches("Added (now|\\d+[mh])"));
        CommunityRun.tapShown(shown.getChildAt(0).findViewById(R.id.btn_remove));
        // Both conditions must hold: one entry left on the server and one row left in the shown
        // list.
        AppRun.idleUntil("removed", () -> playlist().size() == 1 && shown.getChildCount() == 1, 10_000);
    }

    /**
     * Collects every RecyclerView with the pod_list id under the window's decor view, in
     * depth-first order.
     */
    private static java.util.List<RecyclerView> lists(Activity a) {
        java.util.List<RecyclerView> out = new java.util.ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(android.view.View v, java.util.List<RecyclerView> out) {
        // A RecyclerView is itself a ViewGroup, so after the id check its own rows are searched as
        // well.
        if (v instanceof RecyclerView && v.getId() == R.id.pod_list) out.add((RecyclerView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Reads user u1 through the server's read; with no playlist key it returns an empty array, so
     * size() is 0 before the first add instead of failing.
     */
    private static JsonArray playlist() {
        JsonObject user = StubServer.get().read(st -> st.userById("u1"));
        return user.has("playlist") ? user.getAsJsonArray("playlist") : new JsonArray();
    }
}
