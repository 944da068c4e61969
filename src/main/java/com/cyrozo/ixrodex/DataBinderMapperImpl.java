/*
 * Picks and constructs the data binding object for each of this module's layouts, given a layout
 * resource id and one or more inflated root views. A static SparseIntArray first turns the
 * resource id into a local number from 1 to 136. A switch on that number then checks that the root
 * view's tag equals the string expected for that layout, and only then calls the matching binding
 * constructor. A lookup result of 0 means the id is not in this table, and the method returns
 * null. Two nested holder classes supply the reverse tables: tag string to resource id, and
 * binding-variable number to variable name. collectDependencies returns two further mapper
 * instances from other packages.
 */
package com.cyrozo.ixrodex;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.databinding.ActivityConciergeBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityDigitalResultBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityDigitalScoreBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityMeetingBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityMeridianMapBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityTestBeaconBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityTestNotificationUiBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityTestTimezoneBindingImpl;
import com.cyrozo.ixrodex.databinding.AgendaDetailFragmentBindingImpl;
import com.cyrozo.ixrodex.databinding.AgendaItemBindingImpl;
import com.cyrozo.ixrodex.databinding.AgendaItemDateBindingImpl;
import com.cyrozo.ixrodex.databinding.AgendaItemGroupBindingImpl;
import com.cyrozo.ixrodex.databinding.AgendaListFragmentBindingImpl;
import com.cyrozo.ixrodex.databinding.AgendaMenuItemBindingImpl;
import com.cyrozo.ixrodex.databinding.DialogBottomPickerBindingImpl;
import com.cyrozo.ixrodex.databinding.FollowersPageBindingImpl;
import com.cyrozo.ixrodex.databinding.ForgotpwdActivityBindingImpl;
import com.cyrozo.ixrodex.databinding.FragmentOverviewPart1BindingImpl;
import com.cyrozo.ixrodex.databinding.IncludeAgendaSearchFilterBindingImpl;
import com.cyrozo.ixrodex.databinding.ItemAuthorBindingImpl;
import com.cyrozo.ixrodex.databinding.ItemContentBindingImpl;
import com.cyrozo.ixrodex.databinding.ItemDigitalResultBindingImpl;
import com.cyrozo.ixrodex.databinding.ItemDigitalScoreBindingImpl;
import com.cyrozo.ixrodex.databinding.ItemMeetingMenuBindingImpl;
import com.cyrozo.ixrodex.databinding.ItemMultiSelectBindingImpl;
import com.cyrozo.ixrodex.databinding.LayoutTitlebarBindingImpl;
import com.cyrozo.ixrodex.databinding.LoginSsoActivityBindingImpl;
import com.cyrozo.ixrodex.databinding.MeridianAssetTrackingPageBindingImpl;
import com.cyrozo.ixrodex.databinding.MeridianAssetTrackingTabBindingImpl;
import com.cyrozo.ixrodex.databinding.MeridianAtSingleTagPageBindingImpl;
import com.cyrozo.ixrodex.databinding.NewsSearchFiltersItemBindingImpl;
import com.cyrozo.ixrodex.databinding.PageContentFeedBindingImpl;
import com.cyrozo.ixrodex.databinding.PageProfileBindingImpl;
import com.cyrozo.ixrodex.databinding.PageProfileStep2BindingImpl;
import com.cyrozo.ixrodex.databinding.PopShareBindingImpl;
import com.cyrozo.ixrodex.databinding.PopShareeditBindingImpl;
import com.cyrozo.ixrodex.databinding.Share2MembersBindingImpl;
import com.cyrozo.ixrodex.databinding.Share2SocialEditorBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsDetailHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsDetailItemBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsDetailPageBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsHomeItemBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsHomePageBindingImpl;
import com.cyrozo.ixrodex.databinding.StreamCommentPageBindingImpl;
import com.cyrozo.ixrodex.databinding.StreamCommentsItemBindingImpl;
import com.cyrozo.ixrodex.databinding.StreamItemNBindingImpl;
import com.cyrozo.ixrodex.databinding.StreamPostPageBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityChatBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityCommentsBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityCreateProfileBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityGuestBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityHomeBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityInternalBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityMapBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityMecBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityNewsItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityPostToCommunityBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivitySelectAttendeesBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivitySendNotificationBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivitySendNotificationV2BindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityWithTitleBindingImpl;
import com.cyrozo.ixrodex.databinding.V6DialogListSelectBindingImpl;
import com.cyrozo.ixrodex.databinding.V6DigitalScoreHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6DigitalUserHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6FooterDigitalScoreBindingImpl;
import com.cyrozo.ixrodex.databinding.V6HomeCalendarBindingImpl;
import com.cyrozo.ixrodex.databinding.V6HomeMessageBindingImpl;
import com.cyrozo.ixrodex.databinding.V6HomeNotifcationBindingImpl;
import com.cyrozo.ixrodex.databinding.V6HomeP0BindingImpl;
import com.cyrozo.ixrodex.databinding.V6HomePartnerBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeBtnRoundBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeProfileHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeSearchMessageBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeToolbarBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemAttendeeBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemChatLeftBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemChatRightBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemDialogListSelectBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemFindFriendBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemFiterMenuBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemHomeNewsBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemHomeSearchBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemInboxBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecCommunityBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecCommunityItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecDividerBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecMeetingBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecMeetingTypeBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecProfileBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecSearchHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecSearchMeetingBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecSearchTypeBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecTodayBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecVenueBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMemberPostBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterHeader1BindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterItem1BindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemNewsItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemNotiysBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSavedBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSelectAttendeeBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSelectPreferBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSelectRegionBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemShareWindowBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSpecialEventBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSuggestBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSuveyBindingImpl;
import com.cyrozo.ixrodex.databinding.V6LayoutBannerBindingImpl;
import com.cyrozo.ixrodex.databinding.V6LayoutPopupSearchBindingImpl;
import com.cyrozo.ixrodex.databinding.V6MecPopupSearchBindingImpl;
import com.cyrozo.ixrodex.databinding.V6NavigationAdapterBindingImpl;
import com.cyrozo.ixrodex.databinding.V6NewsFooterBindingImpl;
import com.cyrozo.ixrodex.databinding.V6NewsFooterItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageAttendeeProfileBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageContentDetailBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageFindFriendBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageMarkSearchBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageMyProfileBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageOptionMapBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageSavedBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageSearchResultBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageSelPreferBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageSelRegionBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageSuggestBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PlaceItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ShareEditorBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ShareWindowBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ViewBtnRoundRectBindingImpl;
import com.cyrozo.ixrodex.databinding.ViewCustomPTableRowBindingImpl;
import com.cyrozo.ixrodex.databinding.ViewLoginInputBindingImpl;
import com.cyrozo.ixrodex.databinding.ViewTabhBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, and every table it reads is static and filled during class
 * initialization. Separate instances therefore answer every call identically, and the order in
 * which callers invoke the methods does not matter.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a key that was
   * never put. getDataBinder reads 0 as "not one of these layouts", so no real layout may ever be
   * given the value 0.
   */
  private static final int LAYOUT_ACTIVITYCONCIERGE = 1;

  /**
   * Numbers rise by one in the alphabetical order of the layout names, which is also the order of
   * the puts and of the switch cases. Nothing reads that order, but each value must stay unique
   * and positive: a duplicate would be rejected as a repeated case label, and 0 would be taken for
   * a missing layout.
   */
  private static final int LAYOUT_ACTIVITYDIGITALRESULT = 2;

  private static final int LAYOUT_ACTIVITYDIGITALSCORE = 3;

  private static final int LAYOUT_ACTIVITYMEETING = 4;

  private static final int LAYOUT_ACTIVITYMERIDIANMAP = 5;

  private static final int LAYOUT_ACTIVITYTESTBEACON = 6;

  private static final int LAYOUT_ACTIVITYTESTNOTIFICATIONUI = 7;

  private static final int LAYOUT_ACTIVITYTESTTIMEZONE = 8;

  private static final int LAYOUT_AGENDADETAILFRAGMENT = 9;

  /**
   * agenda_item (10), agenda_item_date (11) and agenda_item_group (12) are separate layouts with
   * separate numbers, even though one name begins the others. Lookups go by exact resource id,
   * never by name prefix.
   */
  private static final int LAYOUT_AGENDAITEM = 10;

  private static final int LAYOUT_AGENDAITEMDATE = 11;

  private static final int LAYOUT_AGENDAITEMGROUP = 12;

  private static final int LAYOUT_AGENDALISTFRAGMENT = 13;

  private static final int LAYOUT_AGENDAMENUITEM = 14;

  private static final int LAYOUT_DIALOGBOTTOMPICKER = 15;

  private static final int LAYOUT_FOLLOWERSPAGE = 16;

  private static final int LAYOUT_FORGOTPWDACTIVITY = 17;

  /**
   * The digit in the resource name fragment_overview_part_1 survives here with the underscores
   * removed, giving PART1. The tag string that the switch compares keeps the underscores and adds
   * a final _0.
   */
  private static final int LAYOUT_FRAGMENTOVERVIEWPART1 = 18;

  private static final int LAYOUT_INCLUDEAGENDASEARCHFILTER = 19;

  private static final int LAYOUT_ITEMAUTHOR = 20;

  private static final int LAYOUT_ITEMCONTENT = 21;

  private static final int LAYOUT_ITEMDIGITALRESULT = 22;

  private static final int LAYOUT_ITEMDIGITALSCORE = 23;

  private static final int LAYOUT_ITEMMEETINGMENU = 24;

  private static final int LAYOUT_ITEMMULTISELECT = 25;

  private static final int LAYOUT_LAYOUTTITLEBAR = 26;

  private static final int LAYOUT_LOGINSSOACTIVITY = 27;

  private static final int LAYOUT_MERIDIANASSETTRACKINGPAGE = 28;

  private static final int LAYOUT_MERIDIANASSETTRACKINGTAB = 29;

  private static final int LAYOUT_MERIDIANATSINGLETAGPAGE = 30;

  private static final int LAYOUT_NEWSSEARCHFILTERSITEM = 31;

  private static final int LAYOUT_PAGECONTENTFEED = 32;

  private static final int LAYOUT_PAGEPROFILE = 33;

  private static final int LAYOUT_PAGEPROFILESTEP2 = 34;

  private static final int LAYOUT_POPSHARE = 35;

  private static final int LAYOUT_POPSHAREEDIT = 36;

  /**
   * share_2_members becomes SHARE2MEMBERS because dropping underscores and uppercasing is the
   * whole naming rule. Two layout names that differ only by underscores would therefore produce
   * the same constant name and could not both be declared.
   */
  private static final int LAYOUT_SHARE2MEMBERS = 37;

  private static final int LAYOUT_SHARE2SOCIALEDITOR = 38;

  private static final int LAYOUT_SPONSORSDETAILHEADER = 39;

  private static final int LAYOUT_SPONSORSDETAILITEM = 40;

  private static final int LAYOUT_SPONSORSDETAILPAGE = 41;

  private static final int LAYOUT_SPONSORSHOMEITEM = 42;

  private static final int LAYOUT_SPONSORSHOMEPAGE = 43;

  private static final int LAYOUT_STREAMCOMMENTPAGE = 44;

  private static final int LAYOUT_STREAMCOMMENTSITEM = 45;

  private static final int LAYOUT_STREAMITEMN = 46;

  private static final int LAYOUT_STREAMPOSTPAGE = 47;

  /**
   * Numbers 48 through 133 belong to layouts whose names start with v6_. That range is only an
   * effect of alphabetical sorting; those layouts share the same table and switch as every other
   * layout.
   */
  private static final int LAYOUT_V6ACTIVITYCHAT = 48;

  private static final int LAYOUT_V6ACTIVITYCOMMENTS = 49;

  private static final int LAYOUT_V6ACTIVITYCREATEPROFILE = 50;

  private static final int LAYOUT_V6ACTIVITYGUEST = 51;

  private static final int LAYOUT_V6ACTIVITYHOME = 52;

  private static final int LAYOUT_V6ACTIVITYINTERNAL = 53;

  private static final int LAYOUT_V6ACTIVITYMAP = 54;

  private static final int LAYOUT_V6ACTIVITYMEC = 55;

  private static final int LAYOUT_V6ACTIVITYNEWSITEM = 56;

  private static final int LAYOUT_V6ACTIVITYPOSTTOCOMMUNITY = 57;

  private static final int LAYOUT_V6ACTIVITYSELECTATTENDEES = 58;

  private static final int LAYOUT_V6ACTIVITYSENDNOTIFICATION = 59;

  private static final int LAYOUT_V6ACTIVITYSENDNOTIFICATIONV2 = 60;

  private static final int LAYOUT_V6ACTIVITYWITHTITLE = 61;

  private static final int LAYOUT_V6DIALOGLISTSELECT = 62;

  private static final int LAYOUT_V6DIGITALSCOREHEADER = 63;

  private static final int LAYOUT_V6DIGITALUSERHEADER = 64;

  private static final int LAYOUT_V6FOOTERDIGITALSCORE = 65;

  private static final int LAYOUT_V6HOMECALENDAR = 66;

  private static final int LAYOUT_V6HOMEMESSAGE = 67;

  private static final int LAYOUT_V6HOMENOTIFCATION = 68;

  /**
   * v6_home_p0 gets 69. Its tag, layout/v6_home_p0_0, ends in two segments that both contain a
   * zero: the first comes from the layout name and the second is the tag suffix.
   */
  private static final int LAYOUT_V6HOMEP0 = 69;

  private static final int LAYOUT_V6HOMEPARTNER = 70;

  private static final int LAYOUT_V6INCLUDEATTENDEESHEADER = 71;

  private static final int LAYOUT_V6INCLUDEBTNROUND = 72;

  /**
   * 73 is one of only two local numbers, the other being 133, that the View[] overload of
   * getDataBinder also handles.
   */
  private static final int LAYOUT_V6INCLUDEMULTIFILTERCELL = 73;

  private static final int LAYOUT_V6INCLUDEPROFILEHEADER = 74;

  private static final int LAYOUT_V6INCLUDESEARCHMESSAGE = 75;

  private static final int LAYOUT_V6INCLUDESENDNOTIFICATION = 76;

  private static final int LAYOUT_V6INCLUDETOOLBAR = 77;

  private static final int LAYOUT_V6ITEMATTENDEE = 78;

  private static final int LAYOUT_V6ITEMCHATLEFT = 79;

  private static final int LAYOUT_V6ITEMCHATRIGHT = 80;

  private static final int LAYOUT_V6ITEMDIALOGLISTSELECT = 81;

  private static final int LAYOUT_V6ITEMFINDFRIEND = 82;

  private static final int LAYOUT_V6ITEMFITERMENU = 83;

  private static final int LAYOUT_V6ITEMHOMENEWS = 84;

  private static final int LAYOUT_V6ITEMHOMESEARCH = 85;

  private static final int LAYOUT_V6ITEMINBOX = 86;

  private static final int LAYOUT_V6ITEMMECCOMMUNITY = 87;

  private static final int LAYOUT_V6ITEMMECCOMMUNITYITEM = 88;

  private static final int LAYOUT_V6ITEMMECDIVIDER = 89;

  private static final int LAYOUT_V6ITEMMECMEETING = 90;

  private static final int LAYOUT_V6ITEMMECMEETINGTYPE = 91;

  private static final int LAYOUT_V6ITEMMECPROFILE = 92;

  private static final int LAYOUT_V6ITEMMECSEARCHHEADER = 93;

  private static final int LAYOUT_V6ITEMMECSEARCHMEETING = 94;

  private static final int LAYOUT_V6ITEMMECSEARCHTYPE = 95;

  private static final int LAYOUT_V6ITEMMECTODAY = 96;

  private static final int LAYOUT_V6ITEMMECVENUE = 97;

  private static final int LAYOUT_V6ITEMMEMBERPOST = 98;

  private static final int LAYOUT_V6ITEMMULTIFILTERHEADER = 99;

  /**
   * HEADER1 sorts after HEADER (99) because the longer name with the extra digit comes later, so
   * it gets 100. The same holds for ITEM at 101 and ITEM1 at 102.
   */
  private static final int LAYOUT_V6ITEMMULTIFILTERHEADER1 = 100;

  private static final int LAYOUT_V6ITEMMULTIFILTERITEM = 101;

  private static final int LAYOUT_V6ITEMMULTIFILTERITEM1 = 102;

  private static final int LAYOUT_V6ITEMNEWSITEM = 103;

  private static final int LAYOUT_V6ITEMNOTIYS = 104;

  private static final int LAYOUT_V6ITEMSAVED = 105;

  private static final int LAYOUT_V6ITEMSELECTATTENDEE = 106;

  private static final int LAYOUT_V6ITEMSELECTPREFER = 107;

  private static final int LAYOUT_V6ITEMSELECTREGION = 108;

  private static final int LAYOUT_V6ITEMSHAREWINDOW = 109;

  private static final int LAYOUT_V6ITEMSPECIALEVENT = 110;

  private static final int LAYOUT_V6ITEMSUGGEST = 111;

  private static final int LAYOUT_V6ITEMSUVEY = 112;

  private static final int LAYOUT_V6LAYOUTBANNER = 113;

  private static final int LAYOUT_V6LAYOUTPOPUPSEARCH = 114;

  private static final int LAYOUT_V6MECPOPUPSEARCH = 115;

  private static final int LAYOUT_V6NAVIGATIONADAPTER = 116;

  private static final int LAYOUT_V6NEWSFOOTER = 117;

  private static final int LAYOUT_V6NEWSFOOTERITEM = 118;

  private static final int LAYOUT_V6PAGEATTENDEEPROFILE = 119;

  private static final int LAYOUT_V6PAGECONTENTDETAIL = 120;

  private static final int LAYOUT_V6PAGEFINDFRIEND = 121;

  private static final int LAYOUT_V6PAGEMARKSEARCH = 122;

  private static final int LAYOUT_V6PAGEMYPROFILE = 123;

  private static final int LAYOUT_V6PAGEOPTIONMAP = 124;

  private static final int LAYOUT_V6PAGESAVED = 125;

  private static final int LAYOUT_V6PAGESEARCHRESULT = 126;

  private static final int LAYOUT_V6PAGESELPREFER = 127;

  private static final int LAYOUT_V6PAGESELREGION = 128;

  private static final int LAYOUT_V6PAGESUGGEST = 129;

  private static final int LAYOUT_V6PLACEITEM = 130;

  private static final int LAYOUT_V6SHAREEDITOR = 131;

  private static final int LAYOUT_V6SHAREWINDOW = 132;

  /**
   * 133 is the second layout served by both getDataBinder overloads, because its binding
   * constructor takes a View array.
   */
  private static final int LAYOUT_V6VIEWBTNROUNDRECT = 133;

  private static final int LAYOUT_VIEWCUSTOMPTABLEROW = 134;

  private static final int LAYOUT_VIEWLOGININPUT = 135;

  /**
   * 136 is both the highest number and the count of layouts. The same figure is the initial
   * capacity of INTERNAL_LAYOUT_ID_LOOKUP and of InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWTABH = 136;

  /**
   * Translates R.layout resource ids into the 1..136 numbers above so the switch can use them as
   * case labels; resource ids are neither small nor contiguous. SparseIntArray keeps its keys
   * sorted and finds them by binary search. Its get returns 0 for any key never put, which is the
   * "not handled" signal both getDataBinder overloads test for. The 136 only sizes the backing
   * arrays up front and sets no limit on entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(136);

  static {
    // Runs once, when the class is initialized, before any method can read the table. Each put
    // pairs one resource id with one local number, for example R.layout.activity_concierge with 1.
    // A second put with the same resource id would replace the earlier value rather than add an
    // entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_concierge, LAYOUT_ACTIVITYCONCIERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_result, LAYOUT_ACTIVITYDIGITALRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_score, LAYOUT_ACTIVITYDIGITALSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting, LAYOUT_ACTIVITYMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meridian_map, LAYOUT_ACTIVITYMERIDIANMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_beacon, LAYOUT_ACTIVITYTESTBEACON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_notification_ui, LAYOUT_ACTIVITYTESTNOTIFICATIONUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_timezone, LAYOUT_ACTIVITYTESTTIMEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_detail_fragment, LAYOUT_AGENDADETAILFRAGMENT);
    // R.layout.agenda_item maps to 10. The numeric id itself is whatever the resource table
    // assigned; only this pairing decides which case of the switch handles it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_item, LAYOUT_AGENDAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_item_date, LAYOUT_AGENDAITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_item_group, LAYOUT_AGENDAITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_list_fragment, LAYOUT_AGENDALISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_menu_item, LAYOUT_AGENDAMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_picker, LAYOUT_DIALOGBOTTOMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.followers_page, LAYOUT_FOLLOWERSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgotpwd_activity, LAYOUT_FORGOTPWDACTIVITY);
    // fragment_overview_part_1 maps to 18. The resource name here, the constant
    // FRAGMENTOVERVIEWPART1 and the tag layout/fragment_overview_part_1_0 all refer to this one
    // layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overview_part_1, LAYOUT_FRAGMENTOVERVIEWPART1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_agenda_search_filter, LAYOUT_INCLUDEAGENDASEARCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_author, LAYOUT_ITEMAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content, LAYOUT_ITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_digital_result, LAYOUT_ITEMDIGITALRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_digital_score, LAYOUT_ITEMDIGITALSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meeting_menu, LAYOUT_ITEMMEETINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_select, LAYOUT_ITEMMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_titlebar, LAYOUT_LAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_sso_activity, LAYOUT_LOGINSSOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meridian_asset_tracking_page, LAYOUT_MERIDIANASSETTRACKINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meridian_asset_tracking_tab, LAYOUT_MERIDIANASSETTRACKINGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meridian_at_single_tag_page, LAYOUT_MERIDIANATSINGLETAGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_search_filters_item, LAYOUT_NEWSSEARCHFILTERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_content_feed, LAYOUT_PAGECONTENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_profile, LAYOUT_PAGEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_profile_step2, LAYOUT_PAGEPROFILESTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_share, LAYOUT_POPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_shareedit, LAYOUT_POPSHAREEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_2_members, LAYOUT_SHARE2MEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_2_social_editor, LAYOUT_SHARE2SOCIALEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsors_detail_header, LAYOUT_SPONSORSDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsors_detail_item, LAYOUT_SPONSORSDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsors_detail_page, LAYOUT_SPONSORSDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsors_home_item, LAYOUT_SPONSORSHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsors_home_page, LAYOUT_SPONSORSHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_comment_page, LAYOUT_STREAMCOMMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_comments_item, LAYOUT_STREAMCOMMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_item_n, LAYOUT_STREAMITEMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_post_page, LAYOUT_STREAMPOSTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_chat, LAYOUT_V6ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_comments, LAYOUT_V6ACTIVITYCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_create_profile, LAYOUT_V6ACTIVITYCREATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_guest, LAYOUT_V6ACTIVITYGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_home, LAYOUT_V6ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_internal, LAYOUT_V6ACTIVITYINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_map, LAYOUT_V6ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_mec, LAYOUT_V6ACTIVITYMEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_news_item, LAYOUT_V6ACTIVITYNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_post_to_community, LAYOUT_V6ACTIVITYPOSTTOCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_select_attendees, LAYOUT_V6ACTIVITYSELECTATTENDEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_send_notification, LAYOUT_V6ACTIVITYSENDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_send_notification_v2, LAYOUT_V6ACTIVITYSENDNOTIFICATIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_with_title, LAYOUT_V6ACTIVITYWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_dialog_list_select, LAYOUT_V6DIALOGLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_digital_score_header, LAYOUT_V6DIGITALSCOREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_digital_user_header, LAYOUT_V6DIGITALUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_footer_digital_score, LAYOUT_V6FOOTERDIGITALSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_home_calendar, LAYOUT_V6HOMECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_home_message, LAYOUT_V6HOMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_home_notifcation, LAYOUT_V6HOMENOTIFCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_home_p0, LAYOUT_V6HOMEP0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_home_partner, LAYOUT_V6HOMEPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_attendees_header, LAYOUT_V6INCLUDEATTENDEESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_btn_round, LAYOUT_V6INCLUDEBTNROUND);
    // v6_include_multi_filter_cell maps to 73. This entry is what lets both getDataBinder
    // overloads reach their case for this layout; without it, each would return null before
    // reaching the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_multi_filter_cell, LAYOUT_V6INCLUDEMULTIFILTERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_profile_header, LAYOUT_V6INCLUDEPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_search_message, LAYOUT_V6INCLUDESEARCHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_send_notification, LAYOUT_V6INCLUDESENDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_toolbar, LAYOUT_V6INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_attendee, LAYOUT_V6ITEMATTENDEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_chat_left, LAYOUT_V6ITEMCHATLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_chat_right, LAYOUT_V6ITEMCHATRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_dialog_list_select, LAYOUT_V6ITEMDIALOGLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_find_friend, LAYOUT_V6ITEMFINDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_fiter_menu, LAYOUT_V6ITEMFITERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_home_news, LAYOUT_V6ITEMHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_home_search, LAYOUT_V6ITEMHOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_inbox, LAYOUT_V6ITEMINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_community, LAYOUT_V6ITEMMECCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_community_item, LAYOUT_V6ITEMMECCOMMUNITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_divider, LAYOUT_V6ITEMMECDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_meeting, LAYOUT_V6ITEMMECMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_meeting_type, LAYOUT_V6ITEMMECMEETINGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_profile, LAYOUT_V6ITEMMECPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_search_header, LAYOUT_V6ITEMMECSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_search_meeting, LAYOUT_V6ITEMMECSEARCHMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_search_type, LAYOUT_V6ITEMMECSEARCHTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_today, LAYOUT_V6ITEMMECTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_venue, LAYOUT_V6ITEMMECVENUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_member_post, LAYOUT_V6ITEMMEMBERPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_multi_filter_header, LAYOUT_V6ITEMMULTIFILTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_multi_filter_header_1, LAYOUT_V6ITEMMULTIFILTERHEADER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_multi_filter_item, LAYOUT_V6ITEMMULTIFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_multi_filter_item_1, LAYOUT_V6ITEMMULTIFILTERITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_news_item, LAYOUT_V6ITEMNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_notiys, LAYOUT_V6ITEMNOTIYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_saved, LAYOUT_V6ITEMSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_select_attendee, LAYOUT_V6ITEMSELECTATTENDEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_select_prefer, LAYOUT_V6ITEMSELECTPREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_select_region, LAYOUT_V6ITEMSELECTREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_share_window, LAYOUT_V6ITEMSHAREWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_special_event, LAYOUT_V6ITEMSPECIALEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_suggest, LAYOUT_V6ITEMSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_suvey, LAYOUT_V6ITEMSUVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_layout_banner, LAYOUT_V6LAYOUTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_layout_popup_search, LAYOUT_V6LAYOUTPOPUPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_mec_popup_search, LAYOUT_V6MECPOPUPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_navigation_adapter, LAYOUT_V6NAVIGATIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_news_footer, LAYOUT_V6NEWSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_news_footer_item, LAYOUT_V6NEWSFOOTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_attendee_profile, LAYOUT_V6PAGEATTENDEEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_content_detail, LAYOUT_V6PAGECONTENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_find_friend, LAYOUT_V6PAGEFINDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_mark_search, LAYOUT_V6PAGEMARKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_my_profile, LAYOUT_V6PAGEMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_option_map, LAYOUT_V6PAGEOPTIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_saved, LAYOUT_V6PAGESAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_search_result, LAYOUT_V6PAGESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_sel_prefer, LAYOUT_V6PAGESELPREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_sel_region, LAYOUT_V6PAGESELREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_suggest, LAYOUT_V6PAGESUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_place_item, LAYOUT_V6PLACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_share_editor, LAYOUT_V6SHAREEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_share_window, LAYOUT_V6SHAREWINDOW);
    // v6_view_btn_round_rect maps to 133, the other layout that has a case in the View[] overload.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_view_btn_round_rect, LAYOUT_V6VIEWBTNROUNDRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_p_table_row, LAYOUT_VIEWCUSTOMPTABLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_login_input, LAYOUT_VIEWLOGININPUT);
    // This is the last entry, view_tabh mapping to 136. A layout left out of these puts gets 0
    // from the lookup, so both getDataBinder overloads return null for it even if the switch has a
    // case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tabh, LAYOUT_VIEWTABH);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. Steps: convert the resource
   * id to a local number, require the root's tag to equal "layout/" + name + "_0", then construct
   * that layout's binding class with the component and view. Example: layoutId
   * R.layout.agenda_item gives 10, and a view tagged layout/agenda_item_0 yields a new
   * AgendaItemBindingImpl. An unknown id returns null; a known id with a null or different tag
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any id not put in the static block, and the > 0 test below
    // relies on that.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table reach the tag check. For any other id the method goes straight
    // to return null without touching view, so a null view with an unknown id does not fail here.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused in the comparison and in the error message. For a known
      // layout, view must be non-null, or the getTag call throws a NullPointerException.
      final Object tag = view.getTag();
      // A null tag leaves no layout name to compare, so it fails before the switch. It throws a
      // plain RuntimeException, kept separate from the IllegalArgumentException each case throws
      // for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 136 local numbers has a case, and each case either returns or throws. No case
      // falls through to the next, so no break statements are needed.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONCIERGE: {
          // The literal sits on the left of equals, so a tag of any type can be compared. A
          // non-String tag simply compares unequal and leads to the throw, with no
          // ClassCastException.
          if ("layout/activity_concierge_0".equals(tag)) {
            return new ActivityConciergeBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows exactly what was
          // found. Example: "Received: layout/agenda_item_0" reveals a view from a different
          // layout.
          throw new IllegalArgumentException("The tag for activity_concierge is invalid. Received: " + tag);
        }
        // Case 2 comes from R.layout.activity_digital_result. String.equals is exact and
        // case-sensitive, so a tag such as Layout/activity_digital_result_0, or one with a
        // trailing space, leads to the throw.
        case  LAYOUT_ACTIVITYDIGITALRESULT: {
          if ("layout/activity_digital_result_0".equals(tag)) {
            return new ActivityDigitalResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_digital_result is invalid. Received: " + tag);
        }
        // Case 3 differs from case 2 only in the layout name. activity_digital_score and
        // activity_digital_result each have their own binding class, so swapping their tags makes
        // both calls throw rather than build the wrong binding.
        case  LAYOUT_ACTIVITYDIGITALSCORE: {
          if ("layout/activity_digital_score_0".equals(tag)) {
            return new ActivityDigitalScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_digital_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETING: {
          // Only the _0 suffix is accepted. A tag like layout/activity_meeting_1 for this same
          // layout does not match the single literal here and ends in the throw below.
          if ("layout/activity_meeting_0".equals(tag)) {
            return new ActivityMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERIDIANMAP: {
          if ("layout/activity_meridian_map_0".equals(tag)) {
            return new ActivityMeridianMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meridian_map is invalid. Received: " + tag);
        }
        // Case 6 handles activity_test_beacon. On a mismatch, the message names
        // activity_test_beacon followed by the tag actually found, for example "Received:
        // layout/activity_meeting_0".
        case  LAYOUT_ACTIVITYTESTBEACON: {
          if ("layout/activity_test_beacon_0".equals(tag)) {
            return new ActivityTestBeaconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_beacon is invalid. Received: " + tag);
        }
        // Case 7 handles activity_test_notification_ui. The comparison is whole-string, so a
        // longer name is never taken for a shorter one that shares its start.
        case  LAYOUT_ACTIVITYTESTNOTIFICATIONUI: {
          if ("layout/activity_test_notification_ui_0".equals(tag)) {
            return new ActivityTestNotificationUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_notification_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTTIMEZONE: {
          if ("layout/activity_test_timezone_0".equals(tag)) {
            return new ActivityTestTimezoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_timezone is invalid. Received: " + tag);
        }
        // Case 9, agenda_detail_fragment. A match returns at once, so the throw after the if runs
        // only for a wrong tag.
        case  LAYOUT_AGENDADETAILFRAGMENT: {
          if ("layout/agenda_detail_fragment_0".equals(tag)) {
            return new AgendaDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_detail_fragment is invalid. Received: " + tag);
        }
        // Case 10. Because the test is exact, a view tagged layout/agenda_item_date_0 arriving
        // with layoutId R.layout.agenda_item throws here; it is not passed on to case 11. The
        // layoutId argument picks the case, and the tag only confirms it.
        case  LAYOUT_AGENDAITEM: {
          if ("layout/agenda_item_0".equals(tag)) {
            return new AgendaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENDAITEMDATE: {
          if ("layout/agenda_item_date_0".equals(tag)) {
            return new AgendaItemDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_item_date is invalid. Received: " + tag);
        }
        // Case 12, agenda_item_group. Like its neighbours, it constructs a new binding object on
        // every successful call; nothing is cached between calls, so two calls with the same view
        // give two separate objects.
        case  LAYOUT_AGENDAITEMGROUP: {
          if ("layout/agenda_item_group_0".equals(tag)) {
            return new AgendaItemGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_item_group is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENDALISTFRAGMENT: {
          if ("layout/agenda_list_fragment_0".equals(tag)) {
            return new AgendaListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_list_fragment is invalid. Received: " + tag);
        }
        // Case 14, agenda_menu_item. The component argument is handed to the constructor
        // unchanged; this method never checks it.
        case  LAYOUT_AGENDAMENUITEM: {
          if ("layout/agenda_menu_item_0".equals(tag)) {
            return new AgendaMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_menu_item is invalid. Received: " + tag);
        }
        // Case 15, dialog_bottom_picker. This method inspects nothing about the view except its
        // tag; whether its children suit the binding is left to the constructor.
        case  LAYOUT_DIALOGBOTTOMPICKER: {
          if ("layout/dialog_bottom_picker_0".equals(tag)) {
            return new DialogBottomPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWERSPAGE: {
          if ("layout/followers_page_0".equals(tag)) {
            return new FollowersPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followers_page is invalid. Received: " + tag);
        }
        // Case 17. The binding class name ForgotpwdActivityBindingImpl is the layout name
        // forgotpwd_activity in camel case with BindingImpl appended, the pattern every case
        // follows.
        case  LAYOUT_FORGOTPWDACTIVITY: {
          if ("layout/forgotpwd_activity_0".equals(tag)) {
            return new ForgotpwdActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgotpwd_activity is invalid. Received: " + tag);
        }
        // Case 18, traced: layoutId R.layout.fragment_overview_part_1 gives 18 and reaches this
        // case. A tag of layout/fragment_overview_part_1_0 yields a new
        // FragmentOverviewPart1BindingImpl; any other tag gives an IllegalArgumentException naming
        // fragment_overview_part_1.
        case  LAYOUT_FRAGMENTOVERVIEWPART1: {
          if ("layout/fragment_overview_part_1_0".equals(tag)) {
            return new FragmentOverviewPart1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_overview_part_1 is invalid. Received: " + tag);
        }
        // Case 19, include_agenda_search_filter, is built from the single view as most layouts
        // are. Only cases 73 and 133 wrap the view in an array first.
        case  LAYOUT_INCLUDEAGENDASEARCHFILTER: {
          if ("layout/include_agenda_search_filter_0".equals(tag)) {
            return new IncludeAgendaSearchFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_agenda_search_filter is invalid. Received: " + tag);
        }
        // Case 20. An exception thrown here reaches the caller of getDataBinder, because this
        // method catches nothing; a bad tag never silently yields null.
        case  LAYOUT_ITEMAUTHOR: {
          if ("layout/item_author_0".equals(tag)) {
            return new ItemAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_author is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTENT: {
          if ("layout/item_content_0".equals(tag)) {
            return new ItemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
        }
        // Cases 22 and 23, item_digital_result and item_digital_score, mirror the activity_ pair
        // at 2 and 3. They are separate layouts with their own binding classes and tags.
        case  LAYOUT_ITEMDIGITALRESULT: {
          if ("layout/item_digital_result_0".equals(tag)) {
            return new ItemDigitalResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_digital_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIGITALSCORE: {
          if ("layout/item_digital_score_0".equals(tag)) {
            return new ItemDigitalScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_digital_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEETINGMENU: {
          if ("layout/item_meeting_menu_0".equals(tag)) {
            return new ItemMeetingMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTISELECT: {
          if ("layout/item_multi_select_0".equals(tag)) {
            return new ItemMultiSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_select is invalid. Received: " + tag);
        }
        // Case 26. The layout is named layout_titlebar, so its tag reads layout/layout_titlebar_0,
        // with the word layout twice: once as the fixed prefix and once from the name.
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_titlebar_0".equals(tag)) {
            return new LayoutTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_titlebar is invalid. Received: " + tag);
        }
        // Case 27 compares against layout/login_sso_activity_0. The layout/ prefix is part of the
        // string, so a bare login_sso_activity_0 tag fails.
        case  LAYOUT_LOGINSSOACTIVITY: {
          if ("layout/login_sso_activity_0".equals(tag)) {
            return new LoginSsoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_sso_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MERIDIANASSETTRACKINGPAGE: {
          if ("layout/meridian_asset_tracking_page_0".equals(tag)) {
            return new MeridianAssetTrackingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meridian_asset_tracking_page is invalid. Received: " + tag);
        }
        case  LAYOUT_MERIDIANASSETTRACKINGTAB: {
          if ("layout/meridian_asset_tracking_tab_0".equals(tag)) {
            return new MeridianAssetTrackingTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meridian_asset_tracking_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_MERIDIANATSINGLETAGPAGE: {
          if ("layout/meridian_at_single_tag_page_0".equals(tag)) {
            return new MeridianAtSingleTagPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meridian_at_single_tag_page is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSSEARCHFILTERSITEM: {
          if ("layout/news_search_filters_item_0".equals(tag)) {
            return new NewsSearchFiltersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_search_filters_item is invalid. Received: " + tag);
        }
        // Case 32 ends like every case: one return on a match and one throw otherwise, so control
        // never reaches the next case label.
        case  LAYOUT_PAGECONTENTFEED: {
          if ("layout/page_content_feed_0".equals(tag)) {
            return new PageContentFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_content_feed is invalid. Received: " + tag);
        }
        // page_profile (33) and page_profile_step2 (34) are kept apart by the exact match:
        // layout/page_profile_step2_0 is not equal to layout/page_profile_0, so neither case
        // accepts the other's tag.
        case  LAYOUT_PAGEPROFILE: {
          if ("layout/page_profile_0".equals(tag)) {
            return new PageProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEPROFILESTEP2: {
          if ("layout/page_profile_step2_0".equals(tag)) {
            return new PageProfileStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_profile_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSHARE: {
          if ("layout/pop_share_0".equals(tag)) {
            return new PopShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_share is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSHAREEDIT: {
          if ("layout/pop_shareedit_0".equals(tag)) {
            return new PopShareeditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_shareedit is invalid. Received: " + tag);
        }
        // Case 37. Digits inside the name stay in the tag, which must read
        // layout/share_2_members_0, while the class name folds them into Share2Members.
        case  LAYOUT_SHARE2MEMBERS: {
          if ("layout/share_2_members_0".equals(tag)) {
            return new Share2MembersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_2_members is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARE2SOCIALEDITOR: {
          if ("layout/share_2_social_editor_0".equals(tag)) {
            return new Share2SocialEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_2_social_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_SPONSORSDETAILHEADER: {
          if ("layout/sponsors_detail_header_0".equals(tag)) {
            return new SponsorsDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sponsors_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SPONSORSDETAILITEM: {
          if ("layout/sponsors_detail_item_0".equals(tag)) {
            return new SponsorsDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sponsors_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPONSORSDETAILPAGE: {
          if ("layout/sponsors_detail_page_0".equals(tag)) {
            return new SponsorsDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sponsors_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_SPONSORSHOMEITEM: {
          if ("layout/sponsors_home_item_0".equals(tag)) {
            return new SponsorsHomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sponsors_home_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPONSORSHOMEPAGE: {
          if ("layout/sponsors_home_page_0".equals(tag)) {
            return new SponsorsHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sponsors_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_STREAMCOMMENTPAGE: {
          if ("layout/stream_comment_page_0".equals(tag)) {
            return new StreamCommentPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stream_comment_page is invalid. Received: " + tag);
        }
        case  LAYOUT_STREAMCOMMENTSITEM: {
          if ("layout/stream_comments_item_0".equals(tag)) {
            return new StreamCommentsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stream_comments_item is invalid. Received: " + tag);
        }
        // Case 46, stream_item_n. The trailing n is part of the name, giving the tag
        // layout/stream_item_n_0 and the class StreamItemNBindingImpl.
        case  LAYOUT_STREAMITEMN: {
          if ("layout/stream_item_n_0".equals(tag)) {
            return new StreamItemNBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stream_item_n is invalid. Received: " + tag);
        }
        case  LAYOUT_STREAMPOSTPAGE: {
          if ("layout/stream_post_page_0".equals(tag)) {
            return new StreamPostPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stream_post_page is invalid. Received: " + tag);
        }
        // Case 48 is the first of the v6_ layouts. They follow exactly the same
        // check-then-construct pattern as the layouts before them.
        case  LAYOUT_V6ACTIVITYCHAT: {
          if ("layout/v6_activity_chat_0".equals(tag)) {
            return new V6ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ACTIVITYCOMMENTS: {
          if ("layout/v6_activity_comments_0".equals(tag)) {
            return new V6ActivityCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_activity_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ACTIVITYCREATEPROFILE: {
          if ("layout/v6_activity_create_profile_0".equals(tag)) {
            return new V6ActivityCreateProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_activity_create_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ACTIVITYGUEST: {
          if ("layout/v6_activity_guest_0".equals(tag)) {
            return new V6ActivityGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_activity_guest is invalid. Received: " + tag);
        }
        // Case 52. A null tag never reaches any case, because the null check before the switch
        // throws first; so the received value printed in this message is always non-null.
        case  LAYOUT_V6ACTIVITYHOME: {
          if ("layout/v6_activity_home_0".equals(tag)) {
            return new V6ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ACTIVITYINTERNAL: {
          if ("layout/v6_activity_internal_0".equals(tag)) {
            return new V6ActivityInternalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_activity_internal is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ACTIVITYMAP: {
          if ("layout/v6_activity_map_0".equals(tag)) {
            return new V6ActivityMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_activity_map is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ACTIVITYMEC: {
          if ("layout/v6_activity_mec_0".equals(tag)) {
            return new V6ActivityMecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_activity_mec is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ACTIVITYNEWSITEM: {
          if ("layout/v6_activity_news_item_0".equals(tag)) {
            return new V6ActivityNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_activity_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ACTIVITYPOSTTOCOMMUNITY: {
          if ("layout/v6_activity_post_to_community_0".equals(tag)) {
            return new V6ActivityPostToCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_activity_post_to_community is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ACTIVITYSELECTATTENDEES: {
          if ("layout/v6_activity_select_attendees_0".equals(tag)) {
            return new V6ActivitySelectAttendeesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_activity_select_attendees is invalid. Received: " + tag);
        }
        // Cases 59 and 60 share the start v6_activity_send_notification. equals compares whole
        // strings, so the tag layout/v6_activity_send_notification_v2_0 matches only case 60.
        case  LAYOUT_V6ACTIVITYSENDNOTIFICATION: {
          if ("layout/v6_activity_send_notification_0".equals(tag)) {
            return new V6ActivitySendNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_activity_send_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ACTIVITYSENDNOTIFICATIONV2: {
          if ("layout/v6_activity_send_notification_v2_0".equals(tag)) {
            return new V6ActivitySendNotificationV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_activity_send_notification_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ACTIVITYWITHTITLE: {
          if ("layout/v6_activity_with_title_0".equals(tag)) {
            return new V6ActivityWithTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_activity_with_title is invalid. Received: " + tag);
        }
        case  LAYOUT_V6DIALOGLISTSELECT: {
          if ("layout/v6_dialog_list_select_0".equals(tag)) {
            return new V6DialogListSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_dialog_list_select is invalid. Received: " + tag);
        }
        case  LAYOUT_V6DIGITALSCOREHEADER: {
          if ("layout/v6_digital_score_header_0".equals(tag)) {
            return new V6DigitalScoreHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_digital_score_header is invalid. Received: " + tag);
        }
        case  LAYOUT_V6DIGITALUSERHEADER: {
          if ("layout/v6_digital_user_header_0".equals(tag)) {
            return new V6DigitalUserHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_digital_user_header is invalid. Received: " + tag);
        }
        case  LAYOUT_V6FOOTERDIGITALSCORE: {
          if ("layout/v6_footer_digital_score_0".equals(tag)) {
            return new V6FooterDigitalScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_footer_digital_score is invalid. Received: " + tag);
        }
        case  LAYOUT_V6HOMECALENDAR: {
          if ("layout/v6_home_calendar_0".equals(tag)) {
            return new V6HomeCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_home_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_V6HOMEMESSAGE: {
          if ("layout/v6_home_message_0".equals(tag)) {
            return new V6HomeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_home_message is invalid. Received: " + tag);
        }
        // Case 68 uses the spelling v6_home_notifcation, as do the tag literal, the constant and
        // the resource. A tag spelled any other way throws.
        case  LAYOUT_V6HOMENOTIFCATION: {
          if ("layout/v6_home_notifcation_0".equals(tag)) {
            return new V6HomeNotifcationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_home_notifcation is invalid. Received: " + tag);
        }
        // Case 69, traced: R.layout.v6_home_p0 gives 69, and a tag of layout/v6_home_p0_0 yields a
        // new V6HomeP0BindingImpl.
        case  LAYOUT_V6HOMEP0: {
          if ("layout/v6_home_p0_0".equals(tag)) {
            return new V6HomeP0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_home_p0 is invalid. Received: " + tag);
        }
        case  LAYOUT_V6HOMEPARTNER: {
          if ("layout/v6_home_partner_0".equals(tag)) {
            return new V6HomePartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_home_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_V6INCLUDEATTENDEESHEADER: {
          if ("layout/v6_include_attendees_header_0".equals(tag)) {
            return new V6IncludeAttendeesHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_include_attendees_header is invalid. Received: " + tag);
        }
        case  LAYOUT_V6INCLUDEBTNROUND: {
          if ("layout/v6_include_btn_round_0".equals(tag)) {
            return new V6IncludeBtnRoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_include_btn_round is invalid. Received: " + tag);
        }
        // Case 73 differs from its neighbours. The binding constructor for
        // v6_include_multi_filter_cell takes an array of root views, so the single view is wrapped
        // in a new one-element array. The View[] overload builds the same class from the caller's
        // array instead.
        case  LAYOUT_V6INCLUDEMULTIFILTERCELL: {
          if ("layout/v6_include_multi_filter_cell_0".equals(tag)) {
            return new V6IncludeMultiFilterCellBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for v6_include_multi_filter_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_V6INCLUDEPROFILEHEADER: {
          if ("layout/v6_include_profile_header_0".equals(tag)) {
            return new V6IncludeProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_include_profile_header is invalid. Received: " + tag);
        }
        case  LAYOUT_V6INCLUDESEARCHMESSAGE: {
          if ("layout/v6_include_search_message_0".equals(tag)) {
            return new V6IncludeSearchMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_include_search_message is invalid. Received: " + tag);
        }
        case  LAYOUT_V6INCLUDESENDNOTIFICATION: {
          if ("layout/v6_include_send_notification_0".equals(tag)) {
            return new V6IncludeSendNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_include_send_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_V6INCLUDETOOLBAR: {
          if ("layout/v6_include_toolbar_0".equals(tag)) {
            return new V6IncludeToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_include_toolbar is invalid. Received: " + tag);
        }
        // Case 78, v6_item_attendee, is separate from v6_item_select_attendee (106). Only the tag
        // carrying this layout's own name is accepted.
        case  LAYOUT_V6ITEMATTENDEE: {
          if ("layout/v6_item_attendee_0".equals(tag)) {
            return new V6ItemAttendeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_attendee is invalid. Received: " + tag);
        }
        // Cases 79 and 80, v6_item_chat_left and v6_item_chat_right, are two separate layouts.
        // Passing left's tag with right's layoutId throws in case 80 rather than falling back to
        // case 79.
        case  LAYOUT_V6ITEMCHATLEFT: {
          if ("layout/v6_item_chat_left_0".equals(tag)) {
            return new V6ItemChatLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_chat_left is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMCHATRIGHT: {
          if ("layout/v6_item_chat_right_0".equals(tag)) {
            return new V6ItemChatRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_chat_right is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMDIALOGLISTSELECT: {
          if ("layout/v6_item_dialog_list_select_0".equals(tag)) {
            return new V6ItemDialogListSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_dialog_list_select is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMFINDFRIEND: {
          if ("layout/v6_item_find_friend_0".equals(tag)) {
            return new V6ItemFindFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_find_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMFITERMENU: {
          if ("layout/v6_item_fiter_menu_0".equals(tag)) {
            return new V6ItemFiterMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_fiter_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMHOMENEWS: {
          if ("layout/v6_item_home_news_0".equals(tag)) {
            return new V6ItemHomeNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_home_news is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMHOMESEARCH: {
          if ("layout/v6_item_home_search_0".equals(tag)) {
            return new V6ItemHomeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_home_search is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMINBOX: {
          if ("layout/v6_item_inbox_0".equals(tag)) {
            return new V6ItemInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_inbox is invalid. Received: " + tag);
        }
        // v6_item_mec_community (87) and v6_item_mec_community_item (88): the exact comparison
        // keeps the shorter name from matching the longer tag and the reverse.
        case  LAYOUT_V6ITEMMECCOMMUNITY: {
          if ("layout/v6_item_mec_community_0".equals(tag)) {
            return new V6ItemMecCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_mec_community is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMMECCOMMUNITYITEM: {
          if ("layout/v6_item_mec_community_item_0".equals(tag)) {
            return new V6ItemMecCommunityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_mec_community_item is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMMECDIVIDER: {
          if ("layout/v6_item_mec_divider_0".equals(tag)) {
            return new V6ItemMecDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_mec_divider is invalid. Received: " + tag);
        }
        // Case 90, v6_item_mec_meeting, accepts only layout/v6_item_mec_meeting_0. The tag of
        // v6_item_mec_meeting_type, case 91, inserts _type before _0, so it never equals this
        // literal.
        case  LAYOUT_V6ITEMMECMEETING: {
          if ("layout/v6_item_mec_meeting_0".equals(tag)) {
            return new V6ItemMecMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_mec_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMMECMEETINGTYPE: {
          if ("layout/v6_item_mec_meeting_type_0".equals(tag)) {
            return new V6ItemMecMeetingTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_mec_meeting_type is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMMECPROFILE: {
          if ("layout/v6_item_mec_profile_0".equals(tag)) {
            return new V6ItemMecProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_mec_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMMECSEARCHHEADER: {
          if ("layout/v6_item_mec_search_header_0".equals(tag)) {
            return new V6ItemMecSearchHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_mec_search_header is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMMECSEARCHMEETING: {
          if ("layout/v6_item_mec_search_meeting_0".equals(tag)) {
            return new V6ItemMecSearchMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_mec_search_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMMECSEARCHTYPE: {
          if ("layout/v6_item_mec_search_type_0".equals(tag)) {
            return new V6ItemMecSearchTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_mec_search_type is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMMECTODAY: {
          if ("layout/v6_item_mec_today_0".equals(tag)) {
            return new V6ItemMecTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_mec_today is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMMECVENUE: {
          if ("layout/v6_item_mec_venue_0".equals(tag)) {
            return new V6ItemMecVenueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_mec_venue is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMMEMBERPOST: {
          if ("layout/v6_item_member_post_0".equals(tag)) {
            return new V6ItemMemberPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_member_post is invalid. Received: " + tag);
        }
        // Case 99 accepts layout/v6_item_multi_filter_header_0, and case 100 accepts
        // layout/v6_item_multi_filter_header_1_0. The _1 belongs to the layout name and the final
        // _0 is the tag suffix.
        case  LAYOUT_V6ITEMMULTIFILTERHEADER: {
          if ("layout/v6_item_multi_filter_header_0".equals(tag)) {
            return new V6ItemMultiFilterHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_multi_filter_header is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMMULTIFILTERHEADER1: {
          if ("layout/v6_item_multi_filter_header_1_0".equals(tag)) {
            return new V6ItemMultiFilterHeader1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_multi_filter_header_1 is invalid. Received: " + tag);
        }
        // Cases 101 and 102 repeat the header pattern for v6_item_multi_filter_item and
        // v6_item_multi_filter_item_1. Each is a separate layout with its own binding class.
        case  LAYOUT_V6ITEMMULTIFILTERITEM: {
          if ("layout/v6_item_multi_filter_item_0".equals(tag)) {
            return new V6ItemMultiFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_multi_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMMULTIFILTERITEM1: {
          if ("layout/v6_item_multi_filter_item_1_0".equals(tag)) {
            return new V6ItemMultiFilterItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_multi_filter_item_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMNEWSITEM: {
          if ("layout/v6_item_news_item_0".equals(tag)) {
            return new V6ItemNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMNOTIYS: {
          if ("layout/v6_item_notiys_0".equals(tag)) {
            return new V6ItemNotiysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_notiys is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMSAVED: {
          if ("layout/v6_item_saved_0".equals(tag)) {
            return new V6ItemSavedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_saved is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMSELECTATTENDEE: {
          if ("layout/v6_item_select_attendee_0".equals(tag)) {
            return new V6ItemSelectAttendeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_select_attendee is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMSELECTPREFER: {
          if ("layout/v6_item_select_prefer_0".equals(tag)) {
            return new V6ItemSelectPreferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_select_prefer is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMSELECTREGION: {
          if ("layout/v6_item_select_region_0".equals(tag)) {
            return new V6ItemSelectRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_select_region is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMSHAREWINDOW: {
          if ("layout/v6_item_share_window_0".equals(tag)) {
            return new V6ItemShareWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_share_window is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMSPECIALEVENT: {
          if ("layout/v6_item_special_event_0".equals(tag)) {
            return new V6ItemSpecialEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_special_event is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMSUGGEST: {
          if ("layout/v6_item_suggest_0".equals(tag)) {
            return new V6ItemSuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_V6ITEMSUVEY: {
          if ("layout/v6_item_suvey_0".equals(tag)) {
            return new V6ItemSuveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_item_suvey is invalid. Received: " + tag);
        }
        case  LAYOUT_V6LAYOUTBANNER: {
          if ("layout/v6_layout_banner_0".equals(tag)) {
            return new V6LayoutBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_layout_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_V6LAYOUTPOPUPSEARCH: {
          if ("layout/v6_layout_popup_search_0".equals(tag)) {
            return new V6LayoutPopupSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_layout_popup_search is invalid. Received: " + tag);
        }
        // Cases 114 and 115, v6_layout_popup_search and v6_mec_popup_search, both end in
        // popup_search but differ before it, so neither tag matches the other case.
        case  LAYOUT_V6MECPOPUPSEARCH: {
          if ("layout/v6_mec_popup_search_0".equals(tag)) {
            return new V6MecPopupSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_mec_popup_search is invalid. Received: " + tag);
        }
        case  LAYOUT_V6NAVIGATIONADAPTER: {
          if ("layout/v6_navigation_adapter_0".equals(tag)) {
            return new V6NavigationAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_navigation_adapter is invalid. Received: " + tag);
        }
        // Case 117, v6_news_footer, and case 118, v6_news_footer_item, differ by a suffix. The
        // longer tag layout/v6_news_footer_item_0 fails here, because the comparison covers the
        // whole string.
        case  LAYOUT_V6NEWSFOOTER: {
          if ("layout/v6_news_footer_0".equals(tag)) {
            return new V6NewsFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_news_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_V6NEWSFOOTERITEM: {
          if ("layout/v6_news_footer_item_0".equals(tag)) {
            return new V6NewsFooterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_news_footer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_V6PAGEATTENDEEPROFILE: {
          if ("layout/v6_page_attendee_profile_0".equals(tag)) {
            return new V6PageAttendeeProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_page_attendee_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_V6PAGECONTENTDETAIL: {
          if ("layout/v6_page_content_detail_0".equals(tag)) {
            return new V6PageContentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_page_content_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_V6PAGEFINDFRIEND: {
          if ("layout/v6_page_find_friend_0".equals(tag)) {
            return new V6PageFindFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_page_find_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_V6PAGEMARKSEARCH: {
          if ("layout/v6_page_mark_search_0".equals(tag)) {
            return new V6PageMarkSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_page_mark_search is invalid. Received: " + tag);
        }
        case  LAYOUT_V6PAGEMYPROFILE: {
          if ("layout/v6_page_my_profile_0".equals(tag)) {
            return new V6PageMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_page_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_V6PAGEOPTIONMAP: {
          if ("layout/v6_page_option_map_0".equals(tag)) {
            return new V6PageOptionMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_page_option_map is invalid. Received: " + tag);
        }
        case  LAYOUT_V6PAGESAVED: {
          if ("layout/v6_page_saved_0".equals(tag)) {
            return new V6PageSavedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_page_saved is invalid. Received: " + tag);
        }
        case  LAYOUT_V6PAGESEARCHRESULT: {
          if ("layout/v6_page_search_result_0".equals(tag)) {
            return new V6PageSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_page_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_V6PAGESELPREFER: {
          if ("layout/v6_page_sel_prefer_0".equals(tag)) {
            return new V6PageSelPreferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_page_sel_prefer is invalid. Received: " + tag);
        }
        case  LAYOUT_V6PAGESELREGION: {
          if ("layout/v6_page_sel_region_0".equals(tag)) {
            return new V6PageSelRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_page_sel_region is invalid. Received: " + tag);
        }
        case  LAYOUT_V6PAGESUGGEST: {
          if ("layout/v6_page_suggest_0".equals(tag)) {
            return new V6PageSuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_page_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_V6PLACEITEM: {
          if ("layout/v6_place_item_0".equals(tag)) {
            return new V6PlaceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_place_item is invalid. Received: " + tag);
        }
        // Case 131, v6_share_editor. The v6_share_window tag belongs to case 132 and
        // v6_item_share_window to case 109, so each share layout keeps its own binding.
        case  LAYOUT_V6SHAREEDITOR: {
          if ("layout/v6_share_editor_0".equals(tag)) {
            return new V6ShareEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_share_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_V6SHAREWINDOW: {
          if ("layout/v6_share_window_0".equals(tag)) {
            return new V6ShareWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_share_window is invalid. Received: " + tag);
        }
        // Case 133 mirrors case 73: V6ViewBtnRoundRectBindingImpl is constructed from an array, so
        // the view is wrapped as new View[]{view}. Through this path the array always has length
        // one.
        case  LAYOUT_V6VIEWBTNROUNDRECT: {
          if ("layout/v6_view_btn_round_rect_0".equals(tag)) {
            return new V6ViewBtnRoundRectBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for v6_view_btn_round_rect is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCUSTOMPTABLEROW: {
          if ("layout/view_custom_p_table_row_0".equals(tag)) {
            return new ViewCustomPTableRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_p_table_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGININPUT: {
          if ("layout/view_login_input_0".equals(tag)) {
            return new ViewLoginInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_login_input is invalid. Received: " + tag);
        }
        // Case 136 is the last label. The switch has no default, but since all 136 numbers are
        // covered, only a 0 from the lookup skips it.
        case  LAYOUT_VIEWTABH: {
          if ("layout/view_tabh_0".equals(tag)) {
            return new ViewTabhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tabh is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because each of the 136 cases returns or throws.
    // The null result tells the caller that this table has no binding for layoutId.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views. The tag is read from the first view
   * only, and only the two layouts whose bindings accept View[] have cases; any other known layout
   * drops out of the switch and returns null. Example: layoutId R.layout.v6_view_btn_round_rect
   * gives 133, and if views[0] carries layout/v6_view_btn_round_rect_0, the array goes to
   * V6ViewBtnRoundRectBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or zero-length array returns null before any lookup, so the array read of views[0]
    // below never goes out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload. An unknown id gives 0 and goes straight to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is compared. Tags on later elements of the array are not
      // examined anywhere in this method.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first root has no tag fails with a
      // RuntimeException before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only local numbers 73 and 133 have cases here. The other 134 known layouts leave the
      // switch without an exception and reach the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_V6INCLUDEMULTIFILTERCELL: {
          if ("layout/v6_include_multi_filter_cell_0".equals(tag)) {
            // The array reference received from the caller is passed to the constructor, so every
            // root view, in the caller's order, reaches the binding.
            return new V6IncludeMultiFilterCellBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for v6_include_multi_filter_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_V6VIEWBTNROUNDRECT: {
          if ("layout/v6_view_btn_round_rect_0".equals(tag)) {
            // Unlike the single-view path, which wraps one view in a new array, this passes the
            // whole caller array. A tag mismatch on views[0] still throws, exactly as in case 133
            // of the other overload.
            return new V6ViewBtnRoundRectBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for v6_view_btn_round_rect is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids not in the table and for known layouts other than 73 and 133.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout id. A null tag returns 0 up front, and an
   * unknown tag also gives 0. Example: layout/v6_home_p0_0 returns R.layout.v6_home_p0, while
   * v6_home_p0, lacking the layout/ prefix and the _0 suffix, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The result is kept as an Integer and checked before unboxing. Returning it straight into the
    // int return type when absent would throw a NullPointerException during auto-unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable number into its name through InnerBrLookup. SparseArray.get returns
   * null for a number never put, and that null is returned unchanged. Example: 13 gives model, 0
   * gives _all, and 70 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding new instances of two other mapper classes on every call. The 2 is
   * only the initial capacity matching those entries. Because each caller gets its own list,
   * changing it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // List order follows the add calls: the base adapters mapper is first and the mapper from the
    // other package second.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torrito.libmeridian.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder class, so the name table is built the first time the class is used, which is the
   * first convertBrIdToString call, rather than when the outer class loads. Keys 0 through 69 are
   * each present once: 70 entries against an initial capacity of 71.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(71);

    static {
      // Slot 0 holds _all. Keys then run densely from 1 to 69 without gaps, so any value in 0..69
      // resolves to a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "imageUrl");
      sKeys.put(2, "name");
      sKeys.put(3, "isHideFollow");
      sKeys.put(4, "isSocial");
      sKeys.put(5, "data");
      sKeys.put(6, "isHasLearnMore");
      sKeys.put(7, "navigationTitle");
      sKeys.put(8, "type");
      sKeys.put(9, "isEnable");
      sKeys.put(10, "view");
      sKeys.put(11, "isPlayList");
      sKeys.put(12, "isHidePlay");
      sKeys.put(13, "model");
      sKeys.put(14, "id");
      sKeys.put(15, "meeting");
      sKeys.put(16, "selected");
      sKeys.put(17, "image");
      sKeys.put(18, "item");
      // Names are case-sensitive strings: viewmodel at 19 and viewModel at 31 are separate
      // variables with separate numbers.
      sKeys.put(19, "viewmodel");
      sKeys.put(20, "avatarUrl");
      sKeys.put(21, "titlteVm");
      sKeys.put(22, "ag");
      sKeys.put(23, "author");
      sKeys.put(24, "backBtnVisible");
      sKeys.put(25, "feed");
      sKeys.put(26, "hasArrow");
      sKeys.put(27, "left");
      sKeys.put(28, "background");
      sKeys.put(29, "isHideSaved");
      // vm at 30 and mecVm at 49 are unrelated entries; no key is derived from another, each
      // number is simply paired with one string.
      sKeys.put(30, "vm");
      sKeys.put(31, "viewModel");
      sKeys.put(32, "header");
      sKeys.put(33, "vo");
      sKeys.put(34, "shareUrl");
      sKeys.put(35, "position");
      sKeys.put(36, "isHideLike");
      sKeys.put(37, "fields");
      sKeys.put(38, "isHideToggle");
      sKeys.put(39, "isHasSubmit");
      sKeys.put(40, "isHideShare");
      sKeys.put(41, "regions");
      sKeys.put(42, "titlemode");
      sKeys.put(43, "isShowHeaderIcon");
      sKeys.put(44, "icon");
      sKeys.put(45, "description");
      sKeys.put(46, "isHideImage");
      sKeys.put(47, "isHideIndicator");
      sKeys.put(48, "title");
      sKeys.put(49, "mecVm");
      sKeys.put(50, "content");
      sKeys.put(51, "onItemClickListener");
      sKeys.put(52, "navigationSubTitle");
      sKeys.put(53, "builder");
      sKeys.put(54, "isSelected");
      sKeys.put(55, "isShowLabel");
      sKeys.put(56, "isHideEmailAndLinkedIn");
      sKeys.put(57, "isHideComment");
      // Names are stored exactly as written, including the m in mLocalSelected (58). It stays
      // separate from isSelected at 54 and selected at 16.
      sKeys.put(58, "mLocalSelected");
      sKeys.put(59, "banner");
      sKeys.put(60, "isHideMessage");
      sKeys.put(61, "promoImage");
      sKeys.put(62, "label");
      sKeys.put(63, "right");
      sKeys.put(64, "isCheck");
      sKeys.put(65, "fragment");
      sKeys.put(66, "secondTitle");
      sKeys.put(67, "time");
      sKeys.put(68, "user");
      // The highest key is 69, so convertBrIdToString(70) finds nothing and returns null.
      sKeys.put(69, "entity");
    }
  }

  /**
   * Static holder for the tag-to-resource map that getLayoutId reads. Like InnerBrLookup, it is
   * initialized on first access, so the 136 string keys are created only once a tag is looked up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 136 passed in is an initial capacity. It only sizes the hash table and places no limit
     * on the number of entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(136);

    static {
      // Each key is the exact tag string the single-view switch compares against, so this map is
      // its inverse. Looking up a tag and passing the result back as layoutId leads to the case
      // that accepts that same tag.
      sKeys.put("layout/activity_concierge_0", R.layout.activity_concierge);
      sKeys.put("layout/activity_digital_result_0", R.layout.activity_digital_result);
      sKeys.put("layout/activity_digital_score_0", R.layout.activity_digital_score);
      sKeys.put("layout/activity_meeting_0", R.layout.activity_meeting);
      sKeys.put("layout/activity_meridian_map_0", R.layout.activity_meridian_map);
      sKeys.put("layout/activity_test_beacon_0", R.layout.activity_test_beacon);
      sKeys.put("layout/activity_test_notification_ui_0", R.layout.activity_test_notification_ui);
      sKeys.put("layout/activity_test_timezone_0", R.layout.activity_test_timezone);
      sKeys.put("layout/agenda_detail_fragment_0", R.layout.agenda_detail_fragment);
      sKeys.put("layout/agenda_item_0", R.layout.agenda_item);
      sKeys.put("layout/agenda_item_date_0", R.layout.agenda_item_date);
      sKeys.put("layout/agenda_item_group_0", R.layout.agenda_item_group);
      sKeys.put("layout/agenda_list_fragment_0", R.layout.agenda_list_fragment);
      sKeys.put("layout/agenda_menu_item_0", R.layout.agenda_menu_item);
      sKeys.put("layout/dialog_bottom_picker_0", R.layout.dialog_bottom_picker);
      sKeys.put("layout/followers_page_0", R.layout.followers_page);
      sKeys.put("layout/forgotpwd_activity_0", R.layout.forgotpwd_activity);
      // Example of the key pattern: layout/fragment_overview_part_1_0 maps to
      // R.layout.fragment_overview_part_1. getLayoutId strips nothing, so the full string with
      // prefix and suffix must be supplied.
      sKeys.put("layout/fragment_overview_part_1_0", R.layout.fragment_overview_part_1);
      sKeys.put("layout/include_agenda_search_filter_0", R.layout.include_agenda_search_filter);
      sKeys.put("layout/item_author_0", R.layout.item_author);
      sKeys.put("layout/item_content_0", R.layout.item_content);
      sKeys.put("layout/item_digital_result_0", R.layout.item_digital_result);
      sKeys.put("layout/item_digital_score_0", R.layout.item_digital_score);
      sKeys.put("layout/item_meeting_menu_0", R.layout.item_meeting_menu);
      sKeys.put("layout/item_multi_select_0", R.layout.item_multi_select);
      sKeys.put("layout/layout_titlebar_0", R.layout.layout_titlebar);
      sKeys.put("layout/login_sso_activity_0", R.layout.login_sso_activity);
      sKeys.put("layout/meridian_asset_tracking_page_0", R.layout.meridian_asset_tracking_page);
      sKeys.put("layout/meridian_asset_tracking_tab_0", R.layout.meridian_asset_tracking_tab);
      sKeys.put("layout/meridian_at_single_tag_page_0", R.layout.meridian_at_single_tag_page);
      sKeys.put("layout/news_search_filters_item_0", R.layout.news_search_filters_item);
      sKeys.put("layout/page_content_feed_0", R.layout.page_content_feed);
      sKeys.put("layout/page_profile_0", R.layout.page_profile);
      sKeys.put("layout/page_profile_step2_0", R.layout.page_profile_step2);
      sKeys.put("layout/pop_share_0", R.layout.pop_share);
      sKeys.put("layout/pop_shareedit_0", R.layout.pop_shareedit);
      sKeys.put("layout/share_2_members_0", R.layout.share_2_members);
      sKeys.put("layout/share_2_social_editor_0", R.layout.share_2_social_editor);
      sKeys.put("layout/sponsors_detail_header_0", R.layout.sponsors_detail_header);
      sKeys.put("layout/sponsors_detail_item_0", R.layout.sponsors_detail_item);
      sKeys.put("layout/sponsors_detail_page_0", R.layout.sponsors_detail_page);
      sKeys.put("layout/sponsors_home_item_0", R.layout.sponsors_home_item);
      sKeys.put("layout/sponsors_home_page_0", R.layout.sponsors_home_page);
      sKeys.put("layout/stream_comment_page_0", R.layout.stream_comment_page);
      sKeys.put("layout/stream_comments_item_0", R.layout.stream_comments_item);
      sKeys.put("layout/stream_item_n_0", R.layout.stream_item_n);
      sKeys.put("layout/stream_post_page_0", R.layout.stream_post_page);
      sKeys.put("layout/v6_activity_chat_0", R.layout.v6_activity_chat);
      sKeys.put("layout/v6_activity_comments_0", R.layout.v6_activity_comments);
      sKeys.put("layout/v6_activity_create_profile_0", R.layout.v6_activity_create_profile);
      sKeys.put("layout/v6_activity_guest_0", R.layout.v6_activity_guest);
      sKeys.put("layout/v6_activity_home_0", R.layout.v6_activity_home);
      sKeys.put("layout/v6_activity_internal_0", R.layout.v6_activity_internal);
      sKeys.put("layout/v6_activity_map_0", R.layout.v6_activity_map);
      sKeys.put("layout/v6_activity_mec_0", R.layout.v6_activity_mec);
      sKeys.put("layout/v6_activity_news_item_0", R.layout.v6_activity_news_item);
      sKeys.put("layout/v6_activity_post_to_community_0", R.layout.v6_activity_post_to_community);
      sKeys.put("layout/v6_activity_select_attendees_0", R.layout.v6_activity_select_attendees);
      sKeys.put("layout/v6_activity_send_notification_0", R.layout.v6_activity_send_notification);
      sKeys.put("layout/v6_activity_send_notification_v2_0", R.layout.v6_activity_send_notification_v2);
      sKeys.put("layout/v6_activity_with_title_0", R.layout.v6_activity_with_title);
      sKeys.put("layout/v6_dialog_list_select_0", R.layout.v6_dialog_list_select);
      sKeys.put("layout/v6_digital_score_header_0", R.layout.v6_digital_score_header);
      sKeys.put("layout/v6_digital_user_header_0", R.layout.v6_digital_user_header);
      sKeys.put("layout/v6_footer_digital_score_0", R.layout.v6_footer_digital_score);
      sKeys.put("layout/v6_home_calendar_0", R.layout.v6_home_calendar);
      sKeys.put("layout/v6_home_message_0", R.layout.v6_home_message);
      sKeys.put("layout/v6_home_notifcation_0", R.layout.v6_home_notifcation);
      // layout/v6_home_p0_0 maps back to R.layout.v6_home_p0, which the SparseIntArray turns into
      // 69, closing the loop with case 69 of getDataBinder.
      sKeys.put("layout/v6_home_p0_0", R.layout.v6_home_p0);
      sKeys.put("layout/v6_home_partner_0", R.layout.v6_home_partner);
      sKeys.put("layout/v6_include_attendees_header_0", R.layout.v6_include_attendees_header);
      sKeys.put("layout/v6_include_btn_round_0", R.layout.v6_include_btn_round);
      sKeys.put("layout/v6_include_multi_filter_cell_0", R.layout.v6_include_multi_filter_cell);
      sKeys.put("layout/v6_include_profile_header_0", R.layout.v6_include_profile_header);
      sKeys.put("layout/v6_include_search_message_0", R.layout.v6_include_search_message);
      sKeys.put("layout/v6_include_send_notification_0", R.layout.v6_include_send_notification);
      sKeys.put("layout/v6_include_toolbar_0", R.layout.v6_include_toolbar);
      sKeys.put("layout/v6_item_attendee_0", R.layout.v6_item_attendee);
      sKeys.put("layout/v6_item_chat_left_0", R.layout.v6_item_chat_left);
      sKeys.put("layout/v6_item_chat_right_0", R.layout.v6_item_chat_right);
      sKeys.put("layout/v6_item_dialog_list_select_0", R.layout.v6_item_dialog_list_select);
      sKeys.put("layout/v6_item_find_friend_0", R.layout.v6_item_find_friend);
      sKeys.put("layout/v6_item_fiter_menu_0", R.layout.v6_item_fiter_menu);
      sKeys.put("layout/v6_item_home_news_0", R.layout.v6_item_home_news);
      sKeys.put("layout/v6_item_home_search_0", R.layout.v6_item_home_search);
      sKeys.put("layout/v6_item_inbox_0", R.layout.v6_item_inbox);
      sKeys.put("layout/v6_item_mec_community_0", R.layout.v6_item_mec_community);
      sKeys.put("layout/v6_item_mec_community_item_0", R.layout.v6_item_mec_community_item);
      sKeys.put("layout/v6_item_mec_divider_0", R.layout.v6_item_mec_divider);
      sKeys.put("layout/v6_item_mec_meeting_0", R.layout.v6_item_mec_meeting);
      sKeys.put("layout/v6_item_mec_meeting_type_0", R.layout.v6_item_mec_meeting_type);
      sKeys.put("layout/v6_item_mec_profile_0", R.layout.v6_item_mec_profile);
      sKeys.put("layout/v6_item_mec_search_header_0", R.layout.v6_item_mec_search_header);
      sKeys.put("layout/v6_item_mec_search_meeting_0", R.layout.v6_item_mec_search_meeting);
      sKeys.put("layout/v6_item_mec_search_type_0", R.layout.v6_item_mec_search_type);
      sKeys.put("layout/v6_item_mec_today_0", R.layout.v6_item_mec_today);
      sKeys.put("layout/v6_item_mec_venue_0", R.layout.v6_item_mec_venue);
      sKeys.put("layout/v6_item_member_post_0", R.layout.v6_item_member_post);
      sKeys.put("layout/v6_item_multi_filter_header_0", R.layout.v6_item_multi_filter_header);
      // The _1_0 key belongs to v6_item_multi_filter_header_1, and the plain _0 key on the line
      // above to v6_item_multi_filter_header. Both are distinct HashMap keys with different
      // values.
      sKeys.put("layout/v6_item_multi_filter_header_1_0", R.layout.v6_item_multi_filter_header_1);
      sKeys.put("layout/v6_item_multi_filter_item_0", R.layout.v6_item_multi_filter_item);
      sKeys.put("layout/v6_item_multi_filter_item_1_0", R.layout.v6_item_multi_filter_item_1);
      sKeys.put("layout/v6_item_news_item_0", R.layout.v6_item_news_item);
      sKeys.put("layout/v6_item_notiys_0", R.layout.v6_item_notiys);
      sKeys.put("layout/v6_item_saved_0", R.layout.v6_item_saved);
      sKeys.put("layout/v6_item_select_attendee_0", R.layout.v6_item_select_attendee);
      sKeys.put("layout/v6_item_select_prefer_0", R.layout.v6_item_select_prefer);
      sKeys.put("layout/v6_item_select_region_0", R.layout.v6_item_select_region);
      sKeys.put("layout/v6_item_share_window_0", R.layout.v6_item_share_window);
      sKeys.put("layout/v6_item_special_event_0", R.layout.v6_item_special_event);
      sKeys.put("layout/v6_item_suggest_0", R.layout.v6_item_suggest);
      sKeys.put("layout/v6_item_suvey_0", R.layout.v6_item_suvey);
      sKeys.put("layout/v6_layout_banner_0", R.layout.v6_layout_banner);
      sKeys.put("layout/v6_layout_popup_search_0", R.layout.v6_layout_popup_search);
      sKeys.put("layout/v6_mec_popup_search_0", R.layout.v6_mec_popup_search);
      sKeys.put("layout/v6_navigation_adapter_0", R.layout.v6_navigation_adapter);
      sKeys.put("layout/v6_news_footer_0", R.layout.v6_news_footer);
      sKeys.put("layout/v6_news_footer_item_0", R.layout.v6_news_footer_item);
      sKeys.put("layout/v6_page_attendee_profile_0", R.layout.v6_page_attendee_profile);
      sKeys.put("layout/v6_page_content_detail_0", R.layout.v6_page_content_detail);
      sKeys.put("layout/v6_page_find_friend_0", R.layout.v6_page_find_friend);
      sKeys.put("layout/v6_page_mark_search_0", R.layout.v6_page_mark_search);
      sKeys.put("layout/v6_page_my_profile_0", R.layout.v6_page_my_profile);
      sKeys.put("layout/v6_page_option_map_0", R.layout.v6_page_option_map);
      sKeys.put("layout/v6_page_saved_0", R.layout.v6_page_saved);
      sKeys.put("layout/v6_page_search_result_0", R.layout.v6_page_search_result);
      sKeys.put("layout/v6_page_sel_prefer_0", R.layout.v6_page_sel_prefer);
      sKeys.put("layout/v6_page_sel_region_0", R.layout.v6_page_sel_region);
      sKeys.put("layout/v6_page_suggest_0", R.layout.v6_page_suggest);
      sKeys.put("layout/v6_place_item_0", R.layout.v6_place_item);
      sKeys.put("layout/v6_share_editor_0", R.layout.v6_share_editor);
      sKeys.put("layout/v6_share_window_0", R.layout.v6_share_window);
      sKeys.put("layout/v6_view_btn_round_rect_0", R.layout.v6_view_btn_round_rect);
      sKeys.put("layout/view_custom_p_table_row_0", R.layout.view_custom_p_table_row);
      sKeys.put("layout/view_login_input_0", R.layout.view_login_input);
      // This is the last of the 136 keys. A tag absent from this block makes getLayoutId return 0.
      sKeys.put("layout/view_tabh_0", R.layout.view_tabh);
    }
  }
}
