/*
 * Lists card providers as singletons. Because the interface is sealed, a when over it can cover
 * every case without an else branch.
 */
package com.draviria.android.feature.card.api.model.config

sealed interface CardProvider {
    /**
     * None is a member of its own, not a null value.
     */
    object None : CardProvider
    object Elo : CardProvider
    object Mir : CardProvider
    object Mastercard : CardProvider
    object Maestro : CardProvider
    object DinersClub : CardProvider
    object Discover : CardProvider
    object UnionPay : CardProvider
    object Jcb : CardProvider
    object Visa : CardProvider
    object AmericanExpress : CardProvider
}
