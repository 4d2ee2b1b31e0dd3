/*
 * Holds the integer string-resource ids for the refer-a-friend feature, one per public static int
 * field. The fields are not final, so they are not compile-time constants: code that reads them
 * fetches the value at run time instead of having it copied in, and they cannot serve as switch
 * case labels. The ids rise in the same order as the field names sort alphabetically, from the
 * three profile-tile keys up to the title key at the end.
 */
package com.draviria.android.feature.referfriend.impl;

public final class R$string {
  /**
   * Profile tile keys; the loading-state text has its own id, separate from the normal text, so
   * each must be looked up on its own.
   */
  public static int mobile_core_profile_refer_a_friend_tile_text = 2131952244;

  public static int mobile_core_profile_refer_a_friend_tile_text_when_loading = 2131952245;

  public static int mobile_core_profile_refer_a_friend_tile_title = 2131952246;

  public static int mobile_mmb_refer_a_friend_button_learn_more = 2131952410;

  public static int mobile_mmb_refer_a_friend_button_show_all_promocodes = 2131952411;

  public static int mobile_mmb_refer_a_friend_button_sign_in = 2131952412;

  /**
   * Error keys fall into three sets: four button labels, five descriptions and five titles.
   * Nothing in this class pairs a title with a description or a button.
   */
  public static int mobile_mmb_refer_a_friend_error_button_explore_kiwi = 2131952413;

  public static int mobile_mmb_refer_a_friend_error_button_refer_a_friend = 2131952414;

  public static int mobile_mmb_refer_a_friend_error_button_reload_page = 2131952415;

  public static int mobile_mmb_refer_a_friend_error_button_share_invitation = 2131952416;

  public static int mobile_mmb_refer_a_friend_error_description_ask_to_create_new_link = 2131952417;

  public static int mobile_mmb_refer_a_friend_error_description_check_your_connection = 2131952418;

  public static int mobile_mmb_refer_a_friend_error_description_share_with_friends = 2131952419;

  public static int mobile_mmb_refer_a_friend_error_description_something_went_wrong = 2131952420;

  public static int mobile_mmb_refer_a_friend_error_description_you_already_traveled = 2131952421;

  public static int mobile_mmb_refer_a_friend_error_title_internet_going_through_turbulence = 2131952422;

  public static int mobile_mmb_refer_a_friend_error_title_invitation_link_expired = 2131952423;

  public static int mobile_mmb_refer_a_friend_error_title_opened_your_own_invitation = 2131952424;

  public static int mobile_mmb_refer_a_friend_error_title_unexpected_weather = 2131952425;

  public static int mobile_mmb_refer_a_friend_error_title_you_cannot_get_promo_code = 2131952426;

  /**
   * How-to-earn section: one overall title, then a title and description pair for each of two
   * steps.
   */
  public static int mobile_mmb_refer_a_friend_how_to_earn_a_promo_code_share_your_link_description = 2131952427;

  public static int mobile_mmb_refer_a_friend_how_to_earn_a_promo_code_share_your_link_title = 2131952428;

  public static int mobile_mmb_refer_a_friend_how_to_earn_a_promo_code_title = 2131952429;

  public static int mobile_mmb_refer_a_friend_how_to_earn_a_promo_code_travel_with_discount_description = 2131952430;

  public static int mobile_mmb_refer_a_friend_how_to_earn_a_promo_code_travel_with_discount_title = 2131952431;

  /**
   * Invitation keys: three buttons, one description, six timeline items and two alternative
   * titles.
   */
  public static int mobile_mmb_refer_a_friend_invitation_button_claim_promo_code = 2131952432;

  public static int mobile_mmb_refer_a_friend_invitation_button_create_account = 2131952433;

  public static int mobile_mmb_refer_a_friend_invitation_button_sign_in = 2131952434;

  public static int mobile_mmb_refer_a_friend_invitation_description_you_have_been_invited = 2131952435;

  public static int mobile_mmb_refer_a_friend_invitation_timeline_item_create_your_account = 2131952436;

  public static int mobile_mmb_refer_a_friend_invitation_timeline_item_log_in_to_account = 2131952437;

  public static int mobile_mmb_refer_a_friend_invitation_timeline_item_refer_your_friends = 2131952438;

