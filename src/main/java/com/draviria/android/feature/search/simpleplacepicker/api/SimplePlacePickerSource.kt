/*
 * Cars or Rooms; the nav contract maps each to a request key.
 */
package com.draviria.android.feature.search.simpleplacepicker.api

enum class SimplePlacePickerSource {
    Cars,
    Rooms
}
