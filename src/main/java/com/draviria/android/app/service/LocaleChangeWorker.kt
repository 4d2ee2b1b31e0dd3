/*
 * Runs as a background job after a locale change. It records a service-start event, waits for app
 * dependencies to finish initializing, then refreshes the messaging token and runs pending
 * messaging actions. Callers schedule it through enqueueNow, and dependencies are resolved from
 * Koin on first access.
 */
package com.draviria.android.app.service

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.draviria.android.app.App
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.messaging.helper.MessagingHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class LocaleChangeWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters), KoinComponent {

  private val localesHelper: LocalesHelper by inject()

  private val messagingHelper: MessagingHelper by inject()
  private val eventHelper: EventHelper by inject()

  private val initEngine: InitEngine by inject()
  private val loginEngine: LoginEngine by inject()

  override fun createWork(): Single<Result> {
    Timber.d("createWork()")
    // This is sent before initialization is awaited, so the two initialized flags report the state
    // at the moment the job started.
    eventHelper.trackAppServiceStarted(
      LocaleChangeWorker::class.java,
      EventHelper.ServiceStartReason.LOCALE_CHANGE,
      App.instance.isInitialized,
      initEngine.isInitialized(),
      localesHelper.getLocaleCode(),
    )
    eventHelper.flushEventSenders()
    // Any error from initialization or from the messaging step becomes Result.failure(), which
    // WorkManager does not retry. Only full completion yields success.
    return initialize()
      .andThen(
        messagingHelper.refreshTokenAndPerformPendingActions(loginEngine.getToken(), loginEngine.isLoggedIn())
          .subscribeOn(Schedulers.io())
      )
      .toSingleDefault(Result.success())
      .onErrorReturnItem(Result.failure())
  }

  private fun initialize(): Completable {
    return App.instance.waitForDependencyInitialization()
  }

  companion object {
    fun enqueueNow(context: Context) {
      Timber.d("scheduleNow()")
      val request = OneTimeWorkRequestBuilder<LocaleChangeWorker>().build()
      // REPLACE cancels any pending or running job with this unique name, so repeated locale
      // changes leave a single job queued.
      WorkManager.getInstance(context).enqueueUniqueWork(
        "LocaleChangeWorker",
        ExistingWorkPolicy.REPLACE,
        request
      )
    }
  }

}
