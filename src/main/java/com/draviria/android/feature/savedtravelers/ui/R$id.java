/*
 * Holds two integer view ids in mutable static fields.
 */
package com.draviria.android.feature.savedtravelers.ui;

public final class R$id {
  public static int compose_view = 2131361960;

  public static int fragment_container = 2131362053;
}
