package com.draviria.android.booking.model.logic.steps

import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.engine.TripInfoEngine
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.faretypes.connector.FareTypesUpgradePickerObserver
import com.draviria.android.faretypes.connector.FareTypesUpgradeResult
import com.draviria.android.faretypes.model.logic.FareType
import com.squareup.moshi.JsonClass
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class FareTypesStep(
    private val fareTypesUpgradePickerObserver: FareTypesUpgradePickerObserver,
    private val featureConfig: FeatureConfig,
    private val ancillariesEngine: AncillariesEngine,
    private val bookingAncillariesEngine: BookingAncillariesEngine,
    private val tripInfoEngine: TripInfoEngine
) : BookingStep<FareTypesStep.Input, FareTypesStep.Output>(StepsEngine.IStepTag.Tag.FareTypes) {

    override fun validateInput(input: Any?): Single<Input> {
        return super.validateInput(input)
            .flatMap { checkedInput ->
                if (!isInputValid) {
                    // SAVER is selected even when the input is rejected, so a fare type is set
                    // although this step is skipped.
                    bookingAncillariesEngine.setSelectedFareType(FareType.Plan.SAVER)
                    Single.error(IllegalStateException("Invalid fare types input"))
                } else {
                    Single.just(checkedInput)
                }
            }
    }

    override fun validateOutput(): Single<ValidationResult> {
        // Deferred so the selected fare type and flags are read on subscription, not when
        // validateOutput is called.
        return Single.defer {
            when {
                bookingAncillariesEngine.selectedFareType == null -> {
                    Single.just(ValidationResult.FareTypesStep.NotSelected)
                }

                shouldShowUpgradeScreen -> {
                    // Upgrade is published at once so subscribers can show the picker. The Single
                    // then waits for the picker's first result, and isOutputValid publishes that
                    // final result again.
                    onValidationResult(ValidationResult.FareTypesStep.Upgrade)
                    fareTypesUpgradePickerObserver
                        .observeResult()
                        .firstOrError()
                        .map(::isResultValid)
                }

                else -> Single.just(ValidationResult.IsValid)
            }
        }
    }

    private fun isResultValid(result: FareTypesUpgradeResult): ValidationResult = when (result) {
        // Continuing and upgrading both accept the step. Only Close reports UpgradeDismissed.
        FareTypesUpgradeResult.Continue,
        FareTypesUpgradeResult.Upgrade -> ValidationResult.IsValid

        FareTypesUpgradeResult.Close -> ValidationResult.FareTypesStep.UpgradeDismissed
    }

    /**
     * The upgrade screen appears only for a SAVER selection with the modal flag enabled.
     */
    private val shouldShowUpgradeScreen: Boolean
        get() = bookingAncillariesEngine.selectedFareType?.plan == FareType.Plan.SAVER &&
            featureConfig.isBookingFareTypeUpgradeModalEnabled

    private val isInputValid: Boolean
        get() = featureConfig.isFareTypesOnBookingEnabled
            && ancillariesEngine.ancInfoBundle.fareTypesInfo != null
            && isInFareTypeOfferPeriod

    /**
     * Both sides are in milliseconds. A period of 24 requires more than 86,400,000 ms until
     * departure.
     */
    private val isInFareTypeOfferPeriod: Boolean
        get() = tripInfoEngine.timeUntilDeparture > TimeUnit.HOURS.toMillis(nonRefundablePeriod)

    /**
     * Taken from the first fareTypesInfo entry. Missing info or an empty list gives 0, so any
     * positive time until departure passes.
     */
    private val nonRefundablePeriod: Long
        get() = ancillariesEngine.ancInfoBundle.fareTypesInfo?.firstOrNull()?.nonRefundablePeriod ?: 0L

    interface Input

    /**
     * Implements AncillariesStep.Input, so this output can be passed as AncillariesStep's input.
     */
    @JsonClass(generateAdapter = true)
    data class Output(
        override val checkFlights: CheckFlightsResponse,
        override val passengers: List<Passenger>
    ) : PersistentData(), AncillariesStep.Input
}
