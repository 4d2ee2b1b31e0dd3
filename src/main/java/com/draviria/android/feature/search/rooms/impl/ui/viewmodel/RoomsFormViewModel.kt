/*
 * Holds a hotel room search form as a MutableStateFlow, first seeded from saved preferences or
 * from defaults, and maps each new state into display strings on the default dispatcher. Each
 * picker result (place, guests, dates) updates the state, writes it back to preferences and then
 * sends a tracking event, in that order. The picker openers and searchHotels run inside a debounce
 * and emit NavigationAction values through the delegated NavigationDelegate. searchHotels checks
 * the city, then the stay length, and only when both pass does it save, track and navigate to
 * results.
 */
package com.draviria.android.feature.search.rooms.impl.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.hotels.api.domain.IHotelsParams
import com.draviria.android.feature.hotels.api.domain.tracking.IHotelsEventTracker
import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarPickerResult
import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.api.firstDateOrNow
import com.draviria.android.feature.search.calendar.api.isDate
import com.draviria.android.feature.search.rooms.api.Child
import com.draviria.android.feature.search.rooms.api.Guests
import com.draviria.android.feature.search.rooms.api.HotelCity
import com.draviria.android.feature.search.rooms.api.IRoomsPreferences
import com.draviria.android.feature.search.rooms.api.RoomsSearchParams
import com.draviria.android.feature.search.rooms.impl.extensions.toJodaLocalDate
import com.draviria.android.feature.search.rooms.impl.extensions.toKotlinXLocalDate
import com.draviria.android.feature.search.rooms.impl.navigation.Destinations
import com.draviria.android.feature.search.rooms.impl.remoteconfig.RoomsMaxStayDurationDaysRemoteValue
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerMode
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerResult
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerSource
import com.draviria.android.feature.search.tracking.api.ISearchEventTracker
import com.draviria.android.feature.search.ui.DebounceAspect
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.PersistentData
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.evtevia.skypicker.extension.toLocalDateTimeAtStartOfDay
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

/**
 * Navigation actions go through NavigationDelegate by delegation, typed on the nested
 * NavigationAction interface, so this class only calls sendNavigationAction.
 */
