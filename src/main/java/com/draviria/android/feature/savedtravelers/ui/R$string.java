/*
 * Holds the integer string-resource ids for the saved-travelers and fellow-traveler sharing
 * screens, one per public static int field. The fields are not final, so they are read at run time
 * rather than inlined. Within the file the ids rise as the names sort alphabetically.
 */
package com.draviria.android.feature.savedtravelers.ui;

public final class R$string {
  /**
   * Removal confirmation: a title, body text and confirm button; these keys share the
   * mobile_booking_add_traveler prefix, not the mobile_saved_traveler prefix of the add-traveler
   * form further down.
   */
  public static int mobile_booking_add_traveler_remove_traveler_button_remove = 2131952010;

  public static int mobile_booking_add_traveler_remove_traveler_text_remove_this_traveler = 2131952011;

  public static int mobile_booking_add_traveler_remove_traveler_title_are_you_sure = 2131952012;

  /**
   * Consent text on saving a child's details, sorted beside the removal keys by its shared prefix.
   */
  public static int mobile_booking_add_traveler_text_consent_saving_childs_info = 2131952013;

  /**
   * Deeplink error keys: one button, an expired title and text, and a network text; only the
   * expired case has a title key.
   */
  public static int mobile_booking_co_traveler_deeplink_error_button = 2131952014;

  public static int mobile_booking_co_traveler_deeplink_error_expired_text = 2131952015;

  public static int mobile_booking_co_traveler_deeplink_error_expired_title = 2131952016;

  public static int mobile_booking_co_traveler_deeplink_error_network_text = 2131952017;

  /**
   * Invitation keys: one alert, two buttons, a header and five body texts.
   */
  public static int mobile_booking_co_traveler_invitation_alert_didnt_work_this_time = 2131952018;

  public static int mobile_booking_co_traveler_invitation_button_add_details_manually = 2131952019;

  public static int mobile_booking_co_traveler_invitation_button_invite_fellow_traveler = 2131952020;

  public static int mobile_booking_co_traveler_invitation_header_invite_traveler = 2131952021;

  public static int mobile_booking_co_traveler_invitation_text_booking_trips_is_faster = 2131952022;

  public static int mobile_booking_co_traveler_invitation_text_fellow_travelers_will_receive_access = 2131952023;

  public static int mobile_booking_co_traveler_invitation_text_invite_fellow_travelers_to_share = 2131952024;

  public static int mobile_booking_co_traveler_invitation_text_online_check = 2131952025;

  public static int mobile_booking_co_traveler_invitation_text_when_fellow_travelers_share_their_details = 2131952026;

  /**
   * Saved-travelers list keys: edit and view buttons, an add-new-traveler button for the empty
   * list, an invitation text and the list title.
   */
  public static int mobile_booking_co_traveler_saved_travelers_button_edit = 2131952027;

  public static int mobile_booking_co_traveler_saved_travelers_button_view = 2131952028;

  public static int mobile_booking_co_traveler_saved_travelers_no_traveler_added_button_add_new_traveler = 2131952029;

  public static int mobile_booking_co_traveler_saved_travelers_text_invite_fellow_travelers = 2131952030;

  public static int mobile_booking_co_traveler_saved_travelers_title = 2131952031;

  /**
   * Share-details keys; text_no_name has its own id apart from text, so the code reading these
   * fields must pick the variant.
   */
  public static int mobile_booking_co_traveler_share_details_button_text = 2131952032;

  public static int mobile_booking_co_traveler_share_details_section_title = 2131952033;

  public static int mobile_booking_co_traveler_share_details_text = 2131952034;

  public static int mobile_booking_co_traveler_share_details_text_no_name = 2131952035;

  public static int mobile_booking_co_traveler_share_details_title = 2131952036;

  /**
   * Sharing-details keys: two buttons (save and share, or share alone), two texts and two titles.
   */
  public static int mobile_booking_co_traveler_sharing_details_button_save_and_share = 2131952037;

