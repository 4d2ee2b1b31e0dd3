/*
 * Keeps the user's tracking consent in the privacy DataStore. The consent flow maps each
 * preferences snapshot through the mapper, and setting the consent writes both flags in one edit.
 */
package com.draviria.android.feature.privacy.impl.data.repository

import androidx.datastore.preferences.core.edit
import com.draviria.android.feature.privacy.api.domain.model.UserTrackingConsent
import com.draviria.android.feature.privacy.api.domain.repository.IPrivacyRepository
import com.draviria.android.feature.privacy.impl.data.mapper.UserTrackingConsentMapper
import com.draviria.android.feature.privacy.impl.data.source.DataStoreProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class PrivacyRepository(
    private val dataStoreProvider: DataStoreProvider,
    private val mapper: UserTrackingConsentMapper,
) : IPrivacyRepository {

    /**
     * distinctUntilChanged drops snapshots in which the consent itself is unchanged, such as edits
     * to other keys in the same store. UserTrackingConsent is a data class, so two consents with
     * equal flags compare equal.
     */
    override val userTrackingConsent: Flow<UserTrackingConsent?> = dataStoreProvider.provide().data
        .map { mapper.fromPreferences(it) }
        .distinctUntilChanged()

    /**
     * DataStore's edit applies the change atomically and suspends until it is written; the new
     * value then arrives through userTrackingConsent.
     */
    override suspend fun setUserTrackingConsent(consent: UserTrackingConsent) {
        dataStoreProvider.provide().edit { mapper.toPreferences(it, consent) }
    }
}
