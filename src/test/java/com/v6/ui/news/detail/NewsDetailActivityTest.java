/*
 * A single Robolectric test: from the community home it finds "Securing the edge" in the feed's
 * list, taps it and waits for the news detail to show that title, then checks that "News" is among
 * the page's visible texts and that the web view holding the body is visible.
 */
package com.v6.ui.news.detail;

import static org.junit.Assert.assertTrue;

import com.cyrozo.ixrodex.R;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.Community;

/** A feed item opens the news detail with its body. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void feedItemOpensItsDetail() {
        HomeActivity home = Community.open();
        // findInList searches within the feed's recycler view, waiting up to 20 s for the item.
        CommunityRun.tapShown(Community.findInList(home, home.findViewById(R.id.recylerView), "Securing the edge", 20_000));
        NewsDetailActivity detail = AppRun.follow(NewsDetailActivity.class, 10_000);
        Community.findText(detail, "Securing the edge", 10_000);
        List<String> texts = AppRun.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("News"));
        // The body is shown in a WebView, so its visibility stands in for the body being
        // displayed.
        assertTrue(detail.findViewById(R.id.webView).getVisibility() == android.view.View.VISIBLE);
    }
}
