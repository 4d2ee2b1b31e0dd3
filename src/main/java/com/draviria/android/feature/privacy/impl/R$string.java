/*
 * Holds the int string resource ids for the privacy settings, each a non-final public static field
 * read at run time and resolved through Resources.getString.
 */
package com.draviria.android.feature.privacy.impl;

public final class R$string {
  public static int mobile_core_tracking_button_accept_all = 0x7f1302b4;

  public static int mobile_core_tracking_button_save_settings = 0x7f1302b5;

  /**
   * Descriptions and titles pair by suffix for three categories: marketing_advertisement,
   * necessary and performance_analytics.
   */
  public static int mobile_core_tracking_description_marketing_advertisement = 0x7f1302b6;

  public static int mobile_core_tracking_description_necessary = 0x7f1302b7;

  public static int mobile_core_tracking_description_performance_analytics = 0x7f1302b8;

  public static int mobile_core_tracking_text_on_this_page_introduction = 0x7f1302b9;

  /**
   * Besides the three category titles, title_privacy_settings stands alone as the page title
   * alongside the introduction text.
   */
  public static int mobile_core_tracking_title_marketing_advertisement = 0x7f1302ba;

  public static int mobile_core_tracking_title_necessary = 0x7f1302bb;

  public static int mobile_core_tracking_title_performance_analytics = 0x7f1302bc;

  public static int mobile_core_tracking_title_privacy_settings = 0x7f1302bd;
}
