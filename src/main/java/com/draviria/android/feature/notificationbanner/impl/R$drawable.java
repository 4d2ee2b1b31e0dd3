/*
 * Holds one non-final int drawable id for the notification permission banner's bell image.
 */
package com.draviria.android.feature.notificationbanner.impl;

public final class R$drawable {
  public static int notification_permission_banner_bell = 0x7f0802c6;
}
