/*
 * Records that an onboarding step was skipped. Only the reason and screen are encoded; the
 * transient routing and naming properties stay out of the serialized form.
 */
package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class StepSkippedEvent(
    private val reason: Reason,
    private val screen: Screen
) : Event {
    @Serializable
    enum class Reason {
        /**
         * Encoded as this quoted text rather than the constant name, so renaming a constant does
         * not change the emitted value.
         */
        @SerialName("already filled")
        AlreadyFilled,

        @SerialName("skip action")
        SkipAction,

        @SerialName("whole flow skipped")
        WholeFlowSkipped
    }

    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "account"

    @Transient
    override val category = "onboarding"

    @Transient
    override val action = "step skipped"
}
