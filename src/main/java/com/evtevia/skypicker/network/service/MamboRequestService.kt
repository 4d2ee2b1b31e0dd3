/*
 * Retrofit interface for managing one existing booking: reading refund applications, fresh
 * check-in data, invoices and service-package rules, and changing passenger details and
 * insurances. All six calls address the booking under bookings/{bookingId} and return a Single,
 * except the passenger edit, which returns a Completable.
 */
package com.evtevia.skypicker.network.service

import com.draviria.android.managemybooking.model.InvoicesResponse
import com.draviria.android.managemybooking.model.PassengerInfoChange
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.CheckInResponse
import com.evtevia.skypicker.model.booking.network.RefundApplicationsResponse
import com.evtevia.skypicker.model.booking.network.ServicePackageRuleset
import com.evtevia.skypicker.model.insurance.network.InsuranceEditParams
import com.evtevia.skypicker.model.insurance.network.InsuranceEditResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Each call sends KW-User-Token or KW-Simple-Token (Retrofit leaves a null header out); bookingId is path-encoded by Retrofit
 * because encoded stays false.
 */
interface MamboRequestService {

    @GET("bookings/{bookingId}/refund_applications")
    fun getRefundApplications(
        @Path("bookingId") bookingId: String,
        @Header("KW-User-Token") userToken: String?,
        @Header("KW-Simple-Token") simpleToken: String?
    ): Single<RefundApplicationsResponse>

    @GET("bookings/{bookingId}/checkin/fresh")
    fun getRefreshPendingCheckIn(
        @Path("bookingId") bookingId: String,
        @Header("KW-User-Token") userToken: String?,
        @Header("KW-Simple-Token") simpleToken: String?
    ): Single<CheckInResponse>

    @GET("bookings/{bookingId}/invoices")
    fun getInvoices(
        @Path("bookingId") bookingId: String,
        @Header("KW-User-Token") userToken: String?,
        @Header("KW-Simple-Token") simpleToken: String?
    ): Single<InvoicesResponse>

    @GET("bookings/{bookingId}/service_package_rules")
    fun getServicePackageRuleset(
        @Path("bookingId") bookingId: String,
        @Header("KW-User-Token") userToken: String?,
        @Header("KW-Simple-Token") simpleToken: String?
    ): Single<ServicePackageRuleset>

    @PATCH("bookings/{bookingId}/passengers")
    fun editPassengerInfo(
        @Path("bookingId") bookingId: String,
        @Header("KW-User-Token") userToken: String?,
        @Header("KW-Simple-Token") simpleToken: String?,
        @Body body: Map<String, @JvmSuppressWildcards PassengerInfoChange>
    ): Completable

    /**
     * The insurance change is sent as an InsuranceEditParams body with POST, and the server's
     * reply decodes as InsuranceEditResponse.
     */
    @POST("bookings/{bookingId}/insurances")
    fun editInsurances(
        @Path("bookingId") bookingId: String,
        @Header("KW-User-Token") userToken: String?,
        @Header("KW-Simple-Token") simpleToken: String?,
        @Body body: InsuranceEditParams
    ): Single<InsuranceEditResponse>

}
