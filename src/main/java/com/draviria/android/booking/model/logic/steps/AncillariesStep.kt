/*
 * Defines the booking step that offers ancillaries, with a stricter input check than the base step
 * and an empty output. The base step's type check runs first. The input is then accepted only if
 * the feature flag is on, third-party ancillaries are loaded, the flight response has a plane and
 * there are passengers. FareTypesStep.Output implements Input, so the fare types step's output can
 * serve as this step's input.
 */
package com.draviria.android.booking.model.logic.steps

import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.core.helper.FeatureConfig
import com.squareup.moshi.JsonClass
import io.reactivex.Single

class AncillariesStep(
    private val featureConfig: FeatureConfig,
    private val ancillariesEngine: AncillariesEngine
) : BookingStep<AncillariesStep.Input, AncillariesStep.Output>(StepsEngine.IStepTag.Tag.Ancillaries) {

    /**
     * A failure at either stage reaches subscribers as an error. Failing the extra conditions
     * gives an IllegalStateException instead of an input.
     */
    override fun validateInput(input: Any?): Single<Input> {
        return super.validateInput(input)
            .flatMap { checkedInput ->
                if (!isInputValid(checkedInput)) {
                    Single.error(IllegalStateException("Invalid ancillary input"))
                } else {
                    Single.just(checkedInput)
                }
            }
    }

    /**
     * All four conditions must hold. Because && short-circuits, a disabled feature flag skips the
     * ancillary, plane and passenger checks.
     */
    private fun isInputValid(input: Input): Boolean =
        featureConfig.isAncillariesOnBookingEnabled
            && ancillariesEngine.ancInfoBundle.thirdPartyAnc.isNotEmpty()
            && input.checkFlights.hasPlane()
            && input.passengers.isNotEmpty()

    interface Input {
        val checkFlights: CheckFlightsResponse
        val passengers: List<Passenger>
    }

    /**
     * Output has no properties, so it serializes to an empty JSON object through the adapter
     * generated for it.
     */
    @JsonClass(generateAdapter = true)
    class Output : PersistentData()
}
