/*
 * Holds three non-final int ids of string resources: a search input and the country code and
 * nationality picker titles.
 */
package com.draviria.android.feature.nationalitypicker;

public final class R$string {
  public static int mobile_booking_country_picker_input_search = 0x7f1301ab;

  public static int mobile_nationality_picker_countrycode_title = 0x7f13035d;

  public static int mobile_nationality_picker_nationality_title = 0x7f13035e;
}
