/*
 * Builds nomad trip suggestions from fixed per-continent lists of place ids, resolving them
 * through PlacesCache. One path turns a continent's ids into cities and drops ids the cache cannot
 * resolve or that have no city. The other path finds a place's continent and returns other ids
 * from that continent's list, in list order.
 */
package com.draviria.android.search.travelform.model

import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.realm.RCity

class NomadTripFactory(private val placesCache: PlacesCache) {

    fun getCitiesForTrip(continent: Continent): List<RCity> =
        continent.placesIds.mapNotNull {
            placesCache.getPlaceById(it)?.city
        }

    /**
     * Returns an empty list when the place or its continent is unknown. For example, a place
     * paris_fr whose continent id is europe, with tripCount 3, yields london_gb, barcelona_es and
     * amsterdam_nl.
     */
    fun getTripIdsByPlaceId(placeId: String, tripCount: Int): List<String> {
        val place = placesCache.getPlaceById(placeId) ?: return emptyList()
        val continentId = place.continentId
        val resultPlaces = mutableListOf<String>()

        Continent.getContinentById(continentId)?.placesIds?.apply {
            for (i in this.indices) {
                val currPlace = this[i]

                if (placeId != currPlace) {
                    resultPlaces.add(currPlace)
                }

                // The size check runs only after an add, so a tripCount of zero or below, or one
                // above the ids available, walks the whole list and returns every other id.
                if (resultPlaces.size == tripCount) {
                    break
                }
            }
        } ?: return emptyList()

        return resultPlaces
    }

    enum class Continent(val continentId: String, val placesIds: List<String>) {
        OCEANIA(
            "oceania",
            listOf("sydney_ns_au","melbourne_vi_au","hobart_ts_au","brisbane_ql_au","perth_wa_au",
                "adelaide_sa_au","cairns_ql_au")
        ),
        EUROPE(
            "europe",
            listOf("london_gb","barcelona_es","paris_fr","amsterdam_nl","milan_it",
                "athens_gr","prague_cz")
        ),
        ASIA(
            "asia",
            listOf("bangkok_th","hanoi_vn","phuket-city_th","singapore_sg","hong-kong_cn",
                "tokyo_jp","kuala-lumpur_my")
        ),
        NORTH_AMERICA(
            "north-america",
            listOf("new-york-city_ny_us","san-francisco_ca_us","los-angeles_ca_us","las-vegas_nv_us",
                "chicago_il_us","denver_co_us","new-orleans_la_us")
        ),
        SOUTH_AMERICA(
            "south-america",
            listOf("rio-de-janeiro_rj_br","buenos-aires_ba_ar","santiago_cl","lima_pe",
                "bogota_co","quito_ec","sao-paulo_sp_br")
        ),
        AFRICA(
            "africa",
            listOf("cape-town_za","marrakesh_ma","nairobi_ke","johannesburg_za","tunis_tn",
                "cairo_eg","dakar_sn")
        );

        companion object {
            /**
             * Matches on continentId despite the parameter name; a null or unknown id gives null.
             */
            fun getContinentById(tripId: String?) =
                values().find { it.continentId == tripId }
        }
    }
}
