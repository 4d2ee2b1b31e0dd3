/*
 * Fetches hotel search results, one hotel's detail and a booking link, each on the io dispatcher.
 * For each call, HotelsRequestFactory builds the argument object and its companion createRequest
 * wraps it with the matching response data class, and HotelsService runs the resulting query. Any
 * Exception thrown by the service call, or while reading its result, becomes a null return, so
 * null is the only failure signal callers get. The booking flow then passes the returned payment
 * URL through HotelsBookingUrlBuilder, using the same RoomsSearchParams that supplied the stay
 * dates.
 */
package com.draviria.android.hotels.domain.engine

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.hotels.domain.factory.HotelsBookingUrlBuilder
import com.draviria.android.hotels.domain.factory.HotelsRequestFactory
import com.draviria.android.hotels.domain.model.network.HotelBookResponse
import com.draviria.android.hotels.domain.model.network.HotelDetailData
import com.draviria.android.hotels.domain.model.network.HotelDetailResponse
import com.draviria.android.hotels.domain.model.network.HotelsSearchRequest
import com.draviria.android.hotels.domain.model.network.HotelsSearchResponse
import com.draviria.android.hotels.domain.service.HotelsService
import com.draviria.android.hotels.ui.filters.tags.HotelsFilterTags
import com.draviria.android.search.rooms.viewmodel.RoomsSearchParams
import kotlinx.coroutines.withContext

class HotelsEngine(
    private val dispatchers: Dispatchers,
    private val hotelsRequestFactory: HotelsRequestFactory,
    private val hotelsService: HotelsService,
    private val urlBuilder: HotelsBookingUrlBuilder
) : Engine() {

    /**
     * Tags default to a fresh HotelsFilterTags, whose sorting tag decides the result order. The
     * arguments are built in the caller's context before fetchHotels switches to io, and any
     * exception from building them is not caught.
     */
    suspend fun getHotels(
        params: RoomsSearchParams,
        tags: HotelsFilterTags = HotelsFilterTags()
    ) = fetchHotels(hotelsRequestFactory.createHotelsArguments(params, tags))

    // Network failures yield null; building the request is not guarded.
    suspend fun getHotelDetail(
        hotelId: String,
        roomsParams: RoomsSearchParams
    ): HotelDetailData? = withContext(dispatchers.io) {
        val request = hotelsRequestFactory.createHotelDetailArguments(roomsParams, hotelId)
        // The response class passed here pairs with the field read back below
        // (data.availableHotel), so the two must be changed together.
        val requestQuery = HotelsRequestFactory.createRequest(HotelDetailResponse.HotelDetailResponseData::class.java, request)
        try {
            hotelsService.getHotelDetail(requestQuery).data.availableHotel
        } catch (exception: Exception) {
            null
        }
    }

    suspend fun getHotelBookUrl(
        hotelId: String,
        selectedRooms: Map<String, Int>,
        roomsParams: RoomsSearchParams
    ): String? = withContext(dispatchers.io) {
        val request = hotelsRequestFactory.createHotelBookArguments(hotelId, selectedRooms)
        val requestQuery = HotelsRequestFactory.createRequest(HotelBookResponse.HotelBookResponseData::class.java, request)
        try {
            // The service's payment URL becomes the base URL. A null source or bookingId only
            // drops that part of the label.
            urlBuilder.getBookUrl(
                baseUrl = hotelsService.getHotelBookUrl(requestQuery).data.hotelPaymentUrls.bookingComPaymentUrl,
                checkInDate = roomsParams.checkInDate,
                checkOutDate = roomsParams.checkOutDate,
                source = roomsParams.source?.key,
                bookingId = roomsParams.bookingId
            )
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Returns the allAvailableBookingComHotels field of the response, or null if the call or the
     * read throws.
     */
    private suspend fun fetchHotels(request: HotelsSearchRequest) = withContext(dispatchers.io) {
        val requestQuery = HotelsRequestFactory.createRequest(HotelsSearchResponse.HotelsSearchResponseData::class.java, request)
        try {
            hotelsService.getHotels(requestQuery).data.allAvailableBookingComHotels
        } catch (exception: Exception) {
            null
        }
    }
}
