/*
 * Moves forward and backward through the ordered booking steps that stepsProvider supplies. Going
 * forward first checks that the active step's output is valid. It then tries the remaining steps
 * in order, shows those that accept that output, hides those that reject it, and makes the first
 * visible one active. Each change of active step, and each step that becomes hidden, is pushed to
 * subscribers as a StepsEvent. onNewContext reloads the order and resets to its first step, and it
 * runs once from init.
 */
package com.draviria.android.booking.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.booking.model.logic.steps.BookingStep
import com.draviria.android.booking.model.logic.steps.ValidationResult
import com.draviria.android.booking.model.logic.steps.order.StepsOrder
import com.evtevia.skypicker.extension.isDisposedOrNull
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.draviria.android.feature.tracking.event.model.enums.Booking.Direction
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class StepsEngine(
    private val stepsProvider: () -> StepsOrder
) : Engine(),
    IContextualEngine {

    /**
     * Holds the pending forward navigation. While it is set and not disposed, further goNextStep
     * calls return at once.
     */
    private var nextStepDisposable: Disposable? = null
    private val navigationEventSubject = PublishSubject.create<StepsEvent>()

    var lastNavigationDirection: Direction? = null
    var stepsOrder = stepsProvider()
        private set
    var activeStep = ActiveStep(stepsOrder.first(), 0)
        private set
    /**
     * This is backed by a publish subject, so subscribers only get events sent after they
     * subscribe. A reset through onNewContext sends no event.
     */
    val navigationEvent: Observable<StepsEvent> by lazy { navigationEventSubject }

    init {
        onNewContext()
    }

    fun goNextStep() {

        if (!nextStepDisposable.isDisposedOrNull()) {
            return
        }

        // An output that is not IsValid leaves this Maybe empty, so there is no step change, no
        // event and no direction update.
        val filterSteps = activeStep.step
            .isOutputValid()
            .filter { it is ValidationResult.IsValid }

        nextStepDisposable = getRemainingSteps(filterSteps)
            .flatMapSingle {
                // Each remaining step is validated in order against the active step's output. The
                // first one left visible becomes the next step, and if none is visible,
                // firstOrError signals an error.
                filterVisible(getStepsThatAcceptedInput(it))
                    .firstOrError()
            }
            .subscribeOnIoThread({ nextStep ->
                activeStep = stepsOrder.activeStepFrom(nextStep)
                navigationEventSubject.onNext(StepsEvent.OnStepChanged(activeStep, stepsOrder))
                lastNavigationDirection = Direction.FORWARD
            }
        )
    }

    fun goPreviousStep(): Boolean {
        // The first step has no predecessor, so the call returns false and leaves the state
        // unchanged.
        if (activeStep.position == 0) {
            return false
        }

        activeStep = stepsOrder.activeStepFromPreviousStep(activeStep)
        navigationEventSubject.onNext(StepsEvent.OnStepChanged(activeStep, stepsOrder))
        lastNavigationDirection = Direction.BACKWARD
        return true
    }

    override fun onNewContext() {
        super.onNewContext()
        // Cancels any forward navigation still in flight, so its result is never applied to the
        // freshly reset order.
        nextStepDisposable?.dispose()
        stepsOrder = stepsProvider()
        activeStep = ActiveStep(stepsOrder.first(), 0)
        lastNavigationDirection = null
    }

    private fun filterVisible(steps: Flowable<BookingStep<*, *>>) =
        steps.filter { it.isVisible }

    private fun getStepsThatAcceptedInput(steps: List<BookingStep<*, *>>) =
        Single.concat(
            steps.map { nextStep ->
                nextStep
                    .validateInput(activeStep.step.output)
                    .map {
                        nextStep.isVisible = true
                        nextStep
                    }
                    .onErrorHideStep(nextStep)
            }
        )

    private fun getRemainingSteps(filterSteps: Maybe<ValidationResult>) = filterSteps
        .map { stepsOrder.remainingSteps(activeStep) }

    /**
     * Turns a validation failure into a hidden step instead of an error, so the concat goes on to
     * the next candidate. For example, with remaining steps A and B, if A fails and B passes, A is
     * hidden and B becomes active. StepBecameInvisible is sent only when the step was visible
     * before.
     */
    private fun Single<BookingStep<*, *>>.onErrorHideStep(nextStep: BookingStep<*, *>) =
        onErrorResumeNext {
            Timber.e(it, "onNextStepErrorResumeNext()")
            if (nextStep.isVisible) {
                navigationEventSubject.onNext(StepsEvent.StepBecameInvisible(nextStep))
            }
            nextStep.isVisible = false
            Single.just(nextStep)
        }

    sealed class StepsEvent {

        data class StepBecameInvisible(val step: BookingStep<*, *>) : StepsEvent()
        data class OnStepChanged(val activeStep: ActiveStep, val stepsOrder: StepsOrder) : StepsEvent()
    }

    data class ActiveStep(val step: BookingStep<*, *>, val position: Int)

    interface IStepTag {
        val tag: Tag

        sealed class Tag {
            object TravelDetails : Tag()
            object FareTypes : Tag()
            object ServicePackage : Tag()
            object Payment : Tag()
            object Ancillaries : Tag()
            object Summary : Tag()
        }
    }
}
