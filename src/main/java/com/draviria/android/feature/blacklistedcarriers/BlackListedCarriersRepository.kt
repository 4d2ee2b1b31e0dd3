/*
 * Reads a list of carrier codes from the Firebase Realtime Database under
 * search/blacklist/carriers and returns them as a lowercased set. getBlacklistedCarriers wraps the
 * private fetch in runCatching and hands any failure to getOrElseWithLog. That lambda supplies the
 * built-in default set, lowercased the same way, so callers can compare against lowercased input.
 */
package com.draviria.android.feature.blacklistedcarriers

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.GenericTypeIndicator
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class BlackListedCarriersRepository(private val firebaseDatabase: DatabaseReference) {

    suspend fun getBlacklistedCarriers(): Set<String> {
        return runCatching {
            fetch().map { it.lowercase() }.toSet()
        }.getOrElseWithLog { defaultBlacklistedCarriers.map { it.lowercase() }.toSet() }
    }

    private suspend fun fetch(): List<String> {
        Timber.d("getBlacklistedCarriers()")

        val dataSnapshot = firebaseDatabase
            .child("search")
            .child("blacklist")
            .child("carriers")
            .get()
            .await()

        // Children whose value is null are dropped by mapNotNull.
        return dataSnapshot.children.mapNotNull { snapshot ->
            snapshot.getValue(object : GenericTypeIndicator<String>() {})
        }.also {
            Timber.d("onGetBlacklistedCarriersSuccess(): result: %s", it)
        }
    }

    companion object {
        // Used when the remote list cannot be fetched
        val defaultBlacklistedCarriers = setOf("WN")
    }
}
