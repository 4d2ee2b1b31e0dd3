/*
 * Holds three integer identifiers in mutable static fields, named as preference keys for
 * push-notification feature switches.
 */
package com.draviria.android.feature.pushnotification.api;

public final class R$string {
  public static int pref_key_feature_lts_exponea_push_notifications_enabled = 2131952798;

  public static int pref_key_feature_lts_push_notifications_enabled = 2131952801;

  public static int pref_key_feature_lts_tram_push_notifications_enabled = 2131952802;
}
