/*
 * Decides where the app navigates on launch by trying several deep link sources in turn and
 * falling back to a default handler. handle concatenates the Firebase, install referrer and quick
 * action Maybes in that order. The first source to emit a navigable wins, and later sources are
 * then not subscribed. If no source emits, DefaultDeeplinkHelper parses the intent instead. Each
 * source is subscribed on the computation scheduler.
 */
package com.draviria.android.deeplink.helper

import android.content.Intent
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class DeeplinkHelper(
        private val crashlytics: Crashlytics,
        private val eventHelper: EventHelper,
        private val firebaseDeeplinkHelper: FirebaseDeeplinkHelper,
        private val installReferrerHelper: InstallReferrerHelper,
        private val quickActionHelper: QuickActionHelper,
        private val defaultDeeplinkHelper: DefaultDeeplinkHelper
) : Helper() {

    /**
     * Example: if Firebase errors and the install referrer emits, the referrer's navigable is
     * returned and the Firebase error is only logged through Timber. If all three complete empty,
     * firstOrError raises NoSuchElementException, which goes unreported because the first
     * doOnError sits before it, and control resumes with the default handler. The second doOnError
     * reports only failures of the default handler.
     */
    fun handle(intent: Intent?): Single<ActivityNavigable> = Maybe.concatDelayError(listOf(
            handleFirebaseDeeplink(intent),
            handleInstallReferrer(),
            handleQuickAction(intent)
    ))
            .doOnError { onHandleDeeplinkError(it) }
            .firstOrError()
            .onErrorResumeNext { handleDefaultDeepLink(intent) }
            .doOnError { onHandleDeeplinkError(it) }

    /**
     * The Timber hooks only log, and errors still propagate so concatDelayError can move on to the
     * next source.
     */
    private fun handleFirebaseDeeplink(intent: Intent?): Maybe<ActivityNavigable> = firebaseDeeplinkHelper
            .handleFirebaseDeeplink(intent)
            .doOnSuccess { Timber.d("onHandleFirebaseDeeplinkSuccess(): navigable: %s", it) }
            .doOnError { Timber.d(it, "onHandleFirebaseDeeplinkError()") }
            .subscribeOn(Schedulers.computation())

    private fun handleInstallReferrer(): Maybe<ActivityNavigable> = installReferrerHelper
            .handleInstallReferrer()
            .doOnSuccess { Timber.d("onHandleInstallReferrerSuccess(): navigable: %s", it) }
            .doOnError { Timber.d(it, "onHandleInstallReferrerError()") }
            .subscribeOn(Schedulers.computation())

    private fun handleQuickAction(intent: Intent?): Maybe<ActivityNavigable> = quickActionHelper
            .handleQuickAction(intent)
            .doOnSuccess { Timber.d("onHandleQuickActionSuccess(): navigable: %s", it) }
            .doOnError { Timber.d(it, "onHandleQuickActionError()") }
            .subscribeOn(Schedulers.computation())

    private fun handleDefaultDeepLink(intent: Intent?): Single<ActivityNavigable> = defaultDeeplinkHelper
            .handleDeeplink(intent)
            .doOnSuccess { Timber.d("onHandleDefaultDeeplinkSuccess(): navigable: %s", it) }
            .doOnError { Timber.d(it, "onHandleDefaultDeeplinkError()") }
            .subscribeOn(Schedulers.computation())

    /**
     * Delayed errors from several sources arrive as a CompositeException. Both the wrapper and
     * each inner exception are logged and tracked, so two failing sources produce three reports.
     */
    private fun onHandleDeeplinkError(e: Throwable) {
        val exceptions = mutableListOf(e)
        if (e is CompositeException) {
            exceptions.addAll(e.exceptions)
        }

        exceptions.forEach {
            crashlytics.log(it)
            eventHelper.trackAppError(it)
        }
    }
}
