/*
 * Models the four cabin classes and maps each one to and from several forms: search backend codes,
 * the FlightParameters enum, deeplink words and event names. Each entry holds an ordering level,
 * lambdas that build text from a ResourcesHelper, and a backend code. The level decides which
 * lower classes make up the comma-joined mixed-class code. Companion functions parse incoming
 * values back to entries, returning null for null or unknown input and logging a warning for
 * unknown values.
 */
package com.draviria.android.search.travelform.model

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.travelform.network.request.FlightParameters
import com.skypicker.main.R
import com.evtevia.skypicker.extension.highlight
import timber.log.Timber

enum class CabinClass(
    val level: Int,
    val getDescription: (ResourcesHelper) -> String,
    val searchBeRepresentation: String,
    private val getLabelForItinerary: (ResourcesHelper) -> CharSequence
) {
    /**
     * Unlike the other entries, the economy itinerary label is returned as a plain string and is
     * not passed through insertCabinName.
     */
    ECONOMY(
        1,
        { resources -> resources.getString(R.string.mobile_search_cabin_class_economy) },
        "M",
        { resources ->
            resources.getString(R.string.mobile_search_cabin_class_economy)
        }
    ),
    PREMIUM_ECONOMY(
        2,
        { it.getString(R.string.mobile_search_cabin_class_economy_premium) },
        "W",
        { resources ->
            resources.getString(R.string.mobile_search_cabin_class_economy_premium).insertCabinName(resources)
        }
    ),
    BUSINESS(
        3,
        { it.getString(R.string.mobile_search_cabin_class_business) },
        "C",
        { resources ->
            resources.getString(R.string.mobile_search_cabin_class_business).insertCabinName(resources)
        }
    ),
    FIRST_CLASS(
        4,
        { it.getString(R.string.mobile_search_cabin_class_first_class) },
        "F",
        { resources ->
            resources.getString(R.string.mobile_search_cabin_class_first_class).insertCabinName(resources)
        }
    );

    // All cabin classes below this one
    val mixedClasses by lazy {
        // Compares levels, so BUSINESS (3) yields ECONOMY and PREMIUM_ECONOMY, and ECONOMY (1)
        // yields an empty list.
        values().filter { it.level < level }
    }

    val searchBeMixedClassesRepresentation by lazy {
        // Joins the lower classes' codes in declaration order, so BUSINESS gives "M,W" and ECONOMY
        // joins nothing.
        mixedClasses.joinToString(",") { it.searchBeRepresentation }
    }

    val eventRepresentation by lazy {
        when(this) {
            ECONOMY -> "Economy"
            PREMIUM_ECONOMY -> "Premium Economy"
            BUSINESS -> "Business"
            FIRST_CLASS -> "First Class"
        }
    }

    /**
     * True for every entry except ECONOMY.
     */
    val isHigherClass by lazy { this != ECONOMY }

    fun toUmbrellaRepresentation(): FlightParameters.CabinClass {
        return when(this) {
            ECONOMY -> FlightParameters.CabinClass.ECONOMY
            PREMIUM_ECONOMY -> FlightParameters.CabinClass.PREMIUM
            BUSINESS -> FlightParameters.CabinClass.BUSINESS
            FIRST_CLASS -> FlightParameters.CabinClass.FIRST
        }
    }

    companion object {

        fun fromBeRepresentation(beRepresentation: String?): CabinClass? {
            // Needs an exact, case-sensitive match on the code; null or any other string finds no
            // entry and returns null.
            return values().firstOrNull { it.searchBeRepresentation == beRepresentation }
        }

        fun fromUmbrellaRepresentation(umbrellaRepresentation: String?): CabinClass? {
            if (umbrellaRepresentation == null) return null

            return when (val apiCabinClass = FlightParameters.CabinClass.fromApiRepresentation(umbrellaRepresentation)) {

                FlightParameters.CabinClass.ECONOMY -> ECONOMY
                FlightParameters.CabinClass.PREMIUM -> PREMIUM_ECONOMY
                FlightParameters.CabinClass.BUSINESS -> BUSINESS
                FlightParameters.CabinClass.FIRST -> FIRST_CLASS

                else -> {
                    // Any FlightParameters value not handled above lands here and is logged.
                    Timber.w("Unknown cabin class: %s", apiCabinClass)
                    null
                }
            }
        }

        fun fromDeeplinkRepresentation(deeplinkCabinClass: String?): CabinClass? {
            if (deeplinkCabinClass == null) return null

            // Only these four lowercase words match, and "premium" maps to PREMIUM_ECONOMY.
            return when (deeplinkCabinClass) {
                "economy" -> ECONOMY
                "business" -> BUSINESS
                "premium" -> PREMIUM_ECONOMY
                "first" -> FIRST_CLASS
                else -> {
                    Timber.w("Unknown cabin class: %s", deeplinkCabinClass)
                    null
                }
            }
        }
    }
}

/**
 * Highlights the whole string, from index 0 to its length, using the given color resource.
 */
private fun String.insertCabinName(resourcesHelper: ResourcesHelper): CharSequence =
    highlight(resourcesHelper, R.color.orbit_blue_normal, 0, length)
