/*
 * Sends a price-alert notification to the watchdog tab with the message's search forms and asks it
 * to create a new watchdog. Without usable forms, or if anything throws while building, the
 * travel-form navigable is used instead.
 */
package com.draviria.android.messages.builder

import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.core.model.INavigable
import com.draviria.android.search.watchdog.network.BeSearchForm
import com.draviria.android.search.watchdog.viewmodel.WatchdogViewModel
import com.draviria.android.tabnavigation.activity.TabNavigationActivity
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel
import com.evtevia.skypicker.model.notification.logic.PriceAlertMessage
import io.reactivex.Single
import timber.log.Timber

class PriceAlertActionBuilder(message: PriceAlertMessage) : ActionBuilder<PriceAlertMessage>(message) {

    override fun createPrimaryNavigable(): Single<INavigable> {
        return Single.fromCallable {
            Timber.d("createPrimaryNavigable()")
            val searchForms = message.searchForms
            // Only the first form is checked for destinations, yet the whole list is passed on. An
            // empty list, or a first form without destinations, falls back to the travel form.
            if (searchForms.isNotEmpty() && searchForms[0].hasDestinations()) {
                createWatchdogNavigable(searchForms)
            } else {
                Timber.e("createPriceAlertNavigable(): price alert message is missing search JSON")
                createTravelFormNavigable()
            }
        }
        .onErrorReturn {
            Timber.e(it, "onCreatePrimaryNavigableError()")
            createTravelFormNavigable()
        }
    }

    private fun createWatchdogNavigable(searchForms: List<BeSearchForm>): INavigable {
        // Arguments are positional: the first picks the watchdog tab, and the second carries its
        // screen arguments with createNewWatchdog set to true.
        val arguments = TabNavigationViewModel.Arguments(
            TabNavigationViewModel.TargetScreen.WATCHDOG,
            WatchdogViewModel.Arguments(
                createNewWatchdog = true,
                searchForms = searchForms
            )
        )
        return ActivityNavigable(TabNavigationActivity::class.java, arguments.createArgumentsMap())
    }
}
