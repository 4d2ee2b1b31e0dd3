/*
 * Holds the baggage banner state: one item visual per bag row plus a visibility flag. With no
 * arguments it is hidden (isVisible false), and the factory uses that as its no-banner value.
 */
package com.draviria.android.booking.model.bookflight.ui.importantbaggageinfo

import com.draviria.mobile.util.model.JsonObject

data class ImportantBaggageBannerVisual(
    val personalBag: ImportantBaggageItemVisual = ImportantBaggageItemVisual(),
    val cabinBag: ImportantBaggageItemVisual = ImportantBaggageItemVisual(),
    val checkedBag: ImportantBaggageItemVisual = ImportantBaggageItemVisual(),
    val isVisible: Boolean = false
) : JsonObject()
