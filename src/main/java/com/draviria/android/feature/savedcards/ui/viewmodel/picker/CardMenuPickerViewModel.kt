/*
 * Backs a card action menu where each user choice either opens an alert or reports a result for
 * the card through the emitter and then closes the menu. Delete and make-default first check the
 * internet connection. The result is always emitted before the close action is sent. The screen's
 * arguments must be supplied when it opens, because no defaults exist.
 */
package com.draviria.android.feature.savedcards.ui.viewmodel.picker

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.savedcards.ui.connector.CardMenuPickerEmitter
import com.draviria.android.feature.savedcards.ui.connector.CardMenuPickerObserver.CardMenuPickerResult
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData

class CardMenuPickerViewModel(
    state: SavedStateHandle,
    private val resultEmitter: CardMenuPickerEmitter,
    private val networkHelper: NetworkHelper,
) : BaseViewModel<CardMenuPickerViewModel.Arguments>(state) {

    /**
     * Hidden when the card is already the default or has expired, so only a non-default, unexpired
     * card offers this option.
     */
    val isMakeDefaultButtonVisible get() = !arguments.isDefaultOrExpired

    /**
     * Only asks for confirmation; the removal itself is reported by deleteCard once the user
     * confirms.
     */
    fun onDeleteClick() {
        sendNavigationAction(NavigationAction.ShowDeleteCardConfirmationAlert)
    }

    fun deleteCard() {
        // When offline, nothing is emitted and the menu stays open behind the offline alert.
        if (!networkHelper.isInternetAvailable()) {
            sendNavigationAction(NavigationAction.ShowOfflineAlert)
        } else {
            resultEmitter.emitResult(CardMenuPickerResult(CardMenuPickerResult.Action.Deleted, arguments.cardId))
            sendNavigationAction(NavigationAction.CloseAction)
        }
    }

    fun onMakeDefaultClick() {
        if (!networkHelper.isInternetAvailable()) {
            sendNavigationAction(NavigationAction.ShowOfflineAlert)
        } else {
            resultEmitter.emitResult(CardMenuPickerResult(CardMenuPickerResult.Action.MadeDefault, arguments.cardId))
            sendNavigationAction(NavigationAction.CloseAction)
        }
    }

    /**
     * Closing still emits a result, tagged Closed, so the listener learns of every dismissal.
     */
    fun onCloseClick() {
        resultEmitter.emitResult(CardMenuPickerResult(CardMenuPickerResult.Action.Closed, arguments.cardId))
        sendNavigationAction(NavigationAction.CloseAction)
    }

    /**
     * Fails at once, because this screen cannot work without a card id being passed in.
     */
    override fun createDefaultArguments() = throw MissingArgumentsException()

    class Arguments(
        val cardId: String,
        val isDefaultOrExpired: Boolean
    ) : PersistentData

    sealed interface NavigationAction : BaseNavigationAction {
        object ShowDeleteCardConfirmationAlert : NavigationAction
        object CloseAction : NavigationAction
        object ShowOfflineAlert : NavigationAction
    }
}
