/*
 * Confirms and carries out the deletion of one price alert. A delete tap runs the deletion use
 * case in viewModelScope for the alert id taken from the arguments. Progress is published through
 * loading, and the outcome is reported as a navigation action.
 */
package com.draviria.android.feature.search.filtertags.impl.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.search.filtertags.impl.tracking.FilterTagsEventTracker
import com.draviria.android.feature.search.pricealert.api.usecase.IDeletePriceAlertUseCase
import com.draviria.android.feature.search.ui.DebounceAspect
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class DeletePriceAlertConfirmationDialogViewModel(
    state: SavedStateHandle,
    private val deletePriceAlertUseCase: IDeletePriceAlertUseCase,
    private val eventTracker: FilterTagsEventTracker
) : BaseViewModel<DeletePriceAlertConfirmationDialogViewModel.Arguments>(state) {

    private val debounceAspect = DebounceAspect()

    /**
     * Set to true just before the use case is called and back to false only after the result has
     * been sent and tracked. Taps arriving in between are ignored.
     */
    private val _loading = MutableStateFlow(false)

    val loading = _loading.asStateFlow()

    fun onDeleteButtonClick() = debounce {
        // Ignore taps while a deletion is already running.
        if (_loading.value) return@debounce
        viewModelScope.launch {
            _loading.value = true
            val success = deletePriceAlertUseCase(arguments.priceAlertId)
            // The result is sent for both outcomes. Tracking below happens only when the use case
            // returned true.
            sendNavigationAction(NavigationAction.ShowDeleteResult(success))
            if (success) eventTracker.onPriceAlertDeleted()
            _loading.value = false
        }
    }

    /**
     * There are no fallback arguments: asking for defaults throws, so a priceAlertId has to be
     * supplied.
     */
    override fun createDefaultArguments() = throw MissingArgumentsException()

    object NavigationAction {
        data class ShowDeleteResult(val deleted: Boolean) : BaseNavigationAction
    }

    class Arguments(val priceAlertId: String) : PersistentData

    fun debounce(block: () -> Unit) = debounceAspect.debounce(block)
}
