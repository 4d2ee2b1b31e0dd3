/*
 * Holds five non-final int ids of raw resources; Resources.openRawResource turns one into an
 * InputStream that the caller must close.
 */
package com.draviria.android.feature.onboarding;

public final class R$raw {
  public static int currency = 0x7f120000;

  public static int home_airport = 0x7f120003;

  public static int price_alerts = 0x7f1201ec;

  public static int search = 0x7f1201ed;

  public static int welcome = 0x7f1201ee;
}
