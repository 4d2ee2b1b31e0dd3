/*
 * Holds integer identifiers in mutable static fields: seven named as validation or alert strings
 * for traveler details and one as a preference key.
 */
package com.draviria.android.feature.savedtravelers.api;

public final class R$string {
  public static int mobile_booking_add_traveler_name_length_label_error = 2131952009;

  public static int mobile_booking_edit_traveler_label_passport_expired = 2131952047;

  public static int mobile_booking_my_booking_alert_text_passport_expired = 2131952048;

  public static int mobile_booking_passenger_too_short = 2131952051;

  public static int mobile_passport_id_number_text_too_long = 2131952483;

  public static int mobile_saved_traveler_add_traveler_label_latin_characters_only = 2131952518;

  public static int mobile_saved_traveler_edit_traveler_contact_details_label_invalid_number = 2131952539;

  /**
   * The only key here with the pref_key_ prefix that the other modules use for preference keys.
   */
  public static int pref_key_feature_is_cotraveler_invitation_enabled = 2131952789;
}
