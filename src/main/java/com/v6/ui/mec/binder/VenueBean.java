/*
 * Wraps one V62Venue as a tree row item and forwards its name, description, list image and two
 * subtitles to VenueViewBinder. It also carries a flag that tells the binder whether to show the
 * expand arrow. The flag is fixed at construction, since its setter is private.
 */
package com.v6.ui.mec.binder;

import com.ixrodex.aws.R;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.ui.test.V62Meeting;
import com.v6.widget.treeView.LayoutItemType;

@ProvideType(typeId = R.layout.v6_item_mec_venue)
public class VenueBean implements LayoutItemType {
    private V62Meeting.V62Venue mVenue;
    private boolean isShowRotate =false;

    public VenueBean(V62Meeting.V62Venue venue) {
        mVenue = venue;
    }



    private void setShowRotate(boolean showRotate) {
        isShowRotate = showRotate;
    }

    public boolean isShowRotate() {
        return isShowRotate;
    }

    /**
     * Use this form to show the arrow; the one-argument constructor leaves the flag false. Every
     * getter reads the venue, so it must not be null.
     */
    public VenueBean(V62Meeting.V62Venue venue, boolean isShowRotate) {
        this(venue);
        setShowRotate(isShowRotate);
    }


    public String getTitle() {
        return mVenue.getName();
    }

    public String getDescription() {
        return mVenue.getDescription();
    }

    public String getImageUrl() {
        return mVenue.getListImage();
    }


    public String getSubTitle1() {
        return mVenue.getVenueSubtitle1();
    }
    public String getSubTitle2() {
        return mVenue.getVenueSubtitle2();
    }


    public V62Meeting.V62Venue getmVenue() {
        return mVenue;
    }


    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_venue;
    }
}
