/*
 * Defines the closed set of check-in states as singleton objects, split into single statuses and
 * combination statuses. Every state implements both kotlinx Serializable and java.io.Serializable,
 * so the same values can go through kotlinx serialization and Java object serialization.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.checkin

import kotlinx.serialization.Serializable

/**
 * Being sealed, a when over CheckInStatus is exhaustive once it covers Simple and Combination, or
 * every object beneath them.
 */
@Serializable
sealed interface CheckInStatus : java.io.Serializable {

    @Serializable
    sealed interface Simple : CheckInStatus {
        @Serializable
        data object Done : Simple

        @Serializable
        data object Failed : Simple

        @Serializable
        data object Missed : Simple

        @Serializable
        data object NotABoardingPass : Simple

        @Serializable
        data object Processing : Simple

        @Serializable
        data object ProvideApaxi : Simple

        @Serializable
        data object ProvideDetails : Simple

        @Serializable
        data object Restricted : Simple

        @Serializable
        data object Unavailable : Simple

        @Serializable
        data object Unknown : Simple

        @Serializable
        data object WaitingForApaxi : Simple

        @Serializable
        data object WaitingForCheckIn : Simple

        @Serializable
        data object WaitingForDetails : Simple

        // Ground handling statuses; they are still plain Simple statuses.
        object Ground {
            /**
             * Ground.Done is a separate object from Simple.Done, so the two compare unequal and a
             * when must list both.
             */
            @Serializable
            data object Done : Simple

            @Serializable
            data object Processing : Simple

            @Serializable
            data object Unavailable : Simple
        }
    }

    /**
     * Combination is a separate branch from Simple, so code that matches only on Simple never sees
     * these states.
     */
    @Serializable
    sealed interface Combination : CheckInStatus {

        @Serializable
        data object DoneWaiting : Combination

        @Serializable
        data object DoneFailed : Combination

        @Serializable
        data object DoneProcessing : Combination

        @Serializable
        data object DoneMissed : Combination

        @Serializable
        data object MissedFailed : Combination

        @Serializable
        data object MissedProcessing : Combination

        @Serializable
        data object Other : Combination
    }
}
