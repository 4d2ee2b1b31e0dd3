/*
 * Input carries a pay step's result into confirmation. It copies that result's fields by extending
 * PayStep.Result, keeps the original object for equality and adds the visitor id and the challenge
 * state. Result holds the check-flights response and the save-booking parameters that confirmation
 * yields.
 */
package com.draviria.android.booking.model.bookflight.logic.step

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.bookflight.network.SaveBookingParams
import com.draviria.android.payment.model.logic.processing.stepinput.IConfirmStepInput
import com.draviria.android.payment.model.logic.processing.stepresult.IConfirmStepResult

/**
 * The confirm step's input and result types.
 */
object ConfirmStep {

    /**
     * afterChallenge and challengeResult are mutable, so the caller can set them after a challenge
     * without building a new Input.
     */
    class Input(
        private val result: PayStep.Result,
        private val visitorId: String,
        var afterChallenge: Boolean = false,
        var challengeResult: String? = null
    ) : PayStep.Result(result), IConfirmStepInput {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Input) return false

            // Equality goes through the wrapped result object, not through the fields copied from
            // it, plus the three added values.
            return result == other.result &&
                visitorId == other.visitorId &&
                afterChallenge == other.afterChallenge &&
                challengeResult == other.challengeResult
        }

        override fun hashCode(): Int {
            var result1 = result.hashCode()
            result1 = 31 * result1 + visitorId.hashCode()
            // A set afterChallenge adds 1 before the next multiply by 31, and a null
            // challengeResult adds 0.
            result1 = 31 * result1 + (if (afterChallenge) 1 else 0)
            result1 = 31 * result1 + (challengeResult?.hashCode() ?: 0)
            return result1
        }

        override fun toString(): String {
            return "Input(result=$result, visitorId=$visitorId, " +
                "afterChallenge=$afterChallenge, challengeResult=$challengeResult)"
        }
    }

    open class Result(
        val checkFlightsResponse: CheckFlightsResponse,
        val saveBookingParams: SaveBookingParams
    ) : IConfirmStepResult
}
