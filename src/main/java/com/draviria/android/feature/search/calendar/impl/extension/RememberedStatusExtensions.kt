/*
 * Calls forgetDateStatus when the remembered status's last date falls before the departure's last
 * date.
 */
package com.draviria.android.feature.search.calendar.impl.extension

import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.RememberedStatus

fun RememberedStatus.validateReturnDateStatus(departureStatus: CalendarTravelStatus) {
    val dateStatus = dateStatus
    val dateStatusLastDate = dateStatus?.lastDateOrNull()
    val departureLastDate = departureStatus.lastDateOrNull()
    // Equal last dates keep the status, and a null last date on either side leaves it untouched.
    if (dateStatusLastDate != null && departureLastDate != null && dateStatusLastDate < departureLastDate) {
        forgetDateStatus()
    }
}
