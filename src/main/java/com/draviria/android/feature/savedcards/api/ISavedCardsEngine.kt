package com.draviria.android.feature.savedcards.api

import com.draviria.android.feature.savedcards.api.model.PaymentConfig
import com.draviria.android.feature.savedcards.api.model.SavedCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * getSavedCards returns a StateFlow, so every collector receives the current list immediately on
 * subscription.
 */
interface ISavedCardsEngine {

    fun getPaymentConfig(): Flow<PaymentConfig>
    suspend fun fetchPaymentConfig()

    fun getSavedCards(): StateFlow<List<SavedCard>>
    suspend fun getSavedCardCards(isSandbox: Boolean): List<SavedCard>
    suspend fun setCardDefault(cardId: String, isSandbox: Boolean): Boolean
    suspend fun deleteCard(cardId: String, isSandbox: Boolean): Boolean

}
