package com.draviria.android.feature.account.api.domain

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transform

/**
 * Emits when a different person signs in or out: the same user with refreshed details (name,
 * token) does not count as a change.
 */
fun Flow<Account?>.distinctAccounts(): Flow<Account?> = distinctUntilChanged { old, new -> old.identity() == new.identity() }

/**
 * The accounts that sign in after the first value was seen. The identity seen last is kept in the
 * saved state, so a change is told once, also after the process is recreated.
 */
infix fun Flow<Account?>.distinctAccountsEvent(state: SavedStateHandle): Flow<Account> = transform { account ->
    val identity = account.identity().orEmpty()
    val isFirst = !state.contains(LAST_ACCOUNT_KEY)
    if (isFirst || state.get<String>(LAST_ACCOUNT_KEY) != identity) {
        state[LAST_ACCOUNT_KEY] = identity
        if (!isFirst && account != null) emit(account)
    }
}

private const val LAST_ACCOUNT_KEY = "distinct_accounts_last_account"

private fun Account?.identity(): String? = when (this) {
    null -> null
    is Account.User -> "user:$id"
    is Account.SingleBooking -> "booking:$bookingId"
}
