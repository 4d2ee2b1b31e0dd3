package com.draviria.android.feature.savedcards.api

import com.draviria.android.feature.savedcards.api.model.PaymentConfig
import com.draviria.android.feature.savedcards.api.model.SavedCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * savedCards is a StateFlow, so every collector receives the current list immediately on
 * subscription.
 */
interface ISavedCardsEngine {

    val paymentConfig: StateFlow<PaymentConfig?>
    suspend fun fetchPaymentConfig()

    val savedCards: StateFlow<List<SavedCard>>
    suspend fun getSavedCardCards(isSandbox: Boolean): List<SavedCard>
    suspend fun setCardDefault(cardId: String, isSandbox: Boolean): Boolean
    suspend fun deleteCard(cardId: String, isSandbox: Boolean): Boolean

}