internal class RoomsFormViewModel(
    private val dispatchers: Dispatchers,
    private val hotelsEventTracker: IHotelsEventTracker,
    private val remoteConfig: RemoteConfig,
    private val roomPreferences: IRoomsPreferences,
    private val searchEventTracker: ISearchEventTracker,
    internal val visualFactory: RoomsFormVisualFactory,
) : ComposeViewModel(), INavigationDelegate<RoomsFormViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * Remote config is read again on every access and never cached, so a single searchHotels call
     * reads it once for maxCheckout and again for the alert message.
     */
    private val maxStayDurationDays: Int
        get() = remoteConfig.getValue(RoomsMaxStayDurationDaysRemoteValue, typeOf<Int>())

    /**
     * All four entry points (the three show methods and searchHotels) pass through this one
     * instance, via debounce below.
     */
    private val debounceAspect = DebounceAspect()

    /**
     * Built during construction, so preferences are read before any collector attaches. Because
     * RoomsFormState compares by value, an update that yields an equal state emits nothing new.
     */
    val roomsFormState: MutableStateFlow<RoomsFormState> = MutableStateFlow(RoomsFormState.create(getParamsFromPreferencesOrCreateDefault()))

    /**
     * The factory runs off the main thread through flowOn. Collectors see a default Visual() until
     * the first mapped value arrives.
     */
    val visual: StateFlow<Visual> = roomsFormState
        .map { roomsFormState ->
            visualFactory.create(roomsFormState)
        }
        .flowOn(dispatchers.default)
        .stateIn(Visual())

    /**
     * Throws away the current state and rebuilds it from preferences, so the saved params pass
     * through the date update again with today's date.
     */
    fun refreshState() {
        viewModelScope.launch(dispatchers.default) {
            roomsFormState.update {
                RoomsFormState.create(getParamsFromPreferencesOrCreateDefault())
            }
        }
    }

    /**
     * City and country are replaced together from the same picked place, which keeps them
     * consistent.
     */
    fun onSimplePlaceChangeSuccess(result: SimplePlacePickerResult) {
        roomsFormState.update { roomsFormState ->
            roomsFormState.copy(
                city = HotelCity.newInstance(result.place),
                country = result.place.country
            )
        }
        // Runs after the update, so the newly picked city is what gets saved.
        savePreferences()
        searchEventTracker.trackSearchHotelsDestinationSelected(result.place.name)
    }

    /**
     * Guests are rebuilt from the adult count and the children list. Tracking then reports the
     * children both as a count and as a list of ages.
     */
    fun onGuestsChangeSuccess(guestPickerResult: GuestPickerViewModel.Result) {
        roomsFormState.update { roomsFormState ->
            roomsFormState.copy(
                guests = Guests(guestPickerResult.adultCount, guestPickerResult.children)
            )
        }
        savePreferences()
        searchEventTracker.trackSearchHotelsPassengerSelected(
            adultsCount = guestPickerResult.adultCount,
            childrenCount = guestPickerResult.children.size,
            childrenAges = guestPickerResult.children.map(Child::age).toList()
        )
    }

    /**
     * Departure falls back to now when the status holds no date. Return is used only when it is a
     * date strictly after departure; otherwise it becomes departure plus one day. Example:
     * departure the 10th with return the 10th, or no return, gives checkout on the 11th; return
     * the 14th stays the 14th. So checkout is always after check-in here.
     */
    fun onCalendarPickerResult(result: CalendarPickerResult) {
        val departureDate = result.departureStatus.firstDateOrNow().toLocalDateTimeAtStartOfDay()
        val returnDate = result.returnStatus?.takeIf(CalendarTravelStatus::isDate)
            ?.firstDateOrNow()
            ?.toLocalDateTimeAtStartOfDay()
            ?.takeIf { inDate -> inDate.isAfter(departureDate) }
            ?: departureDate.plusDays(1)

        // Dates are converted to kotlinx LocalDate for the state, while tracking below receives
        // the unconverted local dates.
        roomsFormState.update { roomsFormState ->
            roomsFormState.copy(
                checkInDate = departureDate.toLocalDate().toKotlinXLocalDate(),
                checkOutDate = returnDate.toLocalDate().toKotlinXLocalDate()
            )
        }
        savePreferences()
        searchEventTracker.trackSearchHotelsDateSelected(
            checkIn = departureDate.toLocalDate(),
            checkOut = returnDate.toLocalDate()
        )
    }

    /**
     * Both current dates are passed as Specific statuses, so the calendar opens on the selection
     * already in the form. The state is read when the debounced block runs.
     */
    fun showCalendarPicker() {
        debounce {
            val arguments = CalendarPickerArguments.Rooms(
                departureStatus = roomsFormState.value.checkInDate.toJodaLocalDate().let(CalendarTravelStatus::Specific),
                returnStatus = roomsFormState.value.checkOutDate.toJodaLocalDate().let(CalendarTravelStatus::Specific)
            )
            sendNavigationAction(NavigationAction.ShowCalendarPicker(arguments))
        }
    }

    /**
     * The place picker always opens with the Rooms source in From mode, whatever is in the current
     * state.
     */
    fun showSimplePlacePicker() {
        debounce {
            sendNavigationAction(
                action = NavigationAction.ShowPlacePicker(
                    simplePlacePickerSource = SimplePlacePickerSource.Rooms,
                    mode = SimplePlacePickerMode.From
                )
            )
        }
    }

    /**
     * Seeds the guest picker with the current adults and children so it opens on the existing
     * selection.
     */
    fun showGuestPicker() {
        debounce {
            val arguments = GuestPickerViewModel.Arguments(
                adultCount = roomsFormState.value.guests.countAdults,
                children = roomsFormState.value.guests.children
            )
            sendNavigationAction(NavigationAction.ShowGuestPicker(arguments))
        }
    }

    /**
     * The city check runs before the stay-length check, so a form missing both shows only the
     * missing-input alert.
     */
    fun searchHotels() {
        debounce {
            when {
                !isCorrectCitySet(roomsFormState.value.city) -> sendNavigationAction(
                    action = RoomsFormViewModel.NavigationAction.ShowAlertDialog(
                        content = Destinations.AlertDialog.Content.SimpleMessageContent(R.string.mobile_search_alert_missing_input)
                    )
                )

                // Strict comparison: with check-in on 1 March and a 30-day maximum, maxCheckout is
                // 31 March. Checkout on 31 March passes; 1 April shows the alert.
                actualCheckout > maxCheckout -> sendNavigationAction(
                    action = RoomsFormViewModel.NavigationAction.ShowAlertDialog(
                        content = Destinations.AlertDialog.Content.MaxStayDurationContent(
                            message = R.string.mobile_hotels_calendar_alert_text_unable_to_book_variable,
                            maxStayDurationDays = maxStayDurationDays
                        )
                    )
                )

                else -> {
                    savePreferences()
                    // Params are built from the same state just saved, so the tracked params, the
                    // navigated params and the stored preferences match.
                    val params = getModifiedParams(roomsFormState.value)
                    hotelsEventTracker.trackSearchClicked(
                        hotelParams = params,
                        city = params.city.name.toString(),
                        adultsCount = params.guests.countAdults,
                        childrenCount = params.guests.children.size
                    )
                    sendNavigationAction(
                        action = RoomsFormViewModel.NavigationAction.ShowHotels(
                            searchParameters = params
                        )
                    )
                }
            }
        }
    }

    /**
     * Computed from the current state on each read rather than stored.
     */
    private val actualCheckout: LocalDate
        get() = roomsFormState.value.checkOutDate

    /**
     * Check-in plus the remote maximum in days. It is recomputed on every read, so remote config
     * changes take effect at once.
     */
    private val maxCheckout: LocalDate
        get() = roomsFormState.value.checkInDate.plus(DatePeriod(days = maxStayDurationDays))

    /**
     * Saved params are passed through update with today's date in the device's default time zone.
     * When nothing is saved, the defaults are used instead.
     */
    private fun getParamsFromPreferencesOrCreateDefault(): RoomsSearchParams =
        roomPreferences.roomsParams?.update(Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date)
            ?: RoomsSearchParams.createDefaultSearchParams()

    /**
     * Overwrites the stored params completely with params built from the form, so anything stored
     * that is not part of the form state is dropped.
     */
    private fun savePreferences() {
        roomPreferences.roomsParams = getModifiedParams(roomsFormState.value)
    }

    /**
     * Form-built params always carry isFromTravel = false and the SEARCH source, whatever was
     * loaded from preferences.
     */
    private fun getModifiedParams(roomsFormState: RoomsFormState) = RoomsSearchParams(
        city = roomsFormState.city,
        country = roomsFormState.country,
        checkInDate = roomsFormState.checkInDate,
        checkOutDate = roomsFormState.checkOutDate,
        guests = roomsFormState.guests,
        isFromTravel = false,
        source = IHotelsParams.Source.SEARCH,
        bookingId = roomsFormState.bookingId
    )

    /**
     * An id of "-1" fails the check and any other id passes, so only that value triggers the
     * missing-input alert.
     */
    private fun isCorrectCitySet(city: HotelCity): Boolean = city.id != "-1"

    /**
     * Public wrapper that routes a block through the shared debounceAspect.
     */
    fun debounce(block: () -> Unit) {
        debounceAspect.debounce(block)
    }

    /**
     * Written by hand as a value type: equality covers all six fields so that StateFlow can skip
     * equal states. It implements PersistentData.
     */
    class RoomsFormState(
        val city: HotelCity,
        val country: String?,
        val checkInDate: LocalDate,
        val checkOutDate: LocalDate,
        val guests: Guests,
        val bookingId: String?
    ) : PersistentData {

        companion object {
            /**
             * Copies each field from RoomsSearchParams. The travel flag and source are not kept
             * here and are set again in getModifiedParams.
             */
            fun create(roomsSearchParams: RoomsSearchParams) = RoomsFormState(
                city = roomsSearchParams.city,
                country = roomsSearchParams.country,
                checkInDate = roomsSearchParams.checkInDate,
                checkOutDate = roomsSearchParams.checkOutDate,
                guests = roomsSearchParams.guests,
                bookingId = roomsSearchParams.bookingId
            )
        }

        /**
         * Works like a data-class copy: any argument left out keeps the current value.
         */
        fun copy(
            city: HotelCity = this.city,
            country: String? = this.country,
            checkInDate: LocalDate = this.checkInDate,
            checkOutDate: LocalDate = this.checkOutDate,
            guests: Guests = this.guests,
            bookingId: String? = this.bookingId,
        ): RoomsFormState = RoomsFormState(
            city = city,
            country = country,
            checkInDate = checkInDate,
            checkOutDate = checkOutDate,
            guests = guests,
            bookingId = bookingId
        )

        /**
         * Field-by-field comparison of all six fields. It must stay in step with hashCode whenever
         * a field is added.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RoomsFormState) return false

            if (city != other.city) return false
            if (country != other.country) return false
            if (checkInDate != other.checkInDate) return false
            if (checkOutDate != other.checkOutDate) return false
            if (guests != other.guests) return false
            if (bookingId != other.bookingId) return false

            return true
        }

        /**
         * Combines the fields with the usual multiplier of 31. Null country or bookingId adds 0,
         * so hashing null fields never throws.
         */
        override fun hashCode(): Int {
            var result = city.hashCode()
            result = 31 * result + (country?.hashCode() ?: 0)
            result = 31 * result + checkInDate.hashCode()
            result = 31 * result + checkOutDate.hashCode()
            result = 31 * result + guests.hashCode()
            result = 31 * result + (bookingId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RoomsFormState(city=$city, country=$country, checkInDate=$checkInDate, checkOutDate=$checkOutDate, guests=$guests, bookingId=$bookingId)"
        }
    }

    /**
     * These defaults are what collectors see before the factory first runs: empty location and
     * dates, "1" adult and "0" children.
     */
    class Visual(
        val stayLocation: String = "",
        val adultCount: String = "1",
        val childCount: String = "0",
        val checkIn: String = "",
        val checkOut: String = ""
    ) {
        /**
         * Value equality lets the visual StateFlow skip re-emitting when a new state maps to
         * identical strings.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Visual) return false

            if (stayLocation != other.stayLocation) return false
            if (adultCount != other.adultCount) return false
            if (childCount != other.childCount) return false
            if (checkIn != other.checkIn) return false
            if (checkOut != other.checkOut) return false

            return true
        }

        /**
         * Uses the same five fields as equals, so equal visuals always hash the same.
         */
        override fun hashCode(): Int {
            var result = stayLocation.hashCode()
            result = 31 * result + adultCount.hashCode()
            result = 31 * result + childCount.hashCode()
            result = 31 * result + checkIn.hashCode()
            result = 31 * result + checkOut.hashCode()
            return result
        }

        override fun toString(): String {
            return "Visual(stayLocation=$stayLocation, adultCount=$adultCount, childCount=$childCount, checkIn=$checkIn, checkOut=$checkOut)"
        }
    }

    /**
     * The full set of destinations this screen can request. ShowAlertDialog carries the content
     * for both search validation failures.
     */
    sealed interface NavigationAction {
        data class ShowCalendarPicker(val arguments: CalendarPickerArguments) : NavigationAction
        data class ShowPlacePicker(
            val simplePlacePickerSource: SimplePlacePickerSource,
            val mode: SimplePlacePickerMode
        ) : NavigationAction

        data class ShowGuestPicker(val arguments: GuestPickerViewModel.Arguments) : NavigationAction
        data class ShowHotels(val searchParameters: RoomsSearchParams) : NavigationAction
        data class ShowAlertDialog(val content: Destinations.AlertDialog.Content) : NavigationAction
    }
}
