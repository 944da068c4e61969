/*
 * Drives a keyword search from the home screen against the stub server and follows the single hit
 * to its detail page. The search button opens a popup, and its text field takes the keyword.
 * Sending the search editor action from that field starts the results screen. The test then checks
 * the listed title, the count line, that the other item is absent and that the logged request
 * carried the keyword, before tapping the result.
 */
package com.v6.ui.news.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cyrozo.ixrodex.R;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.news.detail.NewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.Community;

/** A search typed in the home screen's popup opens the results for the keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void keywordSearchListsTheMatchingNews() {
        HomeActivity home = Community.open();
        CommunityRun.tapShown(home.findViewById(R.id.btn_search));
        // The popup is not in the activity's view tree, so it is taken from the Robolectric
        // application shadow as the latest popup window shown.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText input = popup.getContentView().findViewById(R.id.edit_search);
        input.setText("edge");
        // Sending IME_ACTION_SEARCH to the field submits the keyword, as a keyboard's search key
        // would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        SearchResultActivity result = AppRun.follow(SearchResultActivity.class, 10_000);
        Community.findText(result, "Securing the edge", 15_000);
        // Only one item matches "edge", so the header reads "1 Results Found".
        Community.findText(result, "1 Results Found", 5_000);
        assertFalse(AppRun.visibleTexts(result).contains("Partner program update"));
        // The keyword must reach the server as a query parameter, not only filter the list on
        // screen.
        assertTrue(StubServer.get().requestLog().toString().contains("keyword=edge"));

        // a tap on the result opens the item (the row's picture is the shared transition element)
        CommunityRun.tapShown(Community.findText(result, "Securing the edge", 5_000));
        Community.findText(AppRun.follow(NewsDetailActivity.class, 10_000), "A short video on edge security.", 10_000);
    }
}
