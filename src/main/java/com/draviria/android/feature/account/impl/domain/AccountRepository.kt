package com.draviria.android.feature.account.impl.domain

import com.draviria.android.feature.account.api.domain.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The signed-in account as stored on the device; null when nobody is signed in.
 */
class AccountRepository(
    private val dataStoreProvider: DataStoreProvider,
    private val mapper: DataStoreMapper,
) {

    /**
     * An account read with its token in the old form is stored again, so the token gets the
     * current encryption.
     */
    val account: Flow<Account?> = dataStoreProvider.provide().data.map { preferences ->
        var restored: Account? = null
        mapper.toAccount(preferences) { restored = it }
            .also { restored?.let { updateAccount(it) } }
    }

    suspend fun updateAccount(account: Account?) {
        dataStoreProvider.provide().updateData { mapper.toPreferences(account) }
    }
}
