/*
 * Extracts the schedule_change part of a schedule change response, so later stages receive only
 * that detail instead of the whole response.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.model.booking.network.ScheduleChangeResponse
import io.reactivex.functions.Function

internal object ScheduleChangeDetailMapper1 :
    Function<ScheduleChangeResponse, ScheduleChangeResponse.ScheduleChangeDetail> {
    override fun apply(it: ScheduleChangeResponse): ScheduleChangeResponse.ScheduleChangeDetail {
        return it.schedule_change
    }
}
