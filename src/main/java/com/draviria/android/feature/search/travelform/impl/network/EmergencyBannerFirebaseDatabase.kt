/*
 * Reads the search emergency banner for one locale from a Firebase Realtime Database path, once
 * per call, and returns a default banner whenever nothing usable comes back.
 */
package com.draviria.android.feature.search.travelform.impl.network

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.snapshots
import com.google.firebase.database.values
import com.draviria.android.feature.search.travelform.impl.domain.SearchEmergencyBanner
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class EmergencyBannerFirebaseDatabase(private val firebaseDatabase: DatabaseReference) {

    /**
     * Only the first snapshot is read before the listener stops. A read error is logged and
     * caught, so the flow ends empty. An empty flow, or a snapshot with no value, gives null,
     * which becomes an empty SearchEmergencyBanner().
     */
    suspend fun getSearchEmergencyBanner(locale: String): SearchEmergencyBanner = firebaseDatabase
        .child("search")
        .child("keys")
        .child("v2")
        .child("android")
        .child(locale)
        .snapshots
        .values<SearchEmergencyBanner>()
        .onEach { Timber.d("onGetSearchEmergencyBannerSuccess(): result: %s", it) }
        .catch { Timber.d(it, "onGetSearchEmergencyBannerError()") }
        .firstOrNull()
        ?: SearchEmergencyBanner()
}
