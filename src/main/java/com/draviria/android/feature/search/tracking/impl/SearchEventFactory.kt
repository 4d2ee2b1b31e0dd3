/*
 * Builds the search log events and stamps each with common properties read from the session store
 * when it is built, so an event made after clear() carries an empty session id and null tier
 * marketing. A Source and a rental action type are reduced to their value, and a missing Source
 * gives an empty string. Hotel stays round the millisecond gap to the nearest day, so a 71-hour
 * gap across a clock change counts 3 days, while car rentals truncate the gap.
 */
package com.draviria.android.feature.search.tracking.impl

import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.createCommonProperties
import com.draviria.android.feature.tracking.event.model.SearchCarsDateSelected
import com.draviria.android.feature.tracking.event.model.SearchCarsDestinationSelected
import com.draviria.android.feature.tracking.event.model.SearchCarsDriverAgeSelected
import com.draviria.android.feature.tracking.event.model.SearchCarsTimeSelected
import com.draviria.android.feature.tracking.event.model.SearchCloseTapped
import com.draviria.android.feature.tracking.event.model.SearchDisplayed
import com.draviria.android.feature.tracking.event.model.SearchFlightDetailFlightInfoCollapsed
import com.draviria.android.feature.tracking.event.model.SearchFlightDetailFlightInfoExpanded
import com.draviria.android.feature.tracking.event.model.SearchHotelsDateSelected
import com.draviria.android.feature.tracking.event.model.SearchHotelsDestinationSelected
import com.draviria.android.feature.tracking.event.model.SearchHotelsPassengerSelected
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.RentalActionType
import java.util.concurrent.TimeUnit

class SearchEventFactory(
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore
) {

    /**
     * Takes a nullable source, unlike createSearchDisplayed, and a null source is sent as an empty
     * screen string.
     */
    fun createSearchCloseTapped(source: Source?): SearchCloseTapped = SearchCloseTapped(
        screen = source.getSourceString(),
        commonProperties = searchCommonPropertiesStore.createCommonProperties()
    )

    /**
     * listType is always sent as null by this builder.
     */
    fun createSearchDisplayed(source: Source): SearchDisplayed = SearchDisplayed(
        source = source.getSourceString(),
        listType = null,
        commonProperties = searchCommonPropertiesStore.createCommonProperties()
    )

    fun createSearchFlightDetailFlightInfoExpanded(sectorIndex: Int, segmentIndex: Int) = SearchFlightDetailFlightInfoExpanded(
        sectorIndex = sectorIndex,
        segmentIndex = segmentIndex,
        commonProperties = searchCommonPropertiesStore.createCommonProperties()
    )

    fun createSearchFlightDetailFlightInfoCollapsed(sectorIndex: Int, segmentIndex: Int) = SearchFlightDetailFlightInfoCollapsed(
        sectorIndex = sectorIndex,
        segmentIndex = segmentIndex,
        commonProperties = searchCommonPropertiesStore.createCommonProperties()
    )

    fun createSearchHotelsDestinationSelected(name: String) = SearchHotelsDestinationSelected(
        place = name,
        commonProperties = searchCommonPropertiesStore.createCommonProperties()
    )

    /**
     * childrenCount goes into the infants field, and the ages are copied into an IntArray in list
     * order, so an empty list gives an empty array.
     */
    fun createSearchHotelsPassengerSelected(adultsCount: Int, childrenCount: Int, childrenAges: List<Int>) =
        SearchHotelsPassengerSelected(
            adults = adultsCount,
            infants = childrenCount,
            infantsAge = childrenAges.toIntArray(),
            commonProperties = searchCommonPropertiesStore.createCommonProperties()
        )

    /**
     * The stay's length in whole days between the two start-of-day times.
     */
    fun createSearchHotelsDateSelected(checkInMillis: Long, checkOutMillis: Long) = SearchHotelsDateSelected(
        firstDate = checkInMillis,
        lastDate = checkOutMillis,
        days = Math.round((checkOutMillis - checkInMillis).toDouble() / TimeUnit.DAYS.toMillis(1)).toInt(),
        commonProperties = searchCommonPropertiesStore.createCommonProperties()
    )

    /**
     * Only the rental action type's value reaches this event, because the factory has no parameter
     * for the RentalAction itself.
     */
    fun createSearchCarsDestinationSelected(name: String, type: RentalActionType) = SearchCarsDestinationSelected(
        place = name,
        type = type.value,
        commonProperties = searchCommonPropertiesStore.createCommonProperties()
    )

    /**
     * millisSinceEpoch is stored as dateTime untouched, and hours and minutes are not checked
     * against it or against valid ranges here.
     */
    fun createSearchCarsTimeSelected(hours: Int, minutes: Int, millisSinceEpoch: Long, type: RentalActionType) = SearchCarsTimeSelected(
        hour = hours,
        minute = minutes,
        dateTime = millisSinceEpoch,
        type = type.value,
        commonProperties = searchCommonPropertiesStore.createCommonProperties()
    )

    /**
     * The rental's length in whole days: 36 hours give 1 day.
     */
    fun createSearchCarsDateSelected(pickUpMillis: Long, dropOffMillis: Long) = SearchCarsDateSelected(
        firstDate = pickUpMillis,
        lastDate = dropOffMillis,
        days = ((dropOffMillis - pickUpMillis) / TimeUnit.DAYS.toMillis(1)).toInt(),
        commonProperties = searchCommonPropertiesStore.createCommonProperties()
    )

    /**
     * The age is passed through with no range check.
     */
    fun createSearchCarsDriverAgeSelected(age: Int) = SearchCarsDriverAgeSelected(
        age = age,
        commonProperties = searchCommonPropertiesStore.createCommonProperties()
    )

    /**
     * Used by the close and display builders so that a null Source yields an empty string instead
     * of a null field.
     */
    private fun Source?.getSourceString(): String {
        return this?.value ?: ""
    }
}
