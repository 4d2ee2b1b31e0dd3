/*
 * Logs each check-in response's status before testing it; the comparison is an exact,
 * case-sensitive string match, so any other spelling counts as not pending.
 */
package com.draviria.android.managemybooking.engine

import com.draviria.android.managemybooking.model.checkin.network.response.CheckInResponse
import io.reactivex.functions.Predicate
import timber.log.Timber

internal object NotRefreshPendingPredicate : Predicate<CheckInResponse> {
    // true once the check-in status is no longer "refresh_pending"
    override fun test(checkIn: CheckInResponse): Boolean {
        Timber.d("refreshCheckIn(): takeUntil: checkIn.status: ${checkIn.status}")
        return checkIn.status != "refresh_pending"
    }
}
