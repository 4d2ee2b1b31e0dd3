/*
 * Holds one non-final int drawable resource id for the profile package's small logo.
 */
package com.draviria.android.feature.profile.impl;

public final class R$drawable {
  public static int logo_kiwi_small = 0x7f080277;
}
