/*
 * Builds tracking event objects from room search parameters, hotel detail data and filter tags.
 * The search, detail, book and load-results events share the same fields: city, check-in and
 * check-out dates formatted as year-month-day, adult count and number of children. Detail and book
 * events also carry the price and the star rating. Applied filters are passed as a comma-joined
 * string of the selected tag keys. The class keeps no state except the shared date formatter, so
 * its methods can be called in any order.
 */
package com.draviria.android.hotels.tracking

import com.draviria.android.hotels.domain.model.network.HotelDetailData
import com.draviria.android.hotels.domain.model.network.HotelsFilterType
import com.draviria.android.hotels.domain.model.network.HotelsSortingOptions
import com.draviria.android.hotels.ui.filters.tags.HotelsFilterTags
import com.draviria.android.search.rooms.viewmodel.RoomsSearchParams
import com.evtevia.skypicker.logging.event.model.HotelsBookButtonPressed
import com.evtevia.skypicker.logging.event.model.HotelsDetailDisplayed
import com.evtevia.skypicker.logging.event.model.HotelsFilterDisplayed
import com.evtevia.skypicker.logging.event.model.HotelsFilterSet
import com.evtevia.skypicker.logging.event.model.HotelsLoadResultsSuccess
import com.evtevia.skypicker.logging.event.model.HotelsSearchButtonPressed
import com.evtevia.skypicker.logging.event.model.enums.HotelsListType
import com.evtevia.skypicker.logging.event.model.enums.HotelsSource
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

class HotelsEventFactory {

    /**
     * The pattern has no time fields, so any time of day in the check-in or check-out value is
     * dropped from the logged text.
     */
    private val dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd")

    fun createBookButtonPressedEvent(
        roomsSearchParams: RoomsSearchParams,
        hotelData: HotelDetailData,
        source: HotelsSource,
        listType: HotelsListType,
        tags: HotelsFilterTags?
    ): HotelsBookButtonPressed {
        // The rating is reported as 0 when the hotel has no rating, so an unrated hotel and a
        // zero-star value look the same in the event.
        return HotelsBookButtonPressed(
            at = roomsSearchParams.city.name.toString(),
            checkIn = roomsSearchParams.checkInDate.getLogFormat(),
            checkOut = roomsSearchParams.checkOutDate.getLogFormat(),
            passengerAdultCount = roomsSearchParams.guests.countAdults,
            passengerChildCount = roomsSearchParams.guests.children.size,
            price = hotelData.price.amount,
            rating = hotelData.hotel.rating?.stars ?: 0,
            source = source,
            type = listType,
            appliedFilters = getAppliedFilters(tags)
        )
    }

    /**
     * This builds the same fields as the book event, in a different event type.
     */
    fun createDetailDisplayed(
        roomsSearchParams: RoomsSearchParams,
        hotelData: HotelDetailData,
        source: HotelsSource,
        listType: HotelsListType,
        tags: HotelsFilterTags?
    ): HotelsDetailDisplayed {
        return HotelsDetailDisplayed(
            at = roomsSearchParams.city.name.toString(),
            checkIn = roomsSearchParams.checkInDate.getLogFormat(),
            checkOut = roomsSearchParams.checkOutDate.getLogFormat(),
            passengerAdultCount = roomsSearchParams.guests.countAdults,
            passengerChildCount = roomsSearchParams.guests.children.size,
            price = hotelData.price.amount,
            rating = hotelData.hotel.rating?.stars ?: 0,
            source = source,
            type = listType,
            appliedFilters = getAppliedFilters(tags)
        )
    }

    fun createFilterDisplayedEvent(filter: HotelsFilterType): HotelsFilterDisplayed {
        // Only the filter's key is sent, with no value attached.
        return HotelsFilterDisplayed(filter.key)
    }

    fun createFilterSetEvent(
        filter: HotelsFilterType,
        sortingOptions: HotelsSortingOptions
    ): HotelsFilterSet {
        // The category comes from the filter type and the value from the sort choice's key, so for
        // example DISTANCE is logged as "distance".
        return HotelsFilterSet(
            filterCategory = filter.key,
            filterValue = sortingOptions.key
        )
    }

    fun createLoadResultsSuccessEvent(
        roomsSearchParams: RoomsSearchParams,
        source: HotelsSource,
        listType: HotelsListType,
        tags: HotelsFilterTags?
    ): HotelsLoadResultsSuccess {
        // Price and rating are absent here because this event is built without any hotel data.
        return HotelsLoadResultsSuccess(
            at = roomsSearchParams.city.name.toString(),
            checkIn = roomsSearchParams.checkInDate.getLogFormat(),
            checkOut = roomsSearchParams.checkOutDate.getLogFormat(),
            passengerAdultCount = roomsSearchParams.guests.countAdults,
            passengerChildCount = roomsSearchParams.guests.children.size,
            source = source,
            type = listType,
            appliedFilters = getAppliedFilters(tags)
        )
    }

    fun createSearchClickedEvent(roomsSearchParams: RoomsSearchParams): HotelsSearchButtonPressed {
        // The source is fixed to ROOMS instead of being passed in like the other events.
        return HotelsSearchButtonPressed(
            at = roomsSearchParams.city.name.toString(),
            checkIn = roomsSearchParams.checkInDate.getLogFormat(),
            checkOut = roomsSearchParams.checkOutDate.getLogFormat(),
            passengerAdultCount = roomsSearchParams.guests.countAdults,
            passengerChildCount = roomsSearchParams.guests.children.size,
            source = HotelsSource.ROOMS
        )
    }

    private fun getAppliedFilters(tags: HotelsFilterTags?): String {
        // Only the selected tags count. If two tags are selected, their keys are joined as "a,b"
        // in tag order. Null tags, or no selected tags, both give an empty string.
        return tags?.filter { it.isSelected }?.joinToString(",") { it.tagType.key } ?: ""
    }

    /**
     * As a member extension, this can only be called inside this class or in a scope where a
     * HotelsEventFactory is the receiver.
     */
    fun LocalDateTime.getLogFormat(): String {
        return this.toString(dateFormat)
    }
}
