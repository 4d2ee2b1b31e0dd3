/*
 * Loads one route from Realm by the route id in the arguments and publishes its airline logo URL,
 * flight label, carrier name and passenger visuals as LiveData for the e-ticket screen. The
 * opening event is tracked before the load starts. The route is read on the IO scheduler and the
 * four values are set together on the main thread. The arguments carry the booking id and route
 * id, defaulting to -1 and an empty string.
 */
package com.draviria.android.managemybooking.viewmodel.nativeeticket

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.model.nativeeticket.NativeEticketPassengerVisual
import com.draviria.android.managemybooking.model.nativeeticket.factory.NativeEticketPassengerVisualFactory
import com.draviria.android.managemybooking.tracking.TicketsEventTracker
import com.draviria.android.shared.utils.formatAirlineImageUrl
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.model.boardingpasses.TicketType
import com.evtevia.skypicker.realm.RRoute
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class NativeEticketViewModel(
    state: SavedStateHandle,
    private val resources: ResourcesHelper,
    private val realmHelper: RealmHelper,
    private val ticketsEventTracker: TicketsEventTracker,
    private val visualFactory: NativeEticketPassengerVisualFactory,
) : BaseViewModel<NativeEticketViewModel.Arguments>(state) {

    /**
     * Resolved once, on first access, not at construction.
     */
    val title by lazy { resources.getString(R.string.mobile_tickets_check_in_information_header) }

    val flightNumber by liveData<String>()
    val carrierName by liveData<String>()
    val airlineImageUrl by liveData<String>()
    val nativeEticketPassengers by liveData<List<NativeEticketPassengerVisual>>()

    init {
        trackOpenedNativeEticket()

        // subscribeOn moves the Realm read to the IO scheduler, and observeOn delivers the route
        // on the main thread for setValue; the disposable is passed to storeDisposable with this
        // view model.
        realmHelper.getRouteByIdUnmanaged(arguments.routeId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { route ->
                setValue(airlineImageUrl, route.airline.iata.orEmpty().formatAirlineImageUrl())
                setValue(flightNumber, concatIataAndFlightNumber(route))
                setValue(carrierName, route.airline.name)
                setValue(nativeEticketPassengers, visualFactory.from(route))
            }.storeDisposable(this)
    }

    private fun concatIataAndFlightNumber(route: RRoute): String {
        // Example: iata "ok" and carrierSegmentCode "123" give "OK 123". A null iata gives " 123",
        // with a leading space. Uppercasing follows the device's default locale.
        return "${route.airline.iata.orEmpty().uppercase(Locale.getDefault())} ${route.carrierSegmentCode}"
    }

    private fun trackOpenedNativeEticket() {
        // The booking id is sent as text and the route id as it is, with the native e-ticket type.
        ticketsEventTracker.onTicketOpening(
            arguments.bookingId.toString(),
            arguments.routeId,
            "",
            TicketType.NATIVE_E_TICKET
        )
    }

    override fun createDefaultArguments(): Arguments = Arguments(-1, "")

    open class Arguments(val bookingId: Int, var routeId: String) : PersistentData()
}
