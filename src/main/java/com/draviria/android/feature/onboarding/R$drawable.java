/*
 * Holds four non-final int drawable ids in the onboarding package, for image lookups through
 * Resources.
 */
package com.draviria.android.feature.onboarding;

public final class R$drawable {
  public static int brand = 0x7f080094;

  public static int cloud = 0x7f08009d;

  public static int kiwi_logo = 0x7f080276;

  public static int plane = 0x7f0802d2;
}
