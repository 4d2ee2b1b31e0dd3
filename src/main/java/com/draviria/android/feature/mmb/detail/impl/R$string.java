/*
 * Holds four non-final int ids of string resources for sign-in headings and login prompts,
 * resolved through Resources.getString.
 */
package com.draviria.android.feature.mmb.detail.impl;

public final class R$string {
  public static int mobile_account_login_sign_in_heading_continue_to_booking = 0x7f13014d;

  public static int mobile_account_login_sign_in_text_see_trips_details = 0x7f130151;

  public static int mobile_mmb_magic_link_login_bid_login_prompt_text = 0x7f13030a;

  public static int mobile_mmb_magic_link_login_bid_login_prompt_title = 0x7f13030b;
}
