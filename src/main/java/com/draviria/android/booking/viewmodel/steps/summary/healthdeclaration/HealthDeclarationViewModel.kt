/*
 * Drives the health declaration screen. It maps the terms-and-conditions stream into a visual
 * built from its airline ids and exposes that as LiveData. Closing and confirming both finish the
 * screen, but confirming first marks the health declaration as checked in the engine.
 */
package com.draviria.android.booking.viewmodel.steps.summary.healthdeclaration

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.asLiveData
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.engine.TermsAndConditionsEngine
import com.draviria.android.booking.model.ui.steps.summary.healthdeclaration.HealthDeclarationVisual
import com.draviria.android.booking.model.ui.steps.summary.healthdeclaration.HealthDeclarationVisualFactory
import timber.log.Timber

class HealthDeclarationViewModel(
        state: SavedStateHandle,
        private val termsAndConditionsEngine: TermsAndConditionsEngine,
        private val healthDeclarationVisualFactory: HealthDeclarationVisualFactory
) : BaseViewModel<EmptyArguments>(state) {

    /**
     * Lazy, so the stream is mapped and turned into LiveData only on first read. After that, every
     * terms emission rebuilds the visual.
     */
    val healthDeclarationVisual: LiveData<HealthDeclarationVisual> by lazy {
        termsAndConditionsEngine
                .termsAndConditionsObservable
                .map {
                    healthDeclarationVisualFactory.from(it.airlineIds)
                }
                .asLiveData()
    }

    override fun createDefaultArguments() = EmptyArguments()

    fun onClose() {
        Timber.d("onClose")
        setViewState(ViewState.Finished)
    }

    fun onConfirm() {
        Timber.d("onConfirm")
        // Records the check before finishing, so the engine holds the confirmation by the time the
        // finished state is seen.
        termsAndConditionsEngine.setHealthDeclarationChecked()
        setViewState(ViewState.Finished)
    }
}
