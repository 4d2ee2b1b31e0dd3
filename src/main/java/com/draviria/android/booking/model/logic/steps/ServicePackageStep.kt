/*
 * Booking step for choosing a service package. Input passes only when the parent check succeeds,
 * the feature flag is on, the selected fare type is SAVER or unset, and some offered package has a
 * higher plan than the fare type's package; otherwise the Single fails with IllegalStateException.
 * The output check only requires that a service package is selected. Output carries flight check
 * data and passengers and also serves as AncillariesStep input.
 */
package com.draviria.android.booking.model.logic.steps

import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.faretypes.model.logic.FareType
import com.squareup.moshi.JsonClass
import io.reactivex.Single

class ServicePackageStep(
    private val bookingAncillariesEngine: BookingAncillariesEngine,
    private val ancillariesEngine: AncillariesEngine,
    private val featureConfig: FeatureConfig
) : BookingStep<Any, ServicePackageStep.Output>(StepsEngine.IStepTag.Tag.ServicePackage) {

    override fun validateInput(input: Any?): Single<Any> {
        return super.validateInput(input)
            .flatMap { checkedInput ->
                if (isInputValid()) {
                    Single.just(checkedInput)
                } else {
                    Single.error(IllegalStateException("Invalid kiwi services input"))
                }
            }
    }

    override fun validateOutput(): Single<ValidationResult> {
        return Single.fromCallable {
            when {
                bookingAncillariesEngine.getSelectedServicePackage() == null ->
                    ValidationResult.ServicePackageStep.NotSelected
                else -> ValidationResult.IsValid
            }
        }
    }

    private fun isInputValid(): Boolean {
        // && short-circuits, so when the flag is off, neither fare type nor package info is
        // queried.
        return featureConfig.isServicePackagesOnBookingEnabled &&
            isFareTypePlanValid() &&
            isServicePackageOptionsAvailable()
    }

    private fun isFareTypePlanValid(): Boolean {
        // A null fare type counts as valid together with SAVER, so the step also applies when no
        // fare type has been chosen.
        return bookingAncillariesEngine.selectedAncBundle.fareType == FareType.Plan.SAVER ||
            bookingAncillariesEngine.selectedAncBundle.fareType == null
    }

    private fun isServicePackageOptionsAvailable(): Boolean {
        // If servicePackageInfo is null, the safe call yields null and `== true` turns it into
        // false. The selected fare-type package's plan may be passed to isHigherThan as null.
        return ancillariesEngine.ancInfoBundle.servicePackageInfo?.any {
            it.plan.isHigherThan(bookingAncillariesEngine.getSelectedFareTypeServicePackage()?.plan)
        } == true
    }

    @JsonClass(generateAdapter = true)
    data class Output(
        override val checkFlights: CheckFlightsResponse,
        override val passengers: List<Passenger>
    ) : PersistentData(), AncillariesStep.Input
}
