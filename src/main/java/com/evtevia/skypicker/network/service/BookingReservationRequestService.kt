/*
 * Retrofit interface for the booking flow's check flights, confirm payment and save booking calls,
 * each fixed to v=2 by a query baked into its path and each emitting one Single.
 */
package com.evtevia.skypicker.network.service

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.bookflight.network.ConfirmPaymentParams
import com.draviria.android.booking.model.bookflight.network.ConfirmPaymentResponse
import com.draviria.android.booking.model.bookflight.network.SaveBookingParams

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface BookingReservationRequestService {

    /**
     * Map entries are appended next to v=2 as query parameters without further encoding, so values
     * must arrive already encoded.
     */
    @GET("check_flights?v=2")
    fun requestCheckFlights(@QueryMap(encoded = true) checkFlightsParams: Map<String, String>):
            Single<CheckFlightsResponse>

    @POST("confirm_payment?v=2")
    fun requestConfirmPayment(@Body confirmPaymentParams: ConfirmPaymentParams):
            Single<ConfirmPaymentResponse>

    /**
     * visitorId goes out as the X-Forter header, and the reply decodes as CheckFlightsResponse.
     */
    @POST("save_booking?v=2")
    fun requestSaveBooking(
        @Header("X-Forter") visitorId: String,
        @Body saveBooking: SaveBookingParams
    ): Single<CheckFlightsResponse>

}
