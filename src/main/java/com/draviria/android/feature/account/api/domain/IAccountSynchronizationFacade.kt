package com.draviria.android.feature.account.api.domain

/**
 * Brings the signed-in account and the server in line (user details, currency, home locations).
 */
interface IAccountSynchronizationFacade {

    /**
     * Starts a synchronization in the background; returns at once.
     */
    fun scheduleSynchronization()
}
