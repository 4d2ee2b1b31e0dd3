/*
 * Builds the screen to open when a geofence notification fires, based on the geofence type. Source
 * and layover geofences load the stored route by id on the IO scheduler and turn it into an
 * explore-airport screen with hotel dates and guest ages. Destination geofences build an
 * explore-destination screen at once, without loading the route. No error handler is attached, so
 * a failed lookup or mapping reaches the subscriber as an error.
 */
package com.draviria.android.messages.builder

import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.core.model.INavigable
import com.draviria.android.exploredestination.ui.main.ExploreDestinationViewModel
import com.draviria.android.tabnavigation.activity.TabNavigationActivity
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel
import com.evtevia.skypicker.extension.toDateTime
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.GeofenceType
import com.evtevia.skypicker.model.exploreairport.view.HotelsData
import com.evtevia.skypicker.model.notification.logic.GeofenceMessage
import com.evtevia.skypicker.realm.RRoute
import com.evtevia.skypicker.viewmodel.exploreairport.ExploreAirportViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.inject

class GeofenceActionBuilder(
    message: GeofenceMessage
) : ActionBuilder<GeofenceMessage>(message) {

    /**
     * Resolved lazily through Koin on first access, which only happens in the source and layover
     * branch.
     */
    private val realmHelper: RealmHelper by inject()

    private fun getHotelsData(route: RRoute): HotelsData {
        // Throws if the route has no departure; because this runs inside the map below, that
        // becomes an error of the returned Single.
        val departure = route.departure!!
        // departure time is stored in seconds
        val hotelCheckOutTime = (departure.timeUtc * 1000L).toDateTime()
        // The stay ends at departure and starts one day earlier, e.g. a departure timeUtc of 86400
        // becomes 86400000 ms for check-out, and check-in is one day before that.
        val hotelCheckInTime = hotelCheckOutTime.minusDays(1)
        val guestsAges = route.passengersBirthdays
        return HotelsData(
            hotelCheckInTime,
            hotelCheckOutTime,
            guestsAges
        )
    }

    override fun createPrimaryNavigable(): Single<INavigable> {
        return when (message.geofenceType) {
            GeofenceType.SOURCE, GeofenceType.LAYOVER -> {
                // subscribeOn moves the route lookup off the caller's thread; the explore-airport
                // navigable is then built from the loaded route in map.
                realmHelper.getRouteByIdUnmanaged(message.routeId)
                    .subscribeOn(Schedulers.io())
                    .map { createExploreAirportNavigable(it) }
            }

            GeofenceType.DESTINATION -> Single.just(createExploreDestinationNavigable())
        }
    }

    private fun createExploreDestinationNavigable(): INavigable {
        val arguments = TabNavigationViewModel.Arguments(
            screen = TabNavigationViewModel.TargetScreen.EXPLORE_DESTINATION,
            arguments = ExploreDestinationViewModel.Arguments(
                destination = message.iata,
                routeId = message.routeId,
                source = Source.PUSH_NOTIFICATIONS
            )
        )
        return ActivityNavigable(TabNavigationActivity::class.java, arguments.createArgumentsMap())
    }

    private fun createExploreAirportNavigable(route: RRoute): INavigable {
        val arguments = TabNavigationViewModel.Arguments(
            screen = TabNavigationViewModel.TargetScreen.EXPLORE_AIRPORT,
            arguments = ExploreAirportViewModel.Arguments(
                bookingId = message.bookingId,
                iata = message.iata,
                city = message.city,
                hotelsData = getHotelsData(route),
                source = Source.PUSH_NOTIFICATIONS
            )
        )
        return ActivityNavigable(TabNavigationActivity::class.java, arguments.createArgumentsMap())
    }
}
