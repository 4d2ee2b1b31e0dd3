/*
 * Holds three non-final int ids of string resources for the camera access prompt: title, text and
 * open-settings button.
 */
package com.draviria.android.feature.mmb.webview.impl;

public final class R$string {
  public static int mobile_camera_access_button_open_settings = 0x7f1301c5;

  public static int mobile_camera_access_text_used_for_specific_features = 0x7f1301c6;

  public static int mobile_camera_access_title_allow_in_device_settings = 0x7f1301c7;
}
