/*
 * Holds one non-final int drawable resource id, read at run time for Resources lookups.
 */
package com.draviria.android.feature.notification.impl;

public final class R$drawable {
  public static int ic_notification_white = 0x7f0800e2;
}
