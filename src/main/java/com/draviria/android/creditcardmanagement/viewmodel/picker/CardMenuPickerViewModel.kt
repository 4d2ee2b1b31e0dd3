/*
 * View model for a card's options dialog. It reads a card id and default flag from its arguments
 * and shows the make-default button only for a non-default card. Each click that ends the dialog
 * sends a Result with the card id through the emitter, then a CloseAction. Deleting takes two
 * steps: onDeleteClick only asks for a confirmation alert, and deleteCard emits DELETED.
 */
package com.draviria.android.creditcardmanagement.viewmodel.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.lazyLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.creditcardmanagement.connector.CardMenuPickerEmitter

import timber.log.Timber

class CardMenuPickerViewModel(
        state: SavedStateHandle,
        private val resultEmitter: CardMenuPickerEmitter
) : BaseViewModel<CardMenuPickerViewModel.Arguments>(state) {

    /**
     * Inverts isDefault, so isDefault=false gives true and the button is hidden for a card that is
     * already default.
     */
    val isMakeDefaultButtonVisible: LiveData<Boolean> by lazyLiveData {
        !arguments.isDefault
    }

    // region User interaction

    fun onDeleteClick() {
        Timber.d("onDeleteClick()")

        // Nothing is emitted here; the DELETED result comes only from deleteCard.
        sendNavigationAction(NavigationAction.ShowDeleteCardConfirmationAlert)
    }

    fun deleteCard() {
        resultEmitter.emitResult(Result(Result.Action.DELETED, arguments.cardId))

        // Close dialog
        sendNavigationAction(NavigationAction.CloseAction)
    }

    fun onMakeDefaultClick() {
        Timber.d("onMakeDefaultClick()")

        // Deliver result
        resultEmitter.emitResult(Result(Result.Action.MADE_DEFAULT, arguments.cardId))

        // Close dialog
        sendNavigationAction(NavigationAction.CloseAction)
    }

    fun onCloseClick() {
        Timber.d("onCloseClick()")

        // Deliver result
        resultEmitter.emitResult(Result(Result.Action.CLOSED, arguments.cardId))

        // Close dialog
        sendNavigationAction(NavigationAction.CloseAction)
    }

    // endregion

    // region Arguments

    override fun createDefaultArguments() = Arguments()

    /**
     * createDefaultArguments yields these defaults: an empty card id and a non-default card.
     */
    open class Arguments(
            var cardId: String = "",
            var isDefault: Boolean = false
    ) : PersistentData()

    // endregion

    // region Navigation actions

    sealed class NavigationAction : BaseNavigationAction() {
        object ShowDeleteCardConfirmationAlert : NavigationAction()
        object CloseAction : NavigationAction()
    }

    // endregion

    // region Result

    data class Result(val action: Action, val cardId: String) {

        /**
         * Each value is emitted by exactly one method of this view model.
         */
        enum class Action {
            MADE_DEFAULT,
            DELETED,
            CLOSED
        }
    }

    // endregion
}
