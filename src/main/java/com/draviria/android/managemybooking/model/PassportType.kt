/*
 * Decides which document type a passenger needs, based on their nationality and the countries of
 * the booking's routes.
 */
package com.draviria.android.managemybooking.model

import com.draviria.mobile.util.model.JsonObject
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.realm.RPassenger
import java.util.Locale

class PassportType : JsonObject() {

    enum class Type {
        PASSPORT_OR_ID, // nationalities other than ru & ua use passport or ID
        DOMESTIC, // ru & ua journeys involve domestic passport
        INTERNATIONAL // ru and ua journeys involve international passport
    }

    companion object {
        @JvmStatic
        fun getType(placesCache: PlacesCache, passenger: RPassenger): Type {
            // Upper-casing with Locale.ROOT makes the set lookup and the route comparisons ignore
            // case and device locale.
            val nationality = passenger.nationality.orEmpty().uppercase(Locale.ROOT)
            if (!domesticCountries.contains(nationality)) return Type.PASSPORT_OR_ID
            for (route in passenger.journey.booking.routes) {
                val departureCountryId = route.getDepartureCountryId(placesCache)?.uppercase(Locale.ROOT)
                if (nationality != departureCountryId) return Type.INTERNATIONAL
                val arrivalCountryId = route.getArrivalCountryId(placesCache)?.uppercase(Locale.ROOT)
                if (nationality != arrivalCountryId) return Type.INTERNATIONAL
            }
            return Type.DOMESTIC
        }

        private val domesticCountries = setOf("RU", "UA")
    }
}
