/*
 * Holds three non-final int string ids for the account information, booking information and offers
 * notification channels.
 */
package com.draviria.android.feature.notification.api;

public final class R$string {
  public static int mobile_notification_channel_account_information = 0x7f130360;

  public static int mobile_notification_channel_booking_information = 0x7f130361;

  public static int mobile_notification_channel_offers = 0x7f130362;
}
