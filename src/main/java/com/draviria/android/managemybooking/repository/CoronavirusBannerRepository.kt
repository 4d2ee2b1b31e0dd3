/*
 * Supplies the banner keys, downloading them for the current language code when the network helper
 * reports a connection and otherwise reading the copy kept in preferences. An online request also
 * starts a separate save subscription that writes the downloaded keys to preferences, and its
 * disposable is kept through the delegated DisposableStorage. An error from either path is logged
 * to Timber and Crashlytics and then answered with the keys stored in preferences.
 */
package com.draviria.android.managemybooking.repository

import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.FirebaseDatabaseHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.managemybooking.helper.MmbStringsPreferences
import com.draviria.android.managemybooking.model.CoronavirusBannerKeys
import com.evtevia.skypicker.extension.storeDisposable
import io.reactivex.Single
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

class CoronavirusBannerRepository(
    private val crashlytics: Crashlytics, private val preferences: MmbStringsPreferences,
    private val locales: LocalesHelper, private val networkHelper: NetworkHelper,
    private val firebaseDatabase: FirebaseDatabaseHelper
) : IDisposableStorage by DisposableStorage() {

    /**
     * Counts save subscriptions still running: it goes up once per online request and down once
     * when that save succeeds or fails.
     */
    private val pendingSaves = AtomicInteger()

    fun getCoronavirusBannerKeys(): Single<CoronavirusBannerKeys> {
        // defer checks connectivity again on each subscription, not once when this method is
        // called.
        return Single.defer {
            if (isInternetAvailable()) {
                downloadLatest().saveToLocalStorage()
            } else {
                loadFromLocalStorage()
            }
        }.doOnError {
            Timber.e(it, "getCoronavirusBannerKeysOnError() ")
            crashlytics.log(it)
        }.onErrorReturn {
            Timber.e(it, "getCoronavirusBannerKeysOnErrorReturn() ")
            getFromLocalStorage()
        }.doOnSuccess {
            Timber.d("getCoronavirusBannerKeysOnSuccess(): result: %s", it)
        }
    }

    fun getFromLocalStorage(): CoronavirusBannerKeys {
        return preferences.coronavirusBannerKeys
    }

    private fun isInternetAvailable(): Boolean = networkHelper.isInternetAvailable()

    private fun downloadLatest(): Single<CoronavirusBannerKeys> {
        Timber.d("downloadLatest()")
        return firebaseDatabase.getCoronavirusBannerKeys(locales.languageCode)
    }

    private fun Single<CoronavirusBannerKeys>.saveToLocalStorage(): Single<CoronavirusBannerKeys> {
        pendingSaves.incrementAndGet()
        // The save subscribes on its own, so preferences get updated whether or not the caller
        // keeps its subscription, and the stored disposable is released later by clearDisposables.
        subscribe(this@CoronavirusBannerRepository::onSaveToLocalStorage, this@CoronavirusBannerRepository::onSaveToLocalStorageError).storeDisposable(this@CoronavirusBannerRepository)
        return this
    }

    private fun onSaveToLocalStorage(keys: CoronavirusBannerKeys) {
        preferences.coronavirusBannerKeys = keys
        // Clears every disposable held by this repository once no other save is still pending.
        if (pendingSaves.decrementAndGet() == 0) clearDisposables()
    }

    /**
     * Only decrements the counter; unlike a successful save, it never clears the stored
     * disposables.
     */
    private fun onSaveToLocalStorageError(e: Throwable) {
        pendingSaves.decrementAndGet()
        Timber.d(e, "onSaveToLocalStorageError()")
    }

    private fun loadFromLocalStorage(): Single<CoronavirusBannerKeys> {
        Timber.d("loadFromLocalStorage()")
        return Single.just(getFromLocalStorage())
    }

}
