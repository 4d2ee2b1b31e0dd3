/*
 * Backs a screen for picking one travel provider from the list in Arguments. The list is split
 * once into the first isKiwi provider and the rest, held in a mutable State that the factory turns
 * into a Visual published by a StateFlow. A pick stores the provider, emits it through the
 * connector and marks the view state Finished, while show-more instead edits State and
 * republishes.
 */
package com.draviria.android.feature.search.detail.impl.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.search.detail.impl.connector.ProvidersPickerConnector
import com.draviria.android.feature.travelitinerary.domain.TravelProvider
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.state.ViewState
import com.draviria.android.shared.utils.PersistentData
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ProvidersPickerViewModel(
    state: SavedStateHandle,
    private val pickerEmitter: ProvidersPickerConnector,
    private val visualFactory: ProvidersPickerVisualFactory
) : BaseViewModel<ProvidersPickerViewModel.Arguments>(state) {
    /**
     * Built from arguments by default; the click handlers below mutate its fields in place.
     */
    val pickerState: State by stateProperty(defaultValue = State.create(arguments))

    /**
     * Built once here; later changes to pickerState reach it only when emitVisual rebuilds it.
     */
    private val _visual: MutableStateFlow<Visual> = MutableStateFlow(visualFactory.create(pickerState))
    val visual: StateFlow<Visual> = _visual.asStateFlow()

    /**
     * An empty list gives no isKiwi provider, no other providers and no show-more button.
     */
    override fun createDefaultArguments(): Arguments = Arguments(listOf())

    fun onKiwiProviderClick() {
        // Does nothing when the list had no isKiwi provider.
        pickerState.kiwiProvider?.let { provider ->
            pickerState.selectedProvider = provider
            chooseSelectedProvider()
        }
    }

    fun onItemClick(provider: TravelProvider) {
        pickerState.selectedProvider = provider
        chooseSelectedProvider()
    }

    fun onShowMoreClick() {
        pickerState.isShowMoreVisible = false
        emitVisual()
    }

    private fun emitVisual() {
        _visual.value = visualFactory.create(pickerState)
    }

    private fun chooseSelectedProvider() {
        pickerEmitter.emit(pickerState.selectedProvider)
        setViewState(ViewState.Finished)
    }

    class State private constructor(
        val kiwiProvider: TravelProvider?,
        val otherProviders: List<TravelProvider>,
        var isShowMoreVisible: Boolean
    ) : PersistentData {
        /**
         * Starts as Default.PROVIDER and is overwritten by each click before it is emitted.
         */
        var selectedProvider: TravelProvider = PROVIDER

        companion object {
            fun create(arguments: Arguments): State {
                // Both lookups use the same flag, so the first isKiwi entry becomes kiwiProvider
                // and any further isKiwi entries appear in neither field.
                val otherProviders = arguments.allProviders.filter { !it.isKiwi }
                val kiwiProvider = arguments.allProviders.firstOrNull { it.isKiwi }
                // Must match MIN_COUNT_ALWAYS_VISIBLE in the factory: 5 other providers gives true
                // with 2 hidden, and 3 gives false.
                val isShowMoreVisible = otherProviders.size > 3
                return State(kiwiProvider, otherProviders, isShowMoreVisible)
            }
        }
    }

    data class Visual(
        val kiwiProviderVisual: ProviderVisual?,
        val isShowMoreVisible: Boolean,
        val otherProvidersVisual: List<ProviderVisual>,
        val moreText: String
    )

    data class ProviderVisual(val provider: TravelProvider, val name: String, val formattedPrice: String) : Serializable

    class Arguments(val allProviders: List<TravelProvider>) : PersistentData

    companion object Default {
        val PROVIDER = TravelProvider.kiwi()
    }
}
