/*
 * Holds the int string resource ids for the notification settings: a permission alert, category
 * titles with matching descriptions, section headings with subheadings, and the selection labels.
 * Each is a non-final public static field, so reads happen at run time and the values cannot be
 * used as switch case labels.
 */
package com.draviria.android.feature.notificationsettings.impl;

public final class R$string {
  /**
   * The four alert entries give one prompt its allow and dont_allow buttons, its message and its
   * title.
   */
  public static int mobile_core_notifications_alert_button_allow = 0x7f13022f;

  public static int mobile_core_notifications_alert_button_dont_allow = 0x7f130230;

  public static int mobile_core_notifications_alert_message_we_can_only_send_when_enabled = 0x7f130231;

  public static int mobile_core_notifications_alert_title_please_allow_notifications = 0x7f130232;

  public static int mobile_core_notifications_button_edit = 0x7f130236;

  public static int mobile_core_notifications_channel_push_notification = 0x7f130237;

  /**
   * Six description entries each pair with the title entry of the same suffix further down, for
   * example description_trip_updates with title_trip_updates; title_notifications is the one title
   * with no description.
   */
  public static int mobile_core_notifications_description_deals_promotions = 0x7f130238;

  public static int mobile_core_notifications_description_friend_referrals = 0x7f130239;

  public static int mobile_core_notifications_description_price_alerts = 0x7f13023a;

  public static int mobile_core_notifications_description_surveys_feedback = 0x7f13023b;

  public static int mobile_core_notifications_description_trip_updates = 0x7f13023c;

  public static int mobile_core_notifications_description_unfinished_bookings = 0x7f13023d;

  /**
   * The three heading entries pair with the subheading entries of the same suffix:
   * travel_for_less, your_bookings and your_feedback.
   */
  public static int mobile_core_notifications_heading_travel_for_less = 0x7f130244;

  public static int mobile_core_notifications_heading_your_bookings = 0x7f130245;

  public static int mobile_core_notifications_heading_your_feedback = 0x7f130246;

  /**
   * Four selection entries cover the on and off combinations: email only, email and push, all off,
   * and push only each have their own id.
   */
  public static int mobile_core_notifications_selection_email_notifications_on = 0x7f130247;

  public static int mobile_core_notifications_selection_email_push_notifications_on = 0x7f130248;

  public static int mobile_core_notifications_selection_notifications_off = 0x7f130249;

  public static int mobile_core_notifications_selection_push_notifications_on = 0x7f13024a;

  public static int mobile_core_notifications_subheading_travel_for_less = 0x7f13024b;

  public static int mobile_core_notifications_subheading_your_bookings = 0x7f13024c;

  public static int mobile_core_notifications_subheading_your_feedback = 0x7f13024d;

  public static int mobile_core_notifications_title_deals_promotions = 0x7f13024e;

  public static int mobile_core_notifications_title_friend_referrals = 0x7f13024f;

  public static int mobile_core_notifications_title_notifications = 0x7f130250;

  public static int mobile_core_notifications_title_price_alerts = 0x7f130251;

  public static int mobile_core_notifications_title_surveys_feedback = 0x7f130252;

  public static int mobile_core_notifications_title_trip_updates = 0x7f130253;

  public static int mobile_core_notifications_title_unfinished_bookings = 0x7f130254;
}
