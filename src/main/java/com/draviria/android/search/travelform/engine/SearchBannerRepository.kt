/*
 * Supplies search banner keys: when the internet is available it downloads them for the current
 * language and stores them in preferences, otherwise it reads the stored copy. Any error is logged
 * and replaced by the stored keys, so the returned Single does not fail from these paths. Saving
 * runs on its own subscription, whose disposable is held in the delegated storage until no save is
 * pending.
 */
package com.draviria.android.search.travelform.engine

import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.FirebaseDatabaseHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.evtevia.skypicker.model.SearchBannerKeys
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

class SearchBannerRepository(
  private val crashlytics: Crashlytics,
  private val preferences: PreferencesHelper,
  private val locales: LocalesHelper,
  private val networkHelper: NetworkHelper,
  private val firebaseDatabase: FirebaseDatabaseHelper
) : IDisposableStorage by DisposableStorage() {

  var isBannerOpened = true

  /**
   * Counts save subscriptions still in flight. The stored disposables are cleared only when this
   * count reaches zero.
   */
  private val pendingSaves = AtomicInteger(0)

  fun getSearchBannerKeys(): Single<SearchBannerKeys> {
    // Deferring moves the connectivity check to subscription time, so each subscriber sees the
    // network state as it is then.
    return Single.defer {
      if (networkHelper.isInternetAvailable) {
        return@defer downloadLatest().saveToLocalStorage()
      } else
        return@defer loadFromLocalStorage()
    }.doOnError {
      Timber.e(it, "getSearchBannerKeysOnError() ")
      crashlytics.log(it)
    }.onErrorReturn { throwable ->
      Timber.e(throwable, "getSearchBannerKeysOnErrorReturn() ")
      // This falls back to whatever the preferences currently hold, whether the download or the
      // local read failed.
      getFromLocalStorage()
    }.doOnSuccess {
      Timber.d("getSearchBannerKeysOnSuccess(): result: %s", it)
    }
  }

  fun getFromLocalStorage(): SearchBannerKeys = preferences.searchBannerKeys

  private fun downloadLatest(): Single<SearchBannerKeys> {
    Timber.d("downloadLatest()")
    return firebaseDatabase.getSearchBannerKeys(locales.languageCode)
  }

  // Persists the result through a separate subscription and hands the same Single back to the caller
  private fun Single<SearchBannerKeys>.saveToLocalStorage(): Single<SearchBannerKeys> {
    // The count is raised before subscribing, so a source that emits synchronously inside
    // subscribe still decrements from 1 to 0.
    pendingSaves.incrementAndGet()
    // The caller receives the same Single and subscribes to it separately, so the stored value and
    // the caller's result come from two different subscriptions.
    storeDisposable(subscribe(::onSaveToLocalStorage, ::onSaveToLocalStorageError))
    return this
  }

  private fun onSaveToLocalStorage(searchBannerKeys: SearchBannerKeys) {
    preferences.searchBannerKeys = searchBannerKeys
    // Drops the save subscriptions once no other save is still pending.
    if (pendingSaves.decrementAndGet() == 0) clearDisposables()
  }

  private fun onSaveToLocalStorageError(throwable: Throwable) {
    // A failed save only logs the error, so the cached keys stay at their previous value.
    pendingSaves.decrementAndGet()
    Timber.d(throwable, "onSaveToLocalStorageError()")
  }

  private fun loadFromLocalStorage(): Single<SearchBannerKeys> {
    Timber.d("loadFromLocalStorage()")
    return Single.just(getFromLocalStorage())
  }
}
