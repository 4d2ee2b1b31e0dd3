/*
 * Writes a fixed debug message when a refund applications response arrives; the response is never
 * read, so a null one is accepted.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.model.booking.network.RefundApplicationsResponse
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object RefundApplicationsSuccessLogger1 :
    Consumer<RefundApplicationsResponse> {
    override fun accept(response: RefundApplicationsResponse?) {
        Timber.d("onDownloadRefundApplicationsSuccess()")
    }
}
