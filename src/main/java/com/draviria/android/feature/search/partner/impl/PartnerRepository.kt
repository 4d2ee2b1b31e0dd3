/*
 * Stores a single Partner, made of an id and an optional creation time, in a preferences DataStore
 * taken from SearchDataStoreProvider. The partner flow maps each preferences snapshot to a Partner
 * and falls back to a default id when none is stored. setPartner writes both keys inside one edit
 * call, so the id and the timestamp are updated together.
 */
package com.draviria.android.feature.search.partner.impl

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.draviria.android.feature.search.base.domain.SearchDataStoreProvider
import com.draviria.android.feature.search.partner.api.Partner
import com.draviria.android.shared.datastore.extension.getPreferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import org.joda.time.Instant

class PartnerRepository(
    private val dataStoreProvider: SearchDataStoreProvider
) {
    /**
     * This is a getter, so the provider is asked for the DataStore on every access instead of the
     * result being kept in a field.
     */
    private val dataStore: DataStore<Preferences>
        get() = dataStoreProvider.provide()

    val partner: Flow<Partner> = dataStore.getPreferences()
        .map { preferences ->
            // Falls back to the default partner when none has been stored yet
            val id = preferences[Keys.PARTNER_ID] ?: "example-android"

            // The time is stored as epoch milliseconds, and a missing key gives a null createdAt.
            val createdAt = preferences[Keys.PARTNER_CREATED_AT]
                ?.let(Instant::ofEpochMilli)

            Partner(id, createdAt)
        }

    suspend fun setPartner(partner: Partner) {
        dataStore.edit { preferences ->
            val createdAt = partner.createdAt
            // A null createdAt removes the stored key, so a later read returns null and not an
            // older timestamp.
            if (createdAt == null) {
                preferences.remove(Keys.PARTNER_CREATED_AT)
            } else {
                preferences[Keys.PARTNER_CREATED_AT] = createdAt.millis
            }

            preferences[Keys.PARTNER_ID] = partner.id
        }
    }

    object Keys {
        /**
         * These strings are the stored key names, and renaming them would leave previously saved
         * values unread.
         */
        val PARTNER_ID = stringPreferencesKey("partner_id")
        val PARTNER_CREATED_AT = longPreferencesKey("partner_created_at")
    }
}
