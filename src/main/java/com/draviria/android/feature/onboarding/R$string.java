/*
 * Holds the int string resource ids for the onboarding flow: login prompt, notification alert,
 * buttons, page titles and texts, plus one pref_key entry. The fields are non-final, so each read
 * happens at run time and none can label a switch case or an annotation value.
 */
package com.draviria.android.feature.onboarding;

public final class R$string {
  public static int mobile_account_onboarding_departure_placeholder = 0x7f130158;

  public static int mobile_account_onboarding_login_button_skip = 0x7f130159;

  public static int mobile_account_onboarding_login_heading = 0x7f13015a;

  public static int mobile_account_onboarding_login_text = 0x7f13015b;

  /**
   * The two alert buttons, no_thanks and turn_on_notifications, go with the alert text below them
   * as one prompt's choices.
   */
  public static int mobile_core_onboarding_alert_button_no_thanks = 0x7f130259;

  public static int mobile_core_onboarding_alert_button_turn_on_notifications = 0x7f13025a;

  public static int mobile_core_onboarding_alert_text_want_price_alerts = 0x7f13025b;

  public static int mobile_core_onboarding_button_accept = 0x7f13025c;

  public static int mobile_core_onboarding_button_customize = 0x7f13025d;

  public static int mobile_core_onboarding_button_find_trip = 0x7f13025e;

  public static int mobile_core_onboarding_button_next = 0x7f13025f;

  public static int mobile_core_onboarding_button_show_me_how = 0x7f130260;

  public static int mobile_core_onboarding_button_take_me_to_search = 0x7f130261;

  public static int mobile_core_onboarding_text_allow_us_to_track_kiwi_com_ads = 0x7f130262;

  public static int mobile_core_onboarding_text_no_bad_exchange_fees = 0x7f130263;

  public static int mobile_core_onboarding_text_pick_your_dream_destination = 0x7f130264;

  public static int mobile_core_onboarding_text_set_price_alerts_to_find_out_first = 0x7f130265;

  public static int mobile_core_onboarding_text_well_recommend_trips = 0x7f130266;

  /**
   * There are six title entries against five text entries, so titles and texts do not pair one to
   * one by count.
   */
  public static int mobile_core_onboarding_title_anywhere_is_valid_choice = 0x7f130267;

  public static int mobile_core_onboarding_title_fly_for_memories = 0x7f130268;

  public static int mobile_core_onboarding_title_play_smart_with_prices = 0x7f130269;

  public static int mobile_core_onboarding_title_set_your_airport = 0x7f13026a;

  public static int mobile_core_onboarding_title_set_your_currency = 0x7f13026b;

  public static int mobile_core_onboarding_title_your_data_your_choice = 0x7f13026c;

  /**
   * Like the rest, this is a string id; the key text comes from Resources.getString on it, not
   * from the int itself.
   */
  public static int pref_key_is_onboarding_enabled = 0x7f1304a8;
}
