/*
 * Base booking-step view model that lends its step an output Single while alive and withdraws it
 * on clearing.
 */
package com.draviria.android.booking.viewmodel.steps.base

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.model.logic.steps.BookingStep

import java.io.Serializable

abstract class StepViewModel<TArguments : PersistentData, TOutput : Serializable, out TStep : BookingStep<*, TOutput>>(
        state: SavedStateHandle,
        protected val step: TStep
) : BaseViewModel<TArguments>(state), OutputProvider<TOutput> {

    override fun onCleared() {
        super.onCleared()
        step.outputProvider = null
    }

    init {
        // This runs while the base class is being built, before subclass fields are set, so
        // provideOutput must delay reading them until the Single is subscribed.
        step.outputProvider = provideOutput()
    }
}
