/*
 * Defines the search tabs, each pairing a title string resource with a tag string.
 */
package com.draviria.android.feature.search.searchscreen.impl.ui.screens.controls

import androidx.annotation.StringRes

import com.draviria.android.feature.search.searchscreen.impl.R

/**
 * Entries take their ordinals from declaration order, with Travel at 0.
 */
enum class SearchTab(@StringRes val stringRes: Int, val tag: String) {
    Travel(R.string.mobile_search_title_travel, "travel_tab"),
    Rooms(R.string.mobile_search_title_rooms, "rooms_tab"),
    Cars(R.string.mobile_search_title_cars, "cars_tab"),
}
