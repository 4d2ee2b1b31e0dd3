/*
 * Supplies int resource ids for the booking list text, covering debug options, the error and
 * explore states, the sign-in prompt and the list titles, each as a non-final public static field
 * resolved through Resources.getString.
 */
package com.draviria.android.feature.mmb.bookinglist.impl;

public final class R$string {
  public static int mobile_mmb_booking_list_debug_open_mmb_webview = 0x7f1302e8;

  public static int mobile_mmb_booking_list_debug_placeholder = 0x7f1302e9;

  public static int mobile_mmb_booking_list_debug_show_top_bar = 0x7f1302ea;

  /**
   * The error and explore entries each come as a title, text and button trio, while the sign-in
   * group adds a second text and a dismiss entry to its title and button.
   */
  public static int mobile_mmb_booking_list_error_button = 0x7f1302eb;

  public static int mobile_mmb_booking_list_error_text = 0x7f1302ec;

  public static int mobile_mmb_booking_list_error_title = 0x7f1302ed;

  public static int mobile_mmb_booking_list_explore_button = 0x7f1302ee;

  public static int mobile_mmb_booking_list_explore_text = 0x7f1302ef;

  public static int mobile_mmb_booking_list_explore_title = 0x7f1302f0;

  public static int mobile_mmb_booking_list_sign_in_button = 0x7f1302f1;

  public static int mobile_mmb_booking_list_sign_in_dismiss_cd = 0x7f1302f2;

  public static int mobile_mmb_booking_list_sign_in_text_bid_sign_in_with_email = 0x7f1302f3;

  public static int mobile_mmb_booking_list_sign_in_text_details_and_documents = 0x7f1302f4;

  public static int mobile_mmb_booking_list_sign_in_title = 0x7f1302f5;

  public static int mobile_mmb_booking_list_title = 0x7f1302f6;

  public static int mobile_mmb_booking_list_title_past_trips = 0x7f1302f7;

  public static int mobile_mmb_booking_list_title_upcoming_trips = 0x7f1302f8;
}
