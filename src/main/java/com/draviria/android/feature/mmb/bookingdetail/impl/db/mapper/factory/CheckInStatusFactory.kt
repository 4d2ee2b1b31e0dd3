/*
 * Turns a raw check-in status string into a CheckInStatus. It tries the single-state table first,
 * then the mixed-state table, and falls back to Simple.Unknown. Both lookups are public and return
 * null for a null or unrecognised string, so a caller can tell which table matched. Matching is
 * exact and case-sensitive.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.factory

import com.draviria.android.feature.mmb.bookingdetail.api.model.checkin.CheckInStatus
import com.draviria.android.feature.mmb.bookingdetail.api.model.checkin.CheckInStatus.Combination
import com.draviria.android.feature.mmb.bookingdetail.api.model.checkin.CheckInStatus.Simple

class CheckInStatusFactory {

    fun createCheckInStatus(checkInResponseStatus: String?): CheckInStatus {
        // The two tables share no keys, so the order does not change the result. For example,
        // "done" gives Simple.Done, while "DONE" or null misses both tables and gives
        // Simple.Unknown.
        return createSimpleCheckInStatus(checkInResponseStatus)
            ?: createCombinationCheckInStatus(checkInResponseStatus)
            ?: Simple.Unknown
    }

    fun createSimpleCheckInStatus(checkInResponseStatus: String?): Simple? {
        if (checkInResponseStatus == null) return null

        // The "ground_" strings map into the nested Simple.Ground values, while the plain "done"
        // and "processing" map to top-level Simple values.
        return when (checkInResponseStatus) {
            "restricted" -> Simple.Restricted
            "failed" -> Simple.Failed
            "missed" -> Simple.Missed
            "provide_details" -> Simple.ProvideDetails
            "ground_unavailable" -> Simple.Ground.Unavailable
            "airport_check_in_with_boarding_document" -> Simple.NotABoardingPass
            "unavailable" -> Simple.Unavailable
            "provide_apaxi" -> Simple.ProvideApaxi
            "ground_done" -> Simple.Ground.Done
            "ground_processing" -> Simple.Ground.Processing
            "done" -> Simple.Done
            "processing" -> Simple.Processing
            "waiting_for_checkin" -> Simple.WaitingForCheckIn
            "waiting_for_apaxi" -> Simple.WaitingForApaxi
            "waiting_for_details" -> Simple.WaitingForDetails
            else -> null
        }
    }

    fun createCombinationCheckInStatus(checkInResponseStatus: String?): Combination? {
        if (checkInResponseStatus == null) return null

        // "other" maps to Combination.Other, so it counts as a mixed state and never reaches
        // Simple.Unknown.
        return when (checkInResponseStatus) {
            "some_checkins_done_some_waiting_for_details" -> Combination.DoneWaiting
            "some_checkins_done_some_processing" -> Combination.DoneProcessing
            "some_checkins_done_some_missed" -> Combination.DoneMissed
            "some_checkins_done_some_failed" -> Combination.DoneFailed
            "some_checkins_processing_some_missed" -> Combination.MissedProcessing
            "some_checkins_missed_some_failed" -> Combination.MissedFailed
            "other" -> Combination.Other
            else -> null
        }
    }
}
