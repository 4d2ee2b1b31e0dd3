/*
 * Holds the three layout ids that DataBinderMapperImpl's lookup and tag switch refer to, in
 * mutable static fields.
 */
package com.draviria.android.feature.savedtravelers.ui;

public final class R$layout {
  public static int activity_container = 2131558430;

  public static int activity_cotraveler = 2131558431;

  public static int fragment_cotraveler_sharing = 2131558464;
}
