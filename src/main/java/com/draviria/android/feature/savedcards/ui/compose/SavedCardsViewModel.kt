/*
 * Turns the saved cards and the payment config into card visuals for a saved-cards screen, and
 * reloads both whenever the account becomes a signed-in user. Taps and menu results reach the
 * screen only as navigation actions sent through the delegate. A card tap asks for the menu
 * picker, and the picker's results come back through the observer to set a card as default or
 * delete it. Every lookup by card id reads the current value of paymentMethods, so these actions
 * depend on that list having loaded.
 */
package com.draviria.android.feature.savedcards.ui.compose

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.distinctAccounts
import com.draviria.android.feature.card.api.ICardVisualFactory
import com.draviria.android.feature.card.api.model.visual.CardVisual
import com.draviria.android.feature.savedcards.api.ISavedCardsEngine
import com.draviria.android.feature.savedcards.api.preferences.IStoredCardPreference
import com.draviria.android.feature.savedcards.api.tracking.ICreditCardManagementEventTracker
import com.draviria.android.feature.savedcards.ui.connector.CardMenuPickerObserver
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SavedCardsViewModel(
    loginEngine: ILoginEngine,
    private val savedCardsEngine: ISavedCardsEngine,
    private val eventTracker: ICreditCardManagementEventTracker,
    private val cardVisualFactory: ICardVisualFactory,
    private val storedCarPreference: IStoredCardPreference,
    cardMenuPickerObserver: CardMenuPickerObserver,
) : ComposeViewModel(),
    INavigationDelegate<SavedCardsViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * Actions the screen reacts to; each is sent through the delegate, and the two error alerts
     * come only from safeCall.
     */
    sealed interface NavigationAction {
        data object CloseScreenAction : NavigationAction
        data object SignInAction : NavigationAction
        data object ShowSetCardDefaultErrorAlertAction : NavigationAction
        data object ShowDeleteCardErrorAlertAction : NavigationAction
        /**
         * isExpiredOrDefault is true if either flag is set: a default card that has not expired
         * gives true, and a card that is neither gives false.
         */
        data class ShowCardMenuPickerAction(
            val cardId: String,
            val isExpiredOrDefault: Boolean,
        ) : NavigationAction
    }

    /**
     * Starts as true before the first account arrives, and is true only while the account is an
     * Account.User. Each time a distinct account maps to true, both loads run again.
     */
    val isSignedIn: StateFlow<Boolean> = loginEngine.account
        .distinctAccounts()
        .map { it is Account.User }
        .onEach { isSignedIn ->
            if (isSignedIn) {
                reload()
            }
        }
        .stateIn(true)

    /**
     * Stays null until saved cards and a non-null payment config have both arrived, then is
     * rebuilt whenever either one changes. Each card's constraints come from the config entry for
     * its own provider.
     */
    val paymentMethods: StateFlow<ImmutableList<CardVisual>?> = savedCardsEngine.savedCards.combine(
        savedCardsEngine.paymentConfig.filterNotNull(),
    ) { paymentMethods, config ->
        paymentMethods.map { paymentMethod ->
            val provider = config.getCardConfigProvider(paymentMethod.provider)
            cardVisualFactory.from(
                card = paymentMethod.card,
                constrains = provider.constrains,
                isDefaultLabelVisible = paymentMethod.isDefault,
            )
        }.toImmutableList()
    }.stateIn(null)

    init {
        // The picker's results are handled for as long as viewModelScope lives.
        cardMenuPickerObserver.result
            .onEach(::onCardMenuSuccess)
            .launchIn(viewModelScope)
    }

    /**
     * This same flag is passed to every engine call, so loading, deleting and setting the default
     * all use the same environment.
     */
    fun isSandbox() = storedCarPreference.isSandboxInProfileAlwaysEnabled

    fun onNavigateUpClick() {
        sendNavigationAction(NavigationAction.CloseScreenAction)
    }

    fun onCardClick(card: CardVisual) {
        paymentMethods.value?.let {
            // The index is the card's position in the current list, or -1 if it is absent;
            // tracking is skipped while the list is still null, but the picker is still requested.
            eventTracker.onCardSettingsSelected(
                index = it.indexOf(card),
                card = card,
            )
        }
        showCardMenuPicker(card)
    }

    fun onSignInClick() {
        sendNavigationAction(NavigationAction.SignInAction)
    }

    private fun reload() {
        viewModelScope.launch {
            try {
                // Because the two loads run inside coroutineScope, a failure in one cancels the
                // other and reaches the catch below.
                coroutineScope {
                    listOf(
                        async { savedCardsEngine.fetchPaymentConfig() },
                        async { savedCardsEngine.getSavedCardCards(isSandbox()) },
                    ).awaitAll()
                }
            } catch (e: CancellationException) {
                // Rethrowing keeps the cancellation of viewModelScope working, so the generic
                // catch does not swallow it.
                throw e
            } catch (e: Exception) {
                // The load ends without data.
            }
        }
    }

    private fun deleteCard(card: CardVisual) {
        viewModelScope.launch {
            safeCall(NavigationAction.ShowDeleteCardErrorAlertAction) {
                savedCardsEngine.deleteCard(card.id, isSandbox())
            }
        }
    }

    private fun setCardDefault(card: CardVisual) {
        viewModelScope.launch {
            safeCall(NavigationAction.ShowSetCardDefaultErrorAlertAction) {
                savedCardsEngine.setCardDefault(card.id, isSandbox())
            }
        }
    }

    /**
     * Any throwable from block is turned into the given alert action instead of propagating out of
     * the launched coroutine.
     */
    private suspend fun safeCall(errorAction: NavigationAction, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            sendNavigationAction(errorAction)
        }
    }

    /**
     * The card is looked up again by id, so the flags come from the current list; if the card is
     * no longer there, nothing is sent.
     */
    private fun showCardMenuPicker(position: CardVisual) {
        paymentMethods.value
            ?.find { it.id == position.id }
            ?.let {
                sendNavigationAction(
                    NavigationAction.ShowCardMenuPickerAction(
                        cardId = it.id,
                        isExpiredOrDefault = it.isDefault || it.isExpired,
                    )
                )
            }
    }

    /**
     * The result's card id is resolved against the current list; an unknown id, or any action
     * other than these two, does nothing.
     */
    private fun onCardMenuSuccess(result: CardMenuPickerObserver.CardMenuPickerResult) {
        when (result.action) {
            CardMenuPickerObserver.CardMenuPickerResult.Action.MadeDefault -> {
                paymentMethods.value
                    ?.find { it.id == result.cardId }
                    ?.let(::setCardDefault)
            }
            CardMenuPickerObserver.CardMenuPickerResult.Action.Deleted -> {
                paymentMethods.value
                    ?.find { it.id == result.cardId }
                    ?.let(::deleteCard)
            }
            else -> {
                // nothing
            }
        }
    }
}
