/*
 * Maps 70 property names to distinct int ids covering 0 through 69 with no gaps. The constants are
 * in alphabetical order, not numeric order, so a new entry must take an unused id such as 70.
 */
package com.cyrozo.ixrodex;

/**
 * Each constant is static final with a literal value, so Java inlines it into every class that
 * reads it; renumbering one means recompiling all of those classes.
 */
public class BR {
  /**
   * Zero belongs only to _all, so no named property uses it.
   */
  public static final int _all = 0;

  public static final int ag = 22;

  public static final int author = 23;

  public static final int avatarUrl = 20;

  public static final int backBtnVisible = 24;

  public static final int background = 28;

  public static final int banner = 59;

  public static final int builder = 53;

  public static final int content = 50;

  public static final int data = 5;

  public static final int description = 45;

  public static final int entity = 69;

  public static final int feed = 25;

  public static final int fields = 37;

  public static final int fragment = 65;

  public static final int hasArrow = 26;

  public static final int header = 32;

  public static final int icon = 44;

  public static final int id = 14;

  public static final int image = 17;

  public static final int imageUrl = 1;

  public static final int isCheck = 64;

  public static final int isEnable = 9;

  public static final int isHasLearnMore = 6;

  public static final int isHasSubmit = 39;

  public static final int isHideComment = 57;

  public static final int isHideEmailAndLinkedIn = 56;

  public static final int isHideFollow = 3;

  public static final int isHideImage = 46;

  public static final int isHideIndicator = 47;

  public static final int isHideLike = 36;

  public static final int isHideMessage = 60;

  public static final int isHidePlay = 12;

  public static final int isHideSaved = 29;

  public static final int isHideShare = 40;

  public static final int isHideToggle = 38;

  public static final int isPlayList = 11;

  public static final int isSelected = 54;

  public static final int isShowHeaderIcon = 43;

  public static final int isShowLabel = 55;

  public static final int isSocial = 4;

  public static final int item = 18;

  public static final int label = 62;

  public static final int left = 27;

  /**
   * Every listed name, including this one, is kept exactly as written, because the constant name
   * is what code refers to.
   */
  public static final int mLocalSelected = 58;

  public static final int mecVm = 49;

  public static final int meeting = 15;

  public static final int model = 13;

  public static final int name = 2;

  public static final int navigationSubTitle = 52;

  public static final int navigationTitle = 7;

  public static final int onItemClickListener = 51;

  public static final int position = 35;

  public static final int promoImage = 61;

  public static final int regions = 41;

  public static final int right = 63;

  public static final int secondTitle = 66;

  public static final int selected = 16;

  public static final int shareUrl = 34;

  public static final int time = 67;

  public static final int title = 48;

  public static final int titlemode = 42;

  public static final int titlteVm = 21;

  public static final int type = 8;

  public static final int user = 68;

  public static final int view = 10;

  /**
   * viewModel (31) and viewmodel (19) differ only in letter case, yet they are separate constants
   * with different ids.
   */
  public static final int viewModel = 31;

  public static final int viewmodel = 19;

  public static final int vm = 30;

  /**
   * The name vo has id 33, which sits in the middle of the range even though it comes last in the
   * list.
   */
  public static final int vo = 33;
}
