/*
 * Holds two integer drawable ids in mutable static fields.
 */
package com.draviria.android.feature.savedtravelers.ui;

public final class R$drawable {
  public static int icon_saved_travelers_selectable = 2131231251;

  public static int orbit_icon_check_circle_blue = 2131231437;
}
