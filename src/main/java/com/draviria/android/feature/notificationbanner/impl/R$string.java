/*
 * Holds three non-final int string ids for the notification banner: its title, its text and its
 * turn-on button.
 */
package com.draviria.android.feature.notificationbanner.impl;

public final class R$string {
  public static int mobile_core_notifications_banner_button_turn_on_notifications = 0x7f130233;

  public static int mobile_core_notifications_banner_text_dont_miss_your_updates = 0x7f130234;

  public static int mobile_core_notifications_banner_title_turn_on_notifications = 0x7f130235;
}
