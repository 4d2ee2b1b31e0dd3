/*
 * Declares one read-only `user` typed as the wallet query's `User`.
 */
package com.draviria.android.loyalty.model.network

interface LoyaltyUserComposition {
    val user: LoyaltyWalletQuery.User
}
