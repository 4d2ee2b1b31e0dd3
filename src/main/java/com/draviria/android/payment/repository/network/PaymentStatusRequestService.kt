/*
 * Retrofit interface that requests payment status as an RxJava Single rather than a suspend call.
 * Its companion builds a RetryWithDelay policy that callers attach to that Single.
 */
package com.draviria.android.payment.repository.network

import com.draviria.android.payment.model.network.PaymentStatusResponse
import com.evtevia.skypicker.rxjava.RetryWithDelay

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentStatusRequestService {

    /**
     * The payment method string fills the path segment, and sandbox is sent as an Int query flag
     * alongside the token and booking id.
     */
    @GET("{payment_method}/payment_status")
    fun requestPaymentStatus(
        @Path("payment_method") paymentMethod: String,
        @Query("token") bookingStatusToken: String,
        @Query("sandbox") sandbox: Int,
        @Query("bid") bookingId: String
    ): Single<PaymentStatusResponse>

    companion object {

        /**
         * Retries up to 5 times while waiting for payment status, the delay growing with each retry.
         */
        fun getRETRY_STRATEGY() =
            RetryWithDelay(5, 4, RetryWithDelay.RetryDelayStrategy.CONSTANT_DELAY_TIMES_RETRY_COUNT)
    }
}
