/*
 * Keeps the rating prompt's state in the rate DataStore under two keys: the last attempt time, as
 * epoch milliseconds, and a flag for a prompt at the next start. The time is exposed as a flow
 * that emits on each store change. The flag is read once from the current data, with absent read
 * as false. As an account listener, the repository clears the whole store when the account becomes
 * null.
 */
package com.draviria.android.feature.rate.impl.domain

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.rate.impl.storage.RateDataStoreProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.joda.time.Instant

/**
 * When the rating prompt was last attempted, and whether it is asked for at the next app start.
 * Both are forgotten when the user signs out.
 */
class RateRepository internal constructor(
    private val dataStoreProvider: RateDataStoreProvider,
) : IAccountStateListener {

    fun getLastRateAttemptedAt(): Flow<Instant?> =
        dataStoreProvider.provide().data.map { preferences -> preferences[LAST_RATE_ATTEMPT_AT]?.let(::Instant) }

    suspend fun setLastRateAttemptAt(instant: Instant) {
        dataStoreProvider.provide().edit { it[LAST_RATE_ATTEMPT_AT] = instant.millis }
    }

    suspend fun isAppStartRatingScheduled(): Boolean =
        dataStoreProvider.provide().data.first()[APP_START_RATING_SCHEDULED] ?: false

    suspend fun setAppStartRatingScheduled(scheduled: Boolean) {
        dataStoreProvider.provide().edit { it[APP_START_RATING_SCHEDULED] = scheduled }
    }

    override suspend fun onAccountChanged(account: Account?) {
        // Any non-null account, including a switch between accounts, leaves the state as it is.
        if (account == null) dataStoreProvider.provide().edit { it.clear() }
    }

    private companion object {
        val LAST_RATE_ATTEMPT_AT = longPreferencesKey("last_rate_attempt_at")
        val APP_START_RATING_SCHEDULED = booleanPreferencesKey("app_start_rating_scheduled")
    }
}
