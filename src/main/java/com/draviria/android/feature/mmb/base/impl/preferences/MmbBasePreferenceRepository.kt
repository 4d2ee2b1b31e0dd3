/*
 * Exposes the stored auto-download and cellular-data settings as flows that default when nothing
 * is stored, and writes new values back through the preference data source. As an account-state
 * listener, it also clears the stored notificationBannerDismissedBids set whenever the account
 * changes.
 */
package com.draviria.android.feature.mmb.base.impl.preferences

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.mmb.base.api.preferences.IMmbBasePreferenceRepository
import com.draviria.android.feature.mmb.base.impl.storage.PreferenceDataSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class MmbBasePreferenceRepository(
    private val appScope: CoroutineScope,
    private val preferenceDataSource: PreferenceDataSource
) : IMmbBasePreferenceRepository, IAccountStateListener {

    // Auto-download defaults to enabled when no value is stored
    override val isAutoDownloadDocumentsEnabled: Flow<Boolean> by lazy {
        // The mapped flow is built once, on first access, and the same instance is returned on
        // every later read.
        preferenceDataSource.isAutoDownloadDocumentsEnabled().map { it ?: true }
    }

    override suspend fun setIsAutoDownloadDocumentsEnabled(isEnabled: Boolean) {
        preferenceDataSource.setIsAutoDownloadDocumentsEnabled(isEnabled)
    }

    // Cellular data defaults to disabled when no value is stored
    override val isCellularDataEnabled: Flow<Boolean> by lazy {
        preferenceDataSource.isCellularDataEnabled().map { it ?: false }
    }

    override suspend fun setIsCellularDataEnabled(isEnabled: Boolean) {
        preferenceDataSource.setIsCellularDataEnabled(isEnabled)
    }

    /**
     * Runs for every account change, including a null account, and clears the set no matter which
     * account is passed.
     */
    override suspend fun onAccountChanged(account: Account?) {
        // Clear notificationBannerDismissedBids
        appScope.launch {
            preferenceDataSource.setNotificationBannerDismissedBids(emptySet())
        }
    }
}
