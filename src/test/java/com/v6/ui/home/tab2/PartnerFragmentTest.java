/*
 * Logs in, opens tab 2 and waits for two attendees. It then picks "Partner Systems" from the
 * company dialog and checks that the list narrows to the attendee of that company. The test also
 * checks that a request carried the company name, with the space encoded as either %20 or +.
 */
package com.v6.ui.home.tab2;

import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.cyrozo.ixrodex.R;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;

/** The partners tab of a Community meeting. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows whole lists
public class PartnerFragmentTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void partnersTabListsAttendeesAndFiltersByCompany() {
        HomeActivity home = CommunityRun.openCommunity("alice@example.com", "alice123");
        CommunityRun.selectTab(home, 2);
        AppRun.idleUntil("partner list", () -> CommunityRun.pageTexts(home, PartnerFragment.class).contains("Bob Baker")
                && CommunityRun.pageTexts(home, PartnerFragment.class).contains("Carol Chen"), 15_000);

        CommunityRun.tapShown(home.findViewById(R.id.companyDiv));
        AlertDialog companies = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = companies.getListView();
        // Stays -1 if no entry matches; the loop keeps the last matching position.
        int partnerSystems = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Partner Systems".equals(String.valueOf(list.getAdapter().getItem(i)))) partnerSystems = i;
        }
        // No item view is passed; the dialog's click handling gets the position and id.
        list.performItemClick(null, partnerSystems, partnerSystems);

        AppRun.idleUntil("filtered list", () -> !CommunityRun.pageTexts(home, PartnerFragment.class).contains("Bob Baker")
                && CommunityRun.pageTexts(home, PartnerFragment.class).contains("Carol Chen"), 15_000);
        // Both encodings are accepted because a space in a URL can be written as %20 or as +.
        assertTrue(StubServer.get().requestLog().stream().anyMatch(r -> r.contains("Partner%20Systems") || r.contains("Partner+Systems")));
    }
}
