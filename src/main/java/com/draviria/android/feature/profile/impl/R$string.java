/*
 * Holds the int string resource ids for the profile area: sign-out confirmation, a feedback modal
 * and form, menu texts and titles, sign-in prompts, and one pref_key entry. Every entry is a
 * non-final public static int with no methods or shared state, so any code may reassign a value,
 * and switch case labels and annotation values cannot use them.
 */
package com.draviria.android.feature.profile.impl;

public final class R$string {
  public static int account_log_out_confirmation_message = 0x7f130021;

  /**
   * The two contextual feedback buttons, love_it and not_a_fan, sit with their own text and title
   * as one modal's four ids.
   */
  public static int mobile_contextual_modal_feedback_button_love_it = 0x7f1301d6;

  public static int mobile_contextual_modal_feedback_button_not_a_fan = 0x7f1301d7;

  public static int mobile_contextual_modal_feedback_text = 0x7f1301d8;

  public static int mobile_contextual_modal_feedback_title = 0x7f1301d9;

  public static int mobile_core_change_password_text_password_successfully_changed = 0x7f1301e6;

  public static int mobile_core_profile_avatar_cd = 0x7f13026e;

  public static int mobile_core_profile_button_scan_your_bags = 0x7f130270;

  public static int mobile_core_profile_button_sign_in = 0x7f130271;

  public static int mobile_core_profile_button_sign_out = 0x7f130272;

  public static int mobile_core_profile_kiwi_logo_cd = 0x7f130273;

  public static int mobile_core_profile_sign_in_text_bid_sign_in_with_email = 0x7f130277;

  public static int mobile_core_profile_sign_in_text_sign_in_to_access = 0x7f130278;

  public static int mobile_core_profile_sign_in_title_go_to_account = 0x7f130279;

  public static int mobile_core_profile_text_app_preferences = 0x7f13027b;

  public static int mobile_core_profile_text_app_version = 0x7f13027c;

  public static int mobile_core_profile_text_change_password = 0x7f13027d;

  public static int mobile_core_profile_text_fare_lock = 0x7f130282;

  public static int mobile_core_profile_text_inbox = 0x7f130285;

  public static int mobile_core_profile_text_notifications = 0x7f130287;

  public static int mobile_core_profile_text_price_alerts = 0x7f13028a;

  public static int mobile_core_profile_text_refer_a_friend = 0x7f13028c;

  public static int mobile_core_profile_text_saved_travelers = 0x7f13028d;

  public static int mobile_core_profile_text_share_your_feedback = 0x7f13028e;

  /**
   * The five text_social entries differ only by suffix; each is its own id, so another link needs
   * another field here.
   */
  public static int mobile_core_profile_text_social_facebook = 0x7f13028f;

  public static int mobile_core_profile_text_social_instagram = 0x7f130290;

  public static int mobile_core_profile_text_social_tiktok = 0x7f130291;

  public static int mobile_core_profile_text_social_twitter = 0x7f130292;

  public static int mobile_core_profile_text_social_youtube = 0x7f130293;

  public static int mobile_core_profile_text_terms_and_policies = 0x7f130295;

  /**
   * The title entries name the profile sections: account, join_our_travel_community,
   * notifications_and_support, profile and settings.
   */
  public static int mobile_core_profile_title_account = 0x7f130297;

  public static int mobile_core_profile_title_join_our_travel_community = 0x7f130298;

  public static int mobile_core_profile_title_notifications_and_support = 0x7f130299;

  public static int mobile_core_profile_title_profile = 0x7f13029a;

  public static int mobile_core_profile_title_settings = 0x7f13029b;

  public static int mobile_general_company_name = 0x7f1302c3;

  public static int mobile_profile_app_settings_subtitle = 0x7f130365;

  /**
   * The profile_feedback entries cover a form: submit button, an error for an unfilled field, a
   * thank-you text, a value text and a heading.
   */
  public static int mobile_profile_feedback_button_submit = 0x7f130367;

  public static int mobile_profile_feedback_error_fill_out_field = 0x7f130368;

  public static int mobile_profile_feedback_text_thank_you = 0x7f130369;

  public static int mobile_profile_feedback_text_value_feedback = 0x7f13036a;

  public static int mobile_profile_feedback_title_what_can_we_improve = 0x7f13036b;

  public static int mobile_profile_notifications_subtitle = 0x7f13036c;

  /**
   * This is the id of a string resource like the others; the key text must be resolved through
   * Resources.getString before use.
   */
  public static int pref_key_feature_profile_saved_cards_enabled = 0x7f1304a3;
}
