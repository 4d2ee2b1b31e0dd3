/*
 * Decides when to ask the user to rate the app from the search results list, and shows either the
 * Play in-app review or the app's own rate dialog. start launches a coroutine in the caller's
 * scope that waits on the rate-attempt facade, records a tracking event and then shows the prompt.
 * stop cancels that coroutine. register and unregister add and remove a fragment-attach listener,
 * so that picker dialogs opened on that manager call resume on the facade when they are dismissed.
 */
package com.draviria.android.feature.search.results.ui.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import com.draviria.android.feature.rate.api.domain.IRateAttemptFacade
import com.draviria.android.feature.rate.api.domain.usecase.ITrackRateMeSelectedToShowUseCase
import com.draviria.android.feature.rate.api.navigation.IRateNavContracts
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.helper.PlayServicesChecker
import com.draviria.android.shared.ui.view.base.picker.BottomPickerDialog
import com.draviria.android.shared.ui.view.base.picker.CommonPickerDialog
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class RateAttemptListener(
    private val playServicesChecker: PlayServicesChecker,
    private val rateAttemptFacade: IRateAttemptFacade,
    private val rateNavContracts: IRateNavContracts,
    private val trackRateMeSelectedToShowUseCase: ITrackRateMeSelectedToShowUseCase,
) {
    /**
     * Runs for every fragment attached to a registered manager. Only the two picker dialog types
     * get a dismiss hook, and each dismissal calls resume on the facade. Other fragments are
     * ignored.
     */
    private val onFragmentAttachListener: (FragmentManager, Fragment) -> Unit = { _, fragment ->
        if (fragment is CommonPickerDialog) {
            fragment.setOnDismissListener {
                rateAttemptFacade.resume()
            }
        }

        if (fragment is BottomPickerDialog) {
            fragment.setOnDismissListener {
                rateAttemptFacade.resume()
            }
        }
    }

    // Single instance so that unregister removes the same listener that register added.
    private val fragmentOnAttachListener = FragmentOnAttachListener { fm, fragment ->
        onFragmentAttachListener.invoke(fm, fragment)
    }

    /**
     * Set by start and cleared by stop. It is null when no attempt is pending.
     */
    private var rateAttemptJob: Job? = null

    /**
     * Pass the same manager to unregister later so the listener is removed from it.
     */
    fun register(fragmentManager: FragmentManager) {
        fragmentManager.addFragmentOnAttachListener(fragmentOnAttachListener)
    }

    fun unregister(fragmentManager: FragmentManager) {
        fragmentManager.removeFragmentOnAttachListener(fragmentOnAttachListener)
    }

    fun start(
        activity: AppCompatActivity,
        childFragmentManager: FragmentManager,
        scope: CoroutineScope
    ) {
        rateAttemptJob = scope.launch {
            // Suspends until the facade decides. Cancelling this job, through stop or the scope,
            // ends the wait without showing anything.
            val shouldRate = rateAttemptFacade.awaitRateAttempt()
            if (!shouldRate) return@launch

            // The event is recorded before either prompt is tried, so it is logged even if the
            // review request fails.
            trackRateMeSelectedToShowUseCase.invoke(Source.SEARCH_RESULT_LIST)
            showRateDialog(activity, childFragmentManager)
        }
    }

    fun stop() {
        rateAttemptJob?.cancel()
        rateAttemptJob = null
    }

    private suspend fun showRateDialog(
        activity: AppCompatActivity,
        childFragmentManager: FragmentManager
    ) {
        // Without Play Services the in-app review is unavailable, so fall back to the app's own dialog.
        if (!playServicesChecker.isPlayServicesAvailable) {
            rateNavContracts.createRateDialog(Source.SEARCH_RESULT_LIST)
                .show(childFragmentManager, "rate_dialog")
            return
        }

        val manager = ReviewManagerFactory.create(activity)
        // A failed request is logged and becomes null, so nothing is launched and no exception
        // leaves the coroutine.
        val resultInfo = runCatching { manager.requestReview() }.getOrNullWithLog()
        if (resultInfo != null) {
            manager.launchReview(activity, resultInfo)
            Timber.d("In-app review launched.")
        }
    }
}
