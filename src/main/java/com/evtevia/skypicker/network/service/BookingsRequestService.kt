/*
 * Retrofit interface for reading the signed-in user's bookings, one booking by id, user info and a
 * schedule change fetched from a caller-given URL.
 */
package com.evtevia.skypicker.network.service

import com.evtevia.skypicker.model.booking.network.BookingDetail
import com.evtevia.skypicker.model.booking.network.BookingSummary
import com.evtevia.skypicker.model.booking.network.ScheduleChangeResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface BookingsRequestService {

    @GET("users/self/bookings")
    fun getBookings(@QueryMap(encoded = true) options: Map<String, String>): Observable<List<BookingSummary>>

    /**
     * Retrofit path-encodes bookingId, while the options map is sent as already-encoded query
     * parameters.
     */
    @GET("users/self/bookings/{bookingId}")
    fun getBookingDetail(
        @Path("bookingId") bookingId: String,
        @QueryMap(encoded = true) options: Map<String, String>
    ): Observable<BookingDetail>

    /**
     * Suspend call with no declared result, so the caller sees only completion or a thrown
     * failure.
     */
    @GET("users/self")
    suspend fun getUserInfo(@Query("token") token: String)

    @GET
    fun getScheduleChange(
        @Url url: String,
        @Header("KW-Simple-Token") token: String
    ): Observable<ScheduleChangeResponse>

}
