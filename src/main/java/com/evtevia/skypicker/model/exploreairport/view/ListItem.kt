/*
 * Base class for explore-airport list rows. It pairs a section with an integer view type that each
 * subclass fixes.
 */
package com.evtevia.skypicker.model.exploreairport.view

import com.draviria.mobile.util.model.JsonObject
import java.util.Locale

abstract class ListItem(val section: ListItem.Section, val viewType: Int) : JsonObject() {

    enum class Section {
        GENERAL,
        FACILITIES,
        TRANSPORTATION,
        TIPS,
        HOTELS,
        SHOPPING;

        /**
         * Lowercases with the root locale, so HOTELS becomes hotels on every device locale.
         */
        override fun toString(): String {
            return name.lowercase(Locale.ROOT)
        }
    }
}
