/*
 * Writes a fixed debug message when a schedule change detail arrives; the detail is never read, so
 * a null one is accepted.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.model.booking.network.ScheduleChangeResponse
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ScheduleChangeSuccessLogger1 :
    Consumer<ScheduleChangeResponse.ScheduleChangeDetail> {
    override fun accept(detail: ScheduleChangeResponse.ScheduleChangeDetail?) {
        Timber.d("onDownloadScheduleChangeSuccess()")
    }
}
