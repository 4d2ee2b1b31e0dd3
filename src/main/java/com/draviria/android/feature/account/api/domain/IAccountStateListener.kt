package com.draviria.android.feature.account.api.domain

/**
 * Told when the signed-in account changes (null: signed out).
 */
interface IAccountStateListener {

    /**
     * Called before a sign-out or a new sign-in replaces the account, while it can still be read.
     */
    suspend fun beforeAccountChange(account: Account?) = Unit

    suspend fun onAccountChanged(account: Account?)
}
