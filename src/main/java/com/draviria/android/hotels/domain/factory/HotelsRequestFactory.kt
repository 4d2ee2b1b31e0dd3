/*
 * Builds the argument objects for hotel search, hotel detail and booking, and its companion turns
 * any such Serializable argument into a retrograph Request. Search and detail convert
 * RoomsSearchParams the same way: stay dates as yyyy-MM-dd strings, an adult count, one child
 * entry per child age, and a locale filled with the language code. Search also sends the city id
 * and a sort order from the filter tags. Detail sends the hotel id instead of a city.
 */
package com.draviria.android.hotels.domain.factory

import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.hotels.domain.model.network.HotelBookRequest
import com.draviria.android.hotels.domain.model.network.HotelDetailRequest
import com.draviria.android.hotels.domain.model.network.HotelsSearchRequest
import com.draviria.android.hotels.domain.model.network.HotelsSortingOptions
import com.draviria.android.hotels.ui.filters.tags.HotelsFilterTag
import com.draviria.android.hotels.ui.filters.tags.HotelsFilterTags
import com.draviria.android.search.rooms.viewmodel.RoomsSearchParams
import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Request
import java.io.Serializable
import java.util.Locale

class HotelsRequestFactory(
    private val unitsHelper: UnitsHelper,
    private val localesHelper: LocalesHelper
) {
    companion object {
        /**
         * As a companion function it needs no instance, so the engine calls it statically. The
         * query fields come from responseClass together with the arguments.
         */
        fun createRequest(responseClass: Class<*>, arguments: Serializable): Request = RequestBuilder()
            .operation()
            .fieldsOf(responseClass, arguments)
            .finish()
            .build()
    }

    fun createHotelsArguments(
        roomsParams: RoomsSearchParams,
        hotelsFilterTags: HotelsFilterTags
    ): HotelsSearchRequest {
        val checkInFrom = unitsHelper.formatTimeWithPattern(roomsParams.checkInDate, "yyyy-MM-dd", Locale.ROOT)
        // The check-out date is stored as checkInTo and goes into the checkOutDate field below.
        val checkInTo = unitsHelper.formatTimeWithPattern(roomsParams.checkOutDate, "yyyy-MM-dd", Locale.ROOT)
        val placeId = roomsParams.city.id
        // The locale argument receives the language code from localesHelper.
        val currencyCode = localesHelper.getLanguageCode()
        val numberOfAdults = roomsParams.guests.countAdults
        // Each child adds one Children entry that carries only its age. No children gives an empty
        // list.
        val children = roomsParams.guests.children.map {
            HotelsSearchRequest.SearchArguments.RoomsConfiguration.Children(it.age)
        }
        val roomsConfiguration = HotelsSearchRequest.SearchArguments.RoomsConfiguration(
            adultsCount = numberOfAdults,
            children = children
        )
        val searchArguments = HotelsSearchRequest.SearchArguments(
            checkInDate = checkInFrom,
            checkOutDate = checkInTo,
            cityId = placeId,
            locale = currencyCode,
            roomsConfiguration = roomsConfiguration,
        )
        // The sort order comes only from the sorting tag. Other filter tags are not read here.
        val optionsArguments = HotelsSearchRequest.OptionsArguments(getOrderByFromTag(hotelsFilterTags.sortingTag))
        val hotelsSearchArguments = HotelsSearchRequest.HotelsSearchArguments(search = searchArguments, options = optionsArguments)
        return HotelsSearchRequest(allAvailableBookingComHotels = hotelsSearchArguments)
    }

    fun createHotelBookArguments(
        hotelId: String,
        selectedRooms: Map<String, Int>
    ): HotelBookRequest {
        // Each map entry becomes one room configuration, keyed by room identifier with its count.
        // For example, {"r1" to 2} gives RoomConfiguration("r1", 2). An empty map gives an empty
        // list, in the map's iteration order.
        val roomTypeConfiguration = selectedRooms.map {
            it.let { HotelBookRequest.RoomConfiguration(it.key, it.value) }
        }
        val bookArguments = HotelBookRequest.HotelBookArguments(
            hotelId = hotelId,
            roomConfig = roomTypeConfiguration,
        )
        return HotelBookRequest(hotelPaymentUrls = bookArguments)
    }

    fun createHotelDetailArguments(
        roomsParams: RoomsSearchParams,
        hotelId: String
    ): HotelDetailRequest {
        val checkInFrom = unitsHelper.formatTimeWithPattern(roomsParams.checkInDate, "yyyy-MM-dd", Locale.ROOT)
        val checkInTo = unitsHelper.formatTimeWithPattern(roomsParams.checkOutDate, "yyyy-MM-dd", Locale.ROOT)
        val currencyCode = localesHelper.getLanguageCode()
        val numberOfAdults = roomsParams.guests.countAdults
        val children = roomsParams.guests.children.map {
            HotelDetailRequest.SearchArguments.RoomsConfiguration.Children(it.age)
        }
        val roomsConfiguration = HotelDetailRequest.SearchArguments.RoomsConfiguration(
            adultsCount = numberOfAdults,
            children = children
        )
        // Detail reuses the search argument shape and sends the hotel id in hotelId.
        val searchArguments = HotelDetailRequest.SearchArguments(
            checkInDate = checkInFrom,
            checkOutDate = checkInTo,
            hotelId = hotelId,
            locale = currencyCode,
            roomsConfiguration = roomsConfiguration
        )
        // Wrapping the arguments under availableHotel matches the field that the engine reads from
        // the detail response.
        return HotelDetailRequest(availableHotel = HotelDetailRequest.HotelDetailArguments(search = searchArguments))
    }

    /**
     * RATING maps to REVIEW_SCORE, and the others map by name. Any other sortBy value yields null,
     * which is then passed to OptionsArguments as the order.
     */
    private fun getOrderByFromTag(tag: HotelsFilterTag.SortingTag) = when (tag.sortBy) {
        HotelsSortingOptions.PRICE -> HotelsSearchRequest.OptionsArguments.OrderBy.PRICE
        HotelsSortingOptions.STARS -> HotelsSearchRequest.OptionsArguments.OrderBy.STARS
        HotelsSortingOptions.POPULARITY -> HotelsSearchRequest.OptionsArguments.OrderBy.POPULARITY
        HotelsSortingOptions.DISTANCE -> HotelsSearchRequest.OptionsArguments.OrderBy.DISTANCE
        HotelsSortingOptions.RATING -> HotelsSearchRequest.OptionsArguments.OrderBy.REVIEW_SCORE
        else -> null
    }
}
