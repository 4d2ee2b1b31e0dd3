/*
 * Turns saved search criteria into display text and picks an accent color by index. Status text
 * depends on the status type. Place text joins the first place's title with either a cached
 * location subtitle (one place) or a capped list of further titles plus an "n more" suffix.
 * Callers pass the helpers and cache on every call, and the object keeps only its fixed colors.
 */
package com.evtevia.skypicker.utils

import android.graphics.Color
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaceType
import com.draviria.android.search.travelform.model.TravelPlaces
import com.draviria.android.search.travelform.model.TravelStatus
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache

object WatchdogVisualUtils {

    /**
     * Ten parsed colors and then six copies of one padding value, sixteen entries in all;
     * getSectorFromColor reads only even positions.
     */
    private val COLORS: List<Int> = listOf(
            "#00A991",
            "#FBAD18",
            "#d50c6a",
            "#35dc93",
            "#ef7209",
            "#863ccd",
            "#006dc7",
            "#4fb52e",
            "#30363d",
            "#ff80ce"
    ).flatMap { setOf(Color.parseColor(it)) }
            .let { it + List<Int>(6) { 0xFFFF2424.toInt() } }
    private val DEFAULT_COLOR = Color.parseColor("#7F91A8")

    /**
     * Reads position index * 2: index 4 gives position 8, indices 5 to 7 reach the padding value,
     * and index 8 or more (16 <= 16) returns DEFAULT_COLOR.
     */
    fun getSectorFromColor(index: Int) = if (COLORS.size <= index * 2) DEFAULT_COLOR else COLORS[index * 2]

    fun getTravelStatusDescriptionText(resources: ResourcesHelper,
                                       unitsHelper: UnitsHelper,
                                       travelStatus: TravelStatus): String = when (travelStatus.type) {
        TravelStatus.StatusType.ANYTIME,
        TravelStatus.StatusType.NOT_SET -> resources.getString(R.string.form_search_anytime)
        // This type needs a non-null tts; a 3-to-3 pair uses the single nights string, 2-to-5 the
        // range string.
        TravelStatus.StatusType.TIME_TO_STAY -> travelStatus.tts!!.let { (min, max) ->
            when (min) {
                max -> resources.getString(R.string.mobile_search_calendar_time_of_stay_nights, min)
                else -> resources.getString(R.string.mobile_search_calendar_time_of_stay_range, min, max)
            }
        }
        // A missing dates value gives an empty string; a specific date is formatted as one day,
        // otherwise as a UTC interval.
        TravelStatus.StatusType.SPECIFIC, TravelStatus.StatusType.RANGE -> travelStatus.dates?.let { date ->
            when (date.isSpecific) {
                true -> unitsHelper.formatTime(
                        date.toLocalDateTime(),
                        UnitsHelper.TimeOutput.DATE
                )
                else -> unitsHelper.formatInterval(
                        date.toIntervalInUtc(),
                        UnitsHelper.TimeOutput.DATE
                )
            }
        }.orEmpty()
    }

    /**
     * first() throws on an empty place list.
     */
    fun getTravelPlacesDescriptionText(resources: ResourcesHelper,
                                       placesCache: PlacesCache,
                                       travelPlaces: TravelPlaces,
                                       maxItems: Int) =
            (getPlaceTitle(resources, travelPlaces.items.first()) + getPlacesSubtitle(resources, placesCache, travelPlaces, maxItems))
                    .trim()

    internal fun getPlaceTitle(helper: ResourcesHelper, place: TravelPlace) =
            when (place.type) {
                TravelPlaceType.ANYWHERE -> helper.getString(R.string.form_search_anywhere)
                // An id "prg" is shown as "(PRG)" after the name.
                TravelPlaceType.AIRPORT -> place.let { item ->
                    "${item.name} (${item.id.uppercase()})"
                }
                else -> place.name
            }

    private fun getPlacesSubtitle(helper: ResourcesHelper,
                                  cache: PlacesCache,
                                  places: TravelPlaces,
                                  maxItems: Int): String {
        val items = places.items
        // With five places and maxItems 2, subList(1, 3) lists the second and third titles and
        // getAndMoreString(4, 2) adds two more; maxItems 0 lists nothing and counts every later
        // place as more.
        return when (items.size == 1 && maxItems > 0) {
            true -> ", " + getPlaceSubtitle(cache, items.first())
            false -> maxItems.takeIf { maxItems -> maxItems > 0 && items.size > 1 }?.let { count ->
                places.items.subList(1, minOf(count + 1, items.size)).joinToString(", ", prefix = ", ") { item ->
                    getPlaceTitle(helper, item)
                }
            }.orEmpty() + getAndMoreString(helper, items.size - 1, maxItems)
        }
    }

    private fun getAndMoreString(helper: ResourcesHelper,
                                 total: Int,
                                 shown: Int): String {
        return when (total > shown) {
            // The resource gets an empty first argument and the hidden count, and its trimmed
            // result follows one space.
            true -> " " + helper.getString(R.string.mobile_global_n_more, "", total - shown).trim()
            else -> ""
        }
    }

    private fun getPlaceSubtitle(cache: PlacesCache, place: TravelPlace): String {
        // An uncached place or unlisted type gives an empty string; stations show their city,
        // regional places their country, countries their continent.
        return cache.getPlaceById(place.id)?.let { model ->
            when (place.type) {
                TravelPlaceType.AIRPORT,
                TravelPlaceType.STATION,
                TravelPlaceType.BUS_STATION -> model.cityName
                TravelPlaceType.REGION,
                TravelPlaceType.SUBDIVISION,
                TravelPlaceType.TERRITORY,
                TravelPlaceType.CITY -> model.countryName
                TravelPlaceType.COUNTRY -> model.continent.name
                else -> null
            }
        }.orEmpty()
    }
}
