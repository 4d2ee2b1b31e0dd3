/*
 * Display state for the restrictions dialog, split into a destination section and a stopovers
 * section, each holding per-country rows and section texts.
 */
package com.draviria.android.search.travelresults.restrictions.viewmodel

import com.draviria.mobile.util.model.JsonObject

data class RestrictionsVisual(
    val destination: Items = Items(),
    val stopovers: Items = Items()
) : JsonObject() {

    /**
     * The defaults describe a hidden, empty section with no exclude button and blank texts.
     */
    data class Items(
        val isVisible: Boolean = false,
        val items: List<Item> = emptyList(),
        val excludedCountryIds: List<String> = emptyList(),
        val isExcludeButtonVisible: Boolean = false,
        val excludeButtonText: String = "",
        val dataSource: String = ""
    ) : JsonObject()

    /**
     * The factory sets at most one of the three level flags per row.
     */
    data class Item(
        val isAllowedVisible: Boolean,
        val isPartiallyRestrictedVisible: Boolean,
        val isRestrictedVisible: Boolean,
        val isMessageVisible: Boolean,
        val message: String,
        val countryName: String
    ) : JsonObject()
}
