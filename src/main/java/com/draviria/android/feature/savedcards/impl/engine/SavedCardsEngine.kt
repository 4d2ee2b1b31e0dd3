/*
 * Keeps the logged-in user's saved cards in an in-memory state flow. A GraphQL query refreshes the
 * list, and after a delete or set-default mutation succeeds the list is patched locally rather
 * than fetched again. Each card call asks the login engine for the current user and sends that
 * user's bearer token with a per-call sandbox flag. Payment config is passed straight through to
 * the config engine. As an account listener, it empties the list when the account becomes null.
 */
package com.draviria.android.feature.savedcards.impl.engine

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.savedcards.api.ISavedCardsEngine
import com.draviria.android.feature.savedcards.api.model.PaymentConfig
import com.draviria.android.feature.savedcards.api.model.SavedCard
import com.draviria.android.feature.savedcards.impl.config.PaymentConfigEngine
import com.draviria.android.feature.savedcards.impl.model.database.SavedCardFactory
import com.draviria.android.feature.savedcards.impl.model.network.PlexusApolloClient
import com.draviria.android.feature.savedcards.impl.network.plexus.DeleteCardMutation
import com.draviria.android.feature.savedcards.impl.network.plexus.UpdateDefaultCardMutation
import com.draviria.android.feature.savedcards.impl.network.plexus.UserCardsQuery
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class SavedCardsEngine internal constructor(
    private val loginEngine: ILoginEngine,
    private val plexusApolloClient: PlexusApolloClient,
    private val savedCardFactory: SavedCardFactory,
    private val paymentConfigEngine: PaymentConfigEngine
) : ISavedCardsEngine, IAccountStateListener {

    /**
     * Starts empty and only this class writes it; callers get the read-only view below.
     */
    private val _savedCards = MutableStateFlow<List<SavedCard>>(emptyList())
    override val savedCards: StateFlow<List<SavedCard>> = _savedCards.asStateFlow()

    override val paymentConfig: StateFlow<PaymentConfig?> = paymentConfigEngine.paymentConfig

    /**
     * The result always replaces the whole list, so a missing user or a failed request clears
     * cards that were shown before.
     */
    override suspend fun getSavedCardCards(isSandbox: Boolean): List<SavedCard> {
        val cards = fetchStoredCards(isSandbox).also { fetched ->
            _savedCards.update { fetched }
        }

        return cards
    }
/**
 * Deletes a saved card with the given cardId for the logged-in user.
 *
 * @return true if the card was successfully deleted, false otherwise.
 */
    override suspend fun deleteCard(cardId: String, isSandbox: Boolean): Boolean {
        // With no user this throws instead of returning false, while fetching cards returns an
        // empty list.
        val user = loginEngine.getUser() ?: throw IllegalStateException("User is not logged in")
        val response = runCatching {
            plexusApolloClient.mutation(
                isSandbox = isSandbox,
                token = user.token.bearer,
                mutation = DeleteCardMutation(cardId)
            ).execute()
        }.getOrNullWithLog()

        // A failed request, missing data or a null payload all return false and leave the list
        // unchanged.
        val deleteCardData = response?.data?.deleteCard ?: return false

        deleteSavedCard(
            removedCardId = deleteCardData.removedCardId,
            newDefaultCardId = deleteCardData.newDefaultCardId,
        )

        return true
    }

    /**
     * Updates state after a card is deleted.
     *
     * The card with removedCardId is removed.
     * If newDefaultCardId is provided, that card is marked as default and all other cards as non-default.
     */
    private fun deleteSavedCard(removedCardId: String?, newDefaultCardId: String?) {
        _savedCards.update { cards ->
            cards.mapNotNull { card ->
                when {
                    // A null removedCardId matches no card, so nothing is removed.
                    card.id == removedCardId -> null
                    // Example: cards A (default), B and C; deleting A with new default B leaves B
                    // default and C not default. A null or blank new default keeps the existing
                    // flags.
                    !newDefaultCardId.isNullOrBlank() ->
                        card.copy(isDefault = card.id == newDefaultCardId)
                    else -> card
                }
            }
        }
    }

    override suspend fun setCardDefault(cardId: String, isSandbox: Boolean): Boolean {
        val user = loginEngine.getUser() ?: throw IllegalStateException("User is not logged in")
        val updatedDefaultCardId = runCatching {
            plexusApolloClient.mutation(
                isSandbox = isSandbox,
                token = user.token.bearer,
                mutation = UpdateDefaultCardMutation(
                    cardId = cardId
                )
            ).execute()
        }.getOrElse {
            // Request errors are logged and return false, and a response with no defaultCardId
            // also returns false.
            Timber.w(it, "Failed setting default card")
            return false
        }.data?.setCardDefault?.defaultCardId ?: return false

        _savedCards.update { cards ->
            cards.map {
                // The server-reported id decides the flags, not the requested cardId. If that id
                // matches no card, every card ends up non-default.
                it.copy(isDefault = it.id == updatedDefaultCardId)
            }
        }

        return true
    }

    override suspend fun fetchPaymentConfig() {
        paymentConfigEngine.safeFetch()
    }

    private suspend fun fetchStoredCards(isSandbox: Boolean): List<SavedCard> {
        // With no user, this returns at once without a network call.
        val user = loginEngine.getUser() ?: return emptyList()

        val response = runCatching {
            plexusApolloClient.query(
                isSandbox = isSandbox,
                token = user.token.bearer,
                query = UserCardsQuery()
            ).execute()
        }.getOrNullWithLog()

        val cards = when (val viewer = response?.data?.viewer) {
            is UserCardsQuery.Data.UserViewer -> {
                // Null edge lists, null edges and null nodes are skipped.
                val cards = viewer.cards?.edges.orEmpty().mapNotNull { it?.node }
                cards.map { savedCardFactory.from(cardDetails = it) }
            }
            is UserCardsQuery.Data.UnauthorizedViewer -> {
                Timber.e("downloadAndPersistCards(): User unauthorized error. Reason: %s", viewer.reason)
                emptyList<SavedCard>()
            }
            else -> {
                // Any other viewer type, including a failed or empty response, also gives an empty
                // list.
                emptyList()
            }
        }

        return cards
    }

    override suspend fun onAccountChanged(account: Account?) {
        // Only a null account clears the list; switching to another account keeps the old cards
        // until the next fetch.
        if (account == null) {
            _savedCards.update { emptyList() }
        }
    }
}
