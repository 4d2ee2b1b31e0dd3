/*
 * Keeps the refund policy list in a BehaviorSubject seeded from preferences at construction.
 * getRefundPolicies fetches from the remote database when online, writing the result to
 * preferences, or rereads preferences when offline; either result is pushed to the subject. Errors
 * are logged, sent to Crashlytics and answered with the stored list, which is not pushed to the
 * subject.
 */
package com.draviria.android.booking.repository

import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.FirebaseDatabaseHelper
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.PreferencesHelper

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

class RefundPolicyRepository(
    private val crashlytics: Crashlytics,
    private val preferences: PreferencesHelper,
    private val networkHelper: NetworkHelper,
    private val firebaseDatabase: FirebaseDatabaseHelper
) : IDisposableStorage by DisposableStorage() {

    private val refundPoliciesListSubject = BehaviorSubject.createDefault(getRefundPoliciesFromLocalStorage())
    fun getRefundPoliciesListObservable(): Observable<List<String>> = refundPoliciesListSubject

    /**
     * Falls back to an empty list only if the subject holds no value.
     */
    val refundPoliciesList: List<String>
        get() = refundPoliciesListSubject.value ?: emptyList()

    /**
     * Deferred so the connectivity check runs at subscription time rather than when this method is
     * called.
     */
    fun getRefundPolicies(): Single<List<String>> = Single.defer {
        if (isInternetAvailable()) saveRefundPoliciesToLocalStorage()
        else {
            Timber.d("getRefundPoliciesFromLocalStorage()")
            Single.just(getRefundPoliciesFromLocalStorage())
        }
    }.doOnSuccess { refundPoliciesListSubject.onNext(it) }
        .doOnError {
            Timber.e(it, "getRefundPolicyOnError() ")
            crashlytics.log(it)
        }
        .onErrorReturn {
            Timber.e(it, "getRefundPolicyOnErrorReturn(): getFromLocalStorage")
            getRefundPoliciesFromLocalStorage()
        }

    private fun getRefundPoliciesFromLocalStorage() = preferences.refundPolicies

    private fun isInternetAvailable() = networkHelper.isInternetAvailable()

    private fun saveRefundPoliciesToLocalStorage(): Single<MutableList<String>> =
        firebaseDatabase.getRefundPolicy()
            .doOnSuccess { policies -> preferences.refundPolicies = policies }
}
