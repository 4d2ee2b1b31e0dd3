/*
 * Holds int resource ids for the booking-management settings text and for the pref_key entries,
 * one public static field each, with no methods or other state; callers turn an id into text with
 * Resources.getString. The fields are not final, so they are not compile-time constants: javac
 * reads them at run time instead of inlining them, any code can reassign them, and they cannot
 * serve as switch case labels or annotation values.
 */
package com.draviria.android.feature.mmb.base.api;

public final class R$string {
  public static int mobile_core_settings_background_text_download_boarding_passes = 0x7f13029c;

  public static int mobile_core_settings_background_text_use_mobile_data = 0x7f13029d;

  public static int mobile_core_settings_background_title_download_boarding_passes = 0x7f13029e;

  public static int mobile_core_settings_background_title_use_mobile_data = 0x7f13029f;

  public static int mobile_settings_debug_all_booking_details = 0x7f1303f5;

  public static int mobile_settings_debug_all_booking_details_summary = 0x7f1303f6;

  public static int mobile_settings_debug_base_booking_api_url = 0x7f1303f7;

  public static int mobile_settings_debug_base_manage_my_bookings_api_url = 0x7f1303f8;

  public static int mobile_settings_debug_hide_non_multicity_bookings = 0x7f130402;

  public static int mobile_settings_debug_hide_non_multicity_bookings_summary = 0x7f130403;

  public static int mobile_settings_debug_manage_my_bookings_web_url = 0x7f130404;

  public static int mobile_settings_debug_mmb_payments_sandbox = 0x7f130406;

  public static int mobile_settings_debug_mmb_payments_sandbox_summary = 0x7f130407;

  public static int mobile_settings_debug_mmb_unconfirmed_additional_bookings = 0x7f130408;

  public static int mobile_settings_debug_mmb_unconfirmed_additional_bookings_summary = 0x7f130409;

  /**
   * Like every field here, each pref_key entry holds the id of a string resource, not the key
   * text; code that needs the key string must first pass this id to Resources.getString.
   */
  public static int pref_key_bookings_all_timestamp = 0x7f130481;

  public static int pref_key_debug_api_url_booking_base = 0x7f130482;

  public static int pref_key_debug_api_url_booking_manage_base = 0x7f130483;

  public static int pref_key_debug_download_all_bookings = 0x7f130485;

  public static int pref_key_debug_is_mmb_payment_sandboxed = 0x7f130488;

  public static int pref_key_debug_is_only_multi_city_booking_shown = 0x7f130489;

  public static int pref_key_debug_mmb_unconfirmed_additional_bookings = 0x7f13048b;

  public static int pref_key_debug_web_url_booking_manage = 0x7f13048e;
}