  public static int mobile_booking_co_traveler_sharing_details_button_share = 2131952038;

  public static int mobile_booking_co_traveler_sharing_details_text_fellow_traveler_cant_edit = 2131952039;

  public static int mobile_booking_co_traveler_sharing_details_text_successfully_shared = 2131952040;

  public static int mobile_booking_co_traveler_sharing_details_title = 2131952041;

  public static int mobile_booking_co_traveler_sharing_details_title_booking_joint_trips = 2131952042;

  /**
   * Edit-traveler prompt to invite a traveler to share details, with a button, a privacy text and
   * a title.
   */
  public static int mobile_booking_edit_traveler_co_traveler_button_invite_traveler = 2131952044;

  public static int mobile_booking_edit_traveler_co_traveler_text_privacy_laws_and_regulations = 2131952045;

  public static int mobile_booking_edit_traveler_co_traveler_title_invite_traveler_to_share = 2131952046;

  /**
   * Distinct from the stop_sharing_button_stop_sharing key below; the two have separate ids, so
   * changing one leaves the other as it is.
   */
  public static int mobile_booking_saved_traveler_co_traveler_button_stop_sharing = 2131952053;

  /**
   * Stop-sharing confirmation set: button, text and title, laid out like the removal confirmation
   * at the top.
   */
  public static int mobile_booking_saved_traveler_co_traveler_stop_sharing_button_stop_sharing = 2131952054;

  public static int mobile_booking_saved_traveler_co_traveler_stop_sharing_text_details_no_longer_available = 2131952055;

  public static int mobile_booking_saved_traveler_co_traveler_stop_sharing_title_are_you_sure = 2131952056;

  /**
   * Shared-details section keys: an access text and a title.
   */
  public static int mobile_booking_saved_traveler_co_traveler_text_travelers_have_access = 2131952057;

  public static int mobile_booking_saved_traveler_co_traveler_title_shared_travel_details = 2131952058;

  /**
   * Signed-out and empty-list keys for saved travelers.
   */
  public static int mobile_booking_saved_travelers_button_sign_in_to_your_account = 2131952059;

  public static int mobile_booking_saved_travelers_text_invite_fellow_travelers = 2131952060;

  public static int mobile_booking_saved_travelers_title_no_saved_travelers = 2131952061;

  /**
   * Self-sharing keys: invite and skip buttons, an invite text and a title text.
   */
  public static int mobile_co_traveler_self_sharing_details_button_invite = 2131952076;

  public static int mobile_co_traveler_self_sharing_details_button_skip = 2131952077;

  public static int mobile_co_traveler_self_sharing_details_invite_text = 2131952078;

  public static int mobile_co_traveler_self_sharing_details_title_text = 2131952079;

  /**
   * Alert title and description for editing a cotraveler; this prefix spells cotraveler without
   * the underscore used by co_traveler elsewhere.
   */
  public static int mobile_saved_cotraveler_edit_traveler_alert_description = 2131952502;

  public static int mobile_saved_cotraveler_edit_traveler_alert_title = 2131952503;

  /**
   * Add-traveler form keys: cancel, close, gender and save buttons, input hints, field labels, a
   * lost-changes warning and titles.
   */
  public static int mobile_saved_traveler_add_traveler_button_cancel = 2131952504;

  public static int mobile_saved_traveler_add_traveler_button_close = 2131952505;

  public static int mobile_saved_traveler_add_traveler_button_female = 2131952506;

  public static int mobile_saved_traveler_add_traveler_button_male = 2131952507;

  public static int mobile_saved_traveler_add_traveler_button_save_traveler = 2131952508;

  public static int mobile_saved_traveler_add_traveler_hint_as_in_passport = 2131952509;

  public static int mobile_saved_traveler_add_traveler_input_brown = 2131952510;

  public static int mobile_saved_traveler_add_traveler_input_harry_james = 2131952511;

  public static int mobile_saved_traveler_add_traveler_label_date_of_birth = 2131952512;

