/*
 * Decides which screen the app opens at launch. createSingleNavigable uses a supplied navigable or
 * resolves one from the launch intent's deeplink on the IO dispatcher. Both it and
 * getDefaultNavigable then apply the same rule. A logged-in user with an active booking who would
 * land on TabNavigationActivity without arguments gets MMB target arguments instead.
 */
package com.draviria.android.initialization.usecase

import android.content.Intent
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.arguments
import com.draviria.android.architecture.extension.withArguments
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.model.ActivityNavigable
import com.draviria.android.deeplink.helper.DeeplinkHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.tabnavigation.activity.TabNavigationActivity
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class DefaultNavigationUseCase(
    private val dispatchers: Dispatchers,
    private val intent: Intent,
    private val deeplinkHelper: DeeplinkHelper,
    private val loginEngine: LoginEngine,
    private val realmHelper: RealmHelper
) {
    /**
     * A non-null navigable skips deeplink processing entirely. The deeplink lookup and the login
     * and booking checks all run on dispatchers.io.
     */
    suspend fun createSingleNavigable(navigable: ActivityNavigable?): ActivityNavigable = withContext(dispatchers.io) {
        (navigable ?: processDeeplink(intent)).withDefaultNavigationAction()
    }

    /**
     * Synchronous variant that starts from a default ActivityNavigable and runs the login and
     * booking checks on the calling thread.
     */
    fun getDefaultNavigable(): ActivityNavigable = ActivityNavigable().withDefaultNavigationAction()

    // Logged-in users with an active booking land on the MMB tab unless other arguments are already set
    private fun ActivityNavigable.withDefaultNavigationAction(): ActivityNavigable =
        if (loginEngine.isLoggedInAny() && realmHelper.hasActiveBooking() &&
            activityClass == TabNavigationActivity::class.java &&
            activityExtras.arguments == null
        ) {
            val args = TabNavigationViewModel.Arguments(TabNavigationViewModel.TargetScreen.MMB)
            copy(activityExtras = activityExtras.withArguments(args))
        } else {
            this
        }

    suspend fun processDeeplink(intent: Intent): ActivityNavigable {
        Timber.d("processDeeplink(): intent: %s", intent)

        // An intent reopened from the recents list still carries its original data. Returning a
        // default navigable here keeps that old deeplink from being handled again.
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            Timber.i("processDeeplink(): app relaunched from history, ignoring deeplink")
            return ActivityNavigable()
        }

        // Suspends until DeeplinkHelper's Rx result arrives. An error it signals is thrown from
        // here to the caller.
        return deeplinkHelper.handle(intent).await()
    }
}
