/*
 * Sets process-wide fonts and the time mode according to the company flavor baked into
 * BuildConfig. A lazily created single instance applies the settings once on creation, and
 * refreshConfig can re-apply them later. With FLAVOR_company set to "amazon", the default branch
 * runs and only the time mode changes.
 */
package com.cyrozo.ixrodex;

import pellara.widget.CEditText;
import pellara.widget.CTextView;
import pellara.widget.utils.CAppTime;

public class AppFlavorManeger {

  /**
   * Created on the first getInstance call; the constructor's refreshConfig run is the only
   * automatic one.
   */
  private static AppFlavorManeger instance;

  public static AppFlavorManeger getInstance() {
    if (instance == null) {
      instance = new AppFlavorManeger();
    }
    return instance;
  }

  private AppFlavorManeger() {
    refreshConfig();
  }

  public void refreshConfig() {

    // The switch works on strings because the case labels are compile-time String constants.
    switch (BuildConfig.FLAVOR_company) {
      case BuildConfig.F_ABPM:
        CAppTime.APP_TIME_MODE = 2;
        CTextView.bold = "HelveticaNeue-Bold.ttf";
        CTextView.italic = "HelveticaNeue-Italic.ttf";
        CTextView.normal = "HelveticaNeue.ttf";
        CTextView.light = "HelveticaNeue-Light.ttf";
        CTextView.other = "HelveticaNeue-Bold.ttf";
        CEditText.bold = "HelveticaNeue-Bold.ttf";
        CEditText.italic = "HelveticaNeue-Italic.ttf";
        CEditText.normal = "HelveticaNeue.ttf";
        CEditText.light = "HelveticaNeue-Light.ttf";
        CEditText.other = "HelveticaNeue-Bold.ttf";
        break;
      // This branch sets only fonts, so APP_TIME_MODE keeps whatever value it already had.
      case BuildConfig.F_Nutanix:
        CTextView.bold = "GothamRnd-Bold.otf";
        CTextView.italic = "GothamRnd-Light.otf";
        CTextView.normal = "GothamRnd-Book.otf";
        CTextView.light = "GothamRnd-Light.otf";
        CTextView.other = "GothamRnd-Book.otf";
        CEditText.bold = "GothamRnd-Bold.otf";
        CEditText.italic = "GothamRnd-Light.otf";
        CEditText.normal = "GothamRnd-Book.otf";
        CEditText.light = "GothamRnd-Light.otf";
        CEditText.other = "GothamRnd-Book.otf";
        break;
      // Any flavor not matched above changes no fonts, only the time mode.
      default:
        CAppTime.APP_TIME_MODE = 2;
        break;
    }
  }
}
