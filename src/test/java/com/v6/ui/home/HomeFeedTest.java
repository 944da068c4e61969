package com.v6.ui.home;

import static org.junit.Assert.assertTrue;

import com.cyrozo.ixrodex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.Community;

/** C1: the community feed of HomeActivity's first tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void feedShowsNewsAndStickyContent() {
        HomeActivity home = Community.open();
        Community.findText(home, "Partner program update", 20_000);
        Community.findText(home, "Welcome to the community", 10_000);
        String log = StubServer.get().requestLog().toString();
        assertTrue(log, log.contains("/m/news/") && log.contains("/m/sticky-contents/"));
    }
}