  public static int mobile_mmb_refer_a_friend_invitation_timeline_item_use_your_promo = 2131952439;

  public static int mobile_mmb_refer_a_friend_invitation_timeline_item_you_and_your_friend_will_get_emails = 2131952440;

  public static int mobile_mmb_refer_a_friend_invitation_timeline_item_you_received_invitation = 2131952441;

  public static int mobile_mmb_refer_a_friend_invitation_title_create_account = 2131952442;

  public static int mobile_mmb_refer_a_friend_invitation_title_get_promo_code = 2131952443;

  /**
   * Two sharing-error messages, one for connection failures and one general, kept apart from the
   * full-screen error keys above.
   */
  public static int mobile_mmb_refer_a_friend_link_share_error_connection = 2131952444;

  public static int mobile_mmb_refer_a_friend_link_share_error_general = 2131952445;

  /**
   * Logged-out state keys, a description and a title.
   */
  public static int mobile_mmb_refer_a_friend_logged_out_description = 2131952446;

  public static int mobile_mmb_refer_a_friend_logged_out_title = 2131952447;

  /**
   * Login-success keys offer two buttons and two titles but only one description.
   */
  public static int mobile_mmb_refer_a_friend_login_successful_button_continue_to_account = 2131952448;

  public static int mobile_mmb_refer_a_friend_login_successful_button_explore_kiwi = 2131952449;

  public static int mobile_mmb_refer_a_friend_login_successful_description_we_sent_you_email = 2131952451;

  public static int mobile_mmb_refer_a_friend_login_successful_title_ready_to_travel = 2131952452;

  public static int mobile_mmb_refer_a_friend_login_successful_title_thanks_for_signing_up = 2131952453;

  /**
   * Empty-state and overview keys; the overview has separate title and description pairs for
   * available promo codes and for none.
   */
  public static int mobile_mmb_refer_a_friend_no_data_description = 2131952454;

  public static int mobile_mmb_refer_a_friend_no_data_title = 2131952455;

  public static int mobile_mmb_refer_a_friend_overview_available_promo_codes_description = 2131952456;

  public static int mobile_mmb_refer_a_friend_overview_available_promo_codes_title = 2131952457;

  public static int mobile_mmb_refer_a_friend_overview_completed_referrals = 2131952458;

  public static int mobile_mmb_refer_a_friend_overview_no_promo_codes_description = 2131952459;

  public static int mobile_mmb_refer_a_friend_overview_no_promo_codes_title = 2131952460;

  public static int mobile_mmb_refer_a_friend_overview_pending_referrals = 2131952461;

  public static int mobile_mmb_refer_a_friend_overview_promo_codes = 2131952462;

  /**
   * Progress-card keys: a heading plus two status texts.
   */
  public static int mobile_mmb_refer_a_friend_progress_card_account_created = 2131952463;

  public static int mobile_mmb_refer_a_friend_progress_card_heading = 2131952464;

  public static int mobile_mmb_refer_a_friend_progress_card_not_booked_yet = 2131952465;

  /**
   * Promo-code card keys include two alternative titles, for codes expiring soon and not, and two
   * alternative descriptions, for referral and for invitation acceptance.
   */
  public static int mobile_mmb_refer_a_friend_promo_code_card_button_copy_promo_code = 2131952466;

  public static int mobile_mmb_refer_a_friend_promo_code_card_button_find_trip = 2131952467;

  public static int mobile_mmb_refer_a_friend_promo_code_card_expiration = 2131952468;

  public static int mobile_mmb_refer_a_friend_promo_code_card_expiring_soon_title = 2131952469;

  public static int mobile_mmb_refer_a_friend_promo_code_card_invitation_acceptance_description = 2131952470;

  public static int mobile_mmb_refer_a_friend_promo_code_card_not_expiring_soon_title = 2131952471;

  public static int mobile_mmb_refer_a_friend_promo_code_card_referral_description = 2131952472;

  /**
   * Confirmation text after a copy, with an id separate from the copy button key above.
   */
  public static int mobile_mmb_refer_a_friend_promo_code_copied_toast = 2131952473;

  /**
   * Feature title; the highest id in this class.
   */
  public static int mobile_mmb_refer_a_friend_title = 2131952474;
}
