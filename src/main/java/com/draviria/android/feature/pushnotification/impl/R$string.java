/*
 * Holds three integer resource identifiers in mutable static fields: two settings-screen labels
 * and one preference key.
 */
package com.draviria.android.feature.pushnotification.impl;

public final class R$string {
  public static int mobile_settings_debug_rhino_sandbox_endpoint_title = 2131952650;

  public static int mobile_settings_information_fcm_token = 2131952662;

  public static int pref_key_debug_rhino_api_url = 2131952780;
}
