/*
 * Holds a fixed, ordered list of six booking steps and moves through it by position, while knowing
 * nothing about booking state. Iteration and position lookups use the full list, but activeSteps
 * keeps only the steps whose isVisible is true. ActiveStep pairs a step with its index in the full
 * list, and previousStep and remainingSteps slice the list around that index.
 * getStepPositionChange compares a step's index among visible steps with an earlier index and
 * reports the result as a Position.
 */
package com.draviria.android.booking.model.logic.steps.order

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.model.logic.steps.AncillariesStep
import com.draviria.android.booking.model.logic.steps.BookingStep
import com.draviria.android.booking.model.logic.steps.FareTypesStep
import com.draviria.android.booking.model.logic.steps.PaymentStep
import com.draviria.android.booking.model.logic.steps.ServicePackageStep
import com.draviria.android.booking.model.logic.steps.SummaryStep
import com.draviria.android.booking.model.logic.steps.TravelDetailsStep
import com.draviria.mobile.util.extension.hash

/**
 * this is here so that there is a simple flow of logic when creating a new order of step of flight
 * it does not know anything about any state, it basically allows (moving forward and backward)
 * through the steps
 */

class StepsOrder(
    val travelDetailsStep: TravelDetailsStep,
    val fareTypesStep: FareTypesStep,
    val servicePackageStep: ServicePackageStep,
    val ancillariesStep: AncillariesStep,
    val paymentStep: PaymentStep,
    summaryStep: SummaryStep
) : Iterable<BookingStep<*, *>> {

    /**
     * This order fixes every index that ActiveStep holds; summaryStep can only be reached through
     * this list.
     */
    private val steps: List<BookingStep<out Any, out PersistentData>> = listOf(
        travelDetailsStep, fareTypesStep, servicePackageStep,
        ancillariesStep, paymentStep, summaryStep
    )

    /**
     * Recomputed on each access, so indices here differ from full-list positions whenever a hidden
     * step comes earlier.
     */
    val activeSteps: List<BookingStep<*, *>> get() = this.filter { it.isVisible }

    /**
     * The position is the index in the full list, or -1 if the step is not in it.
     */
    fun activeStepFrom(step: BookingStep<*, *>) =
        StepsEngine.ActiveStep(step, this.indexOf(step))

    fun activeStepFromPreviousStep(activeStep: StepsEngine.ActiveStep) =
        activeStepFrom(previousStep(activeStep))

    /**
     * Searches backward through the steps before the position for the nearest visible one, and
     * throws NoSuchElementException if there is none, as at position 0.
     */
    fun previousStep(activeStep: StepsEngine.ActiveStep): BookingStep<*, *> =
        steps.subList(0, activeStep.position).last { it.isVisible }

    /**
     * Returns every later step whether visible or not; at the last position, 5, the list is empty.
     */
    fun remainingSteps(activeStep: StepsEngine.ActiveStep): List<BookingStep<*, *>> =
        steps.subList(activeStep.position + 1, steps.size)

    /**
     * Throws NoSuchElementException if no step has the tag.
     */
    fun getStepByTag(tag: StepsEngine.IStepTag.Tag) = this.first { it.tag == tag }

    /**
     * With visible steps [travel, fare, payment], payment and oldPosition 3 give New(2), and
     * oldPosition 2 gives Unchanged; a hidden step gives None, unless oldPosition is -1, which
     * matches first and gives Unchanged.
     */
    fun getStepPositionChange(step: BookingStep<*, *>, oldPosition: Int) =
        with(activeSteps.indexOf(step)) {
            when (this) {
                oldPosition -> Position.Unchanged()
                -1 -> Position.None()
                else -> Position.New(activeSteps.indexOf(step))
            }
        }

    /**
     * Equality and hash depend only on index, with -1 and -2 as markers for Unchanged and None.
     */
    sealed class Position(val index: Int) {
        class New(index: Int) : Position(index)
        class Unchanged : Position(-1)
        class None : Position(-2)

        override fun equals(other: Any?) =
            when {
                this === other -> true
                other is Position -> this.index == other.index
                else -> false
            }

        override fun hashCode() = hash(index)
    }

    override fun iterator() = steps.iterator()
}