  public static int mobile_saved_traveler_add_traveler_label_document_has_expiration = 2131952513;

  public static int mobile_saved_traveler_add_traveler_label_expiration = 2131952514;

  public static int mobile_saved_traveler_add_traveler_label_gender = 2131952515;

  /**
   * given_name and given_names are separate keys with separate ids; pick the one whose text fits
   * the field.
   */
  public static int mobile_saved_traveler_add_traveler_label_given_name = 2131952516;

  public static int mobile_saved_traveler_add_traveler_label_given_names = 2131952517;

  public static int mobile_saved_traveler_add_traveler_label_nationality = 2131952519;

  /**
   * The only field name here with capital letters; Java names are case-sensitive, so references
   * must spell ID in capitals.
   */
  public static int mobile_saved_traveler_add_traveler_label_passport_or_ID_number = 2131952520;

  public static int mobile_saved_traveler_add_traveler_label_select_country = 2131952521;

  public static int mobile_saved_traveler_add_traveler_label_select_date = 2131952522;

  public static int mobile_saved_traveler_add_traveler_label_surnames = 2131952524;

  public static int mobile_saved_traveler_add_traveler_text_unsaved_will_be_lost = 2131952525;

  public static int mobile_saved_traveler_add_traveler_title = 2131952526;

  public static int mobile_saved_traveler_add_traveler_title_travel_document = 2131952527;

  public static int mobile_saved_traveler_add_traveler_title_want_to_close = 2131952528;

  /**
   * Cotraveler detail keys: banner, email, phone and no-expiration labels, plus two titles.
   */
  public static int mobile_saved_traveler_co_traveler_detail_label_banner = 2131952529;

  public static int mobile_saved_traveler_co_traveler_detail_label_email = 2131952530;

  public static int mobile_saved_traveler_co_traveler_detail_label_no_expiration = 2131952531;

  public static int mobile_saved_traveler_co_traveler_detail_label_phone = 2131952532;

  public static int mobile_saved_traveler_co_traveler_detail_title = 2131952533;

  public static int mobile_saved_traveler_co_traveler_detail_title_contact_details = 2131952534;

  /**
   * Cancel label for deleting a traveler, with an id separate from the add-traveler cancel button.
   */
  public static int mobile_saved_traveler_delete_traveler_button_cancel = 2131952535;

  /**
   * Edit-screen titles differ for the account owner and for a regular traveler.
   */
  public static int mobile_saved_traveler_edit_account_owner_title = 2131952536;

  public static int mobile_saved_traveler_edit_regular_traveler_title = 2131952537;

  /**
   * Contact, login and personal section keys for the edit screen.
   */
  public static int mobile_saved_traveler_edit_traveler_contact_details_label_country = 2131952538;

  public static int mobile_saved_traveler_edit_traveler_contact_details_label_phone_number = 2131952540;

  public static int mobile_saved_traveler_edit_traveler_contact_details_placeholder_add_your_phone = 2131952541;

  public static int mobile_saved_traveler_edit_traveler_login_label_login_email = 2131952542;

  public static int mobile_saved_traveler_edit_traveler_title_contact = 2131952544;

  public static int mobile_saved_traveler_edit_traveler_title_login = 2131952545;

  public static int mobile_saved_traveler_edit_traveler_title_personal = 2131952546;

  /**
   * Marks the travel document as optional.
   */
  public static int mobile_saved_traveler_label_document_is_optional = 2131952547;

  /**
   * Travelers list keys: an account-owner badge, an add button, and an empty-state text and title;
   * 2131952552 is the highest id in this class.
   */
  public static int mobile_saved_traveler_travelers_badge_account_owner = 2131952548;

  public static int mobile_saved_traveler_travelers_button_add_traveler = 2131952549;

  public static int mobile_saved_traveler_travelers_text_no_one_here = 2131952551;

  public static int mobile_saved_traveler_travelers_title_no_one_here = 2131952552;
}
