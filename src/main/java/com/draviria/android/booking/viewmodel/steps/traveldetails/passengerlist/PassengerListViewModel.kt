/*
 * Keeps the editable list of passengers for one booking step and turns its changes into re-pricing
 * requests and new summary visuals. The list lives in State.observablePassengers and is first
 * filled from the parent's passenger arguments once a non-empty check-flights response exists.
 * Every change to that list is pushed to PassengersEngine, and the parent is asked again for check
 * flights, loyalty points and ancillary info. Emissions from TripInfoEngine or PassengersEngine
 * rebuild the visuals. Results from the baggage picker, instabooking, add-traveler and
 * edit-traveler screens arrive through observers subscribed in registerSubscribers and are merged
 * back by passenger id.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import com.draviria.android.feature.realm.api.domain.deprecated.IDocumentOptions
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.baggage.connector.BaggagePickerObserver
import com.draviria.android.baggage.model.logic.input.BaggageInput
import com.draviria.android.baggage.viewmodel.BaggagePickerViewModel
import com.draviria.android.booking.connector.InstabookingObserver
import com.draviria.android.booking.engine.BookingBaggageEngine
import com.draviria.android.booking.engine.PassengersEngine
import com.draviria.android.booking.engine.TripInfoEngine
import com.draviria.android.booking.extension.containsIata
import com.draviria.android.booking.model.bookflight.FlightPrice
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.PassengerFactory
import com.draviria.android.booking.model.bookflight.TripInfo
import com.draviria.android.booking.model.bookflight.departureDate
import com.draviria.android.booking.model.bookflight.totalBaggagePrice
import com.draviria.android.booking.model.bookflight.logic.getCheckedBagsCount
import com.draviria.android.booking.model.bookflight.logic.getInsurancePrice
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual
import com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisualFactory
import com.draviria.android.booking.model.logic.AgeCategory
import com.draviria.android.booking.model.logic.AgeCategoryFactory
import com.draviria.android.booking.model.logic.BookingValidator
import com.draviria.android.booking.model.logic.steps.FieldValidation
import com.draviria.android.booking.model.logic.steps.PassengersArguments
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.booking.viewmodel.steps.traveldetails.instabooking.InstabookingViewModel
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.savedtravelers.connector.AddTravelerObserver
import com.draviria.android.savedtravelers.connector.EditTravelerObserver
import com.draviria.android.savedtravelers.model.realm.RTraveler
import com.draviria.android.savedtravelers.model.realm.RTravelerFactory
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm
import com.draviria.android.savedtravelers.viewmodel.BaseTravelerEditViewModel.TravelerArguments
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersAddTravelerViewModel
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersEditDetailsViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.filterAs
import com.evtevia.skypicker.extension.rxObservable
import com.draviria.android.architecture.extension.activityInject
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.savedtravelers.SavedTravelerVisualFactory
import com.evtevia.skypicker.realm.RDocumentOptions
import com.evtevia.skypicker.utils.PassengerValidator
import com.evtevia.skypicker.viewmodel.base.nested.NestedViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx2.asObservable
import org.koin.core.component.inject

class PassengerListViewModel(id: Int, parentViewModel: IParentViewModel) :
NestedViewModel<IPassengerListView, PassengerListViewModel.IParentViewModel, EmptyArguments, PassengerListViewModel.State>(id, parentViewModel) {

    /**
     * Contract with the hosting view model. It supplies the current check-flights response, the
     * accepted price and the incoming passenger arguments. It also receives requests to re-price,
     * refresh loyalty points and ancillaries, update priority boarding, clear focus and warn about
     * unsupported countries.
     */
    interface IParentViewModel {
        val checkFlightsObservable: ObservableField<CheckFlightsResponse>
        fun requestCheckFlights()
        fun requestLoyaltyPoints()
        fun requestAncInfo()
        fun updatePriorityBoarding()
        val checkFlights: CheckFlightsResponse
        val acceptedPrice: FlightPrice
        fun clearFocus()
        fun showUnsupportedCountryAlert(countries: List<String>)
        val passengersArguments: PassengersArguments
    }

    /**
     * Persisted state. observablePassengers is the list that every subscriber and update method
     * reads and mutates, and isAddPassengerButtonVisible is recomputed from its size.
     */
    class State : PersistentData() {
        val observablePassengers: ObservableList<Passenger> = ObservableArrayList()
        val isAddPassengerButtonVisible = ObservableBoolean()
        /**
         * Set to the passenger whose baggage picker was opened most recently.
         */
        var selectedPassenger: Passenger? = null
    }

    override fun createDefaultState(arguments: EmptyArguments) = State()
    override fun createDefaultArguments() = EmptyArguments()

    private val passengerSummaryVisualFactory: BookingPassengerSummaryVisualFactory by inject()
    private val passengerFactory: PassengerFactory by inject()
    private val savedTravelerVisualFactory: SavedTravelerVisualFactory by inject()
    private val rTravelerFactory: RTravelerFactory by inject()
    private val ageCategoryFactory: AgeCategoryFactory by inject()
    private val bookingEventTracker: BookingEventTracker by inject()
    private val localesHelper: LocalesHelper by inject()
    private val passengerValidator: PassengerValidator by inject()
    private val placesCache: PlacesCache by inject()
    private val bookingValidator: BookingValidator by inject()
    private val bookingBaggageEngine: BookingBaggageEngine by inject()
    private val accountEngine: AccountEngine by inject()
    private val loginEngine: LoginEngine by inject()
    private val passengersEngine: PassengersEngine by inject()
    private val tripInfoEngine: TripInfoEngine by inject()

    private val instabookingObserver: InstabookingObserver by inject()
    private val addTravelerObserver: AddTravelerObserver by inject()
    private val baggagePickerObserver: BaggagePickerObserver by inject()
    private val editTravelerObserver: EditTravelerObserver by inject()
    private val dialogs: Dialogs by activityInject()
    private val navigationHelper: NavigationHelper by activityInject()

    /**
     * These three getters are read again on each access, so every method sees the latest parent
     * response and trip info rather than a stored copy.
     */
    private val checkFlights: CheckFlightsResponse get() = parentViewModel.checkFlights
    private val acceptedPrice: FlightPrice get() = parentViewModel.acceptedPrice
    private val tripInfo: TripInfo get() = tripInfoEngine.tripInfo.value

    /**
     * Recomputes add-button visibility from the current list size and the check-flights limit each
     * time the screen starts.
     */
    override fun onStart() {
        super.onStart()
        checkForMaxPassengers()
    }

    override fun registerSubscribers() {
        super.registerSubscribers()
        // A picker result is matched by passenger id and dropped if that passenger is no longer in
        // the list. The chosen baggage is stored on the passenger and validated against whether
        // the trip has a plane. The passenger then goes through updatePassenger for price tracking
        // and follow-up requests.
        val baggagePickerDisposable = baggagePickerObserver.observeResult()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    val passenger = findPassenger(result.passengerId) ?: return@subscribe
                    passenger.selectedBaggage = result.selectedBaggage
                    bookingBaggageEngine.validatePassenger(passenger, tripInfo.vehicleCombinationType.hasPlane, false)
                    updatePassenger(result.passengerId, passenger)
                }
        baggagePickerDisposable.storeDisposable(this)

        // Each emission of the list's change stream calls refresh() with its default of true, so
        // adding, removing or replacing a passenger re-requests check flights, loyalty points and
        // ancillary info.
        val passengerChanges = state.observablePassengers.rxObservable
                .observeOn(AndroidSchedulers.mainThread())
        passengerChanges
                .subscribeOnIoThread({ refresh() })
                .storeDisposable(this)

        // distinctUntilChanged drops repeated responses. refresh(false) re-syncs the engine and
        // trims the list to the new maximum without asking for check flights again, so a fresh
        // response does not itself trigger another request here.
        val checkFlightsChanges = parentViewModel.checkFlightsObservable.rxObservable
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
        checkFlightsChanges
                .subscribeOnIoThread({ refresh(false) })
                .storeDisposable(this)

        // Either trip info or the engine's passenger stream emitting rebuilds the summary visuals
        // from the engine's passengers.
        val visualObservable = Observable.merge(tripInfoEngine.tripInfo.asObservable(), passengersEngine.passengersObservable)
                .observeOn(AndroidSchedulers.mainThread())

        visualObservable.subscribeOnIoThread({ refreshVisual() })
                .storeDisposable(this)

        instabookingObserver.resultObserver
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnIoThread({ result ->
                    onAddPassengersFromInstabooking(result.passengers)
                }).storeDisposable(this)

        // Only Success results are handled. For a traveler saved to the account, this waits until
        // accountEngine.travelers emits a list containing that id, then takes the matching
        // traveler. firstOrError fails if the stream ends without one. A locally created traveler
        // is used directly. Either way it becomes a passenger and is added as a one-element
        // instabooking list.
        addTravelerObserver.resultObserver
                .filterAs(SavedTravelersAddTravelerViewModel.Result.Success::class.java)
                .flatMapSingle { value ->
                    when (value) {
                        is SavedTravelersAddTravelerViewModel.Result.Success.SuccessOnAddToAccount -> {
                            accountEngine.travelers
                                    .filter { travelers -> travelers.any { it.id == value.travelerId } }
                                    .firstOrError()
                                    .map { travelers -> travelers.first { traveler -> traveler.id == value.travelerId } }
                        }
                        is SavedTravelersAddTravelerViewModel.Result.Success.SuccessOnCreateLocally -> {
                            Single.just(value.traveler)
                        }
                    }
                }
                .map { traveler -> passengerFactory.fromInstabookingTraveler(traveler, tripInfo, checkFlights) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnIoThread({ passenger -> onAddPassengerFromInstabooking(passenger) })
                .storeDisposable(this)

        // The edited traveler is matched to the passenger carrying its id as savedTravelerId.
        // first throws if no passenger matches. The merged passenger then replaces the old one by
        // id through updatePassenger.
        editTravelerObserver.resultObserver
                .filterAs(SavedTravelersEditDetailsViewModel.Result.Update::class.java)
                .map { result -> result.traveler }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnIoThread({ traveler ->
                    val passenger = state.observablePassengers.first { it.savedTravelerId == traveler.id }
                    updatePassenger(passenger.id, passengerFactory.merge(passenger, traveler, tripInfo, checkFlights))
                })
                .storeDisposable(this)
    }

    /**
     * Seeding only when the list is empty keeps a rebind with restored state from adding the
     * argument passengers a second time.
     */
    override fun onBindView(view: IPassengerListView) {
        super.onBindView(view)
        if (state.observablePassengers.isEmpty()) {
            propagatePassengersFromArguments()
        }
        view.setupPassengerList()
    }

    /**
     * Trims the list to the limit every time. The three parent requests are sent only when
     * passengersChange is true.
     */
    private fun refreshBookingInfo(passengersChange: Boolean) {
        removePassengersOverMaxLimit(state.observablePassengers)
        if (passengersChange) {
            parentViewModel.requestCheckFlights()
            parentViewModel.requestLoyaltyPoints()
            parentViewModel.requestAncInfo()
        }
    }

    private fun onAddPassengerFromInstabooking(passenger: Passenger) = onAddPassengersFromInstabooking(listOf(passenger))

    /**
     * Order: add-button visibility, then the engine gets the untrimmed list, then trimming and the
     * optional requests. Trimming mutates the list again, which re-enters refresh through the list
     * subscription.
     */
    private fun refresh(priceRequest: Boolean = true) {
        checkForMaxPassengers()
        passengersEngine.onPassengersChange(state.observablePassengers)
        refreshBookingInfo(priceRequest)
    }

    private fun findPassenger(id: Int): Passenger? = state.observablePassengers.firstOrNull { it.id == id }

    private fun findPassenger(visual: BookingPassengerSummaryVisual) = findPassenger(visual.id)

    /**
     * Nothing happens while the response is empty. A null max_passengers counts as 0, which
     * removes every passenger. With four distinct passengers and max_passengers 2, indices 2 and 3
     * exceed 2 - 1 = 1 and are removed, keeping the first two.
     */
    private fun removePassengersOverMaxLimit(list: MutableList<Passenger>) {
        if (checkFlights.isEmpty.not() && list.any()) {
            if (list.count() > (checkFlights.max_passengers ?: 0)) {
                list.removeAll {
                    list.indexOf(it) > (checkFlights.max_passengers ?: 0) - 1
                }
            }
        }
    }

    /**
     * The button hides once the count reaches the limit. With max_passengers 9 it hides at 9
     * passengers, and with an empty response it always shows.
     */
    private fun checkForMaxPassengers() {
        val maxPassengersReached = if (checkFlights.isEmpty.not()) state.observablePassengers.count() >= (checkFlights.max_passengers ?: 0) else false
        state.isAddPassengerButtonVisible.set(!maxPassengersReached)
    }

    /**
     * Rewrites positions as 0..n-1 in list order. It is needed after removals and additions so
     * that positions match indices.
     */
    private fun correctPassengersPositions(list: List<Passenger>) {
        list.forEachIndexed { index, passenger -> passenger.position = index }
    }

    /**
     * Handler the view calls with a summary visual and picker mode. If the check-flights response
     * contains the IATA code "DXB", the cached place name for that id is passed to the picker
     * input, or nothing if the cache has no entry. Otherwise an empty list is passed. The
     * passenger is remembered as selectedPassenger before the picker opens with its current
     * baggage.
     */
    val onBaggageClickedListener = { passengerSummaryVisual: BookingPassengerSummaryVisual, pickerMode: BaggagePickerViewModel.PickerMode ->
        val passenger = findPassenger(passengerSummaryVisual)
        if (passenger != null) {
            val iataCodes = if (checkFlights.containsIata("DXB")) {
                listOfNotNull(placesCache.getPlaceById("DXB")?.name)
            } else {
                emptyList()
            }
            val input = BaggageInput(passenger.id,
                    passenger.getBaggageInputPassengerCategory(),
                    checkFlights.flightIdsWithForcedPriorityBoarding,
                    tripInfo.hasBagRechecks(),
                    checkFlights.areBagsChangesDisabledInMmb(),
                    iataCodes)
            state.selectedPassenger = passenger
            view?.showBaggagePicker(BaggagePickerViewModel.Arguments(passenger.selectedBaggage, input, pickerMode))
        }
    }

    /**
     * Each visual carries that passenger's field validation and two callbacks bound to it. One
     * routes insurance changes to onInsuranceChanged and the other opens a web view with a title
     * and URL.
     */
    private fun getVisual(list: List<Passenger>): List<BookingPassengerSummaryVisual> {
        return list.map {
            passengerSummaryVisualFactory.from(
                    it,
                    validate(it),
                    checkFlights,
                    tripInfo,
                    { insurance: InsuranceType -> onInsuranceChanged(it, insurance) },
                    { title: String, url: String -> navigationHelper.showWebView(title, url) }
            )
        }
    }

    /**
     * Pairs the empty placeholders in list with the filled passengers in list1 of the same
     * category, in order. zip stops at the shorter side, so two empty adults and three new adults
     * fill both placeholders and leave one adult in list1. Each new passenger takes the
     * placeholder's id, bag counts, insurance and baggage, replaces it at the same index, and is
     * removed from list1 so only leftovers get appended.
     */
    private fun replaceEmptyWithInstaPassengers(list: ObservableList<Passenger>, category: AgeCategory, list1: MutableList<Passenger>) {
        list.filter { passenger -> passenger.category == category && passenger.isEmpty() }
                .zip(list1.filter { passenger -> passenger.category == category && passenger.isEmpty().not() })
                .forEach { pair ->
                    val first = pair.first
                    val second = pair.second
                    second.id = first.id
                    second.cabinBagsCount = first.cabinBagsCount
                    second.checkedBagsCount = first.checkedBagsCount
                    second.insurance = first.insurance
                    second.selectedBaggage = first.selectedBaggage
                    state.observablePassengers[state.observablePassengers.indexOf(first)] = second
                    list1.remove(second)
                }
    }

    /**
     * When the user is logged out, or no saved traveler is left to pick, the add-traveler form
     * opens. Otherwise the instabooking picker opens with the ids to hide and the document
     * requirement, and the list shown is tracked.
     */
    private fun showInstaTravelers() {
        if (loginEngine.isLoggedIn) {
            if (getSelectableTravelers().isEmpty()) {
                showAddTraveler()
            } else {
                val arguments = InstabookingViewModel.Arguments(getInstaTravelersToHide(), isTravelDocumentNeeded(), checkFlights)
                view?.showInstabooking(arguments)
                bookingEventTracker.trackBookingPassengerListShown()
            }
        } else {
            showAddTraveler()
        }
    }

    /**
     * Replaces the first entry that isSamePersonAs the given passenger and does nothing if none
     * matches.
     */
    private fun update(passengers: MutableList<Passenger>, passenger: Passenger) {
        val index = passengers.indexOfFirst { it.isSamePersonAs(passenger) }
        if (index < 0) {
            return
        }

        passengers[index] = passenger
    }

    /**
     * Fetched account travelers minus every id returned by getInstaTravelersToHide.
     */
    private fun getSelectableTravelers(): List<RTraveler> {
        val instaTravelerIdsToHide = getInstaTravelersToHide()
        return accountEngine
                .fetchedTravelers
                .filter { traveler -> instaTravelerIdsToHide.contains(traveler.id).not() }
    }

    /**
     * The hidden ids are the saved-traveler ids already used by passengers plus the ids of fetched
     * travelers whose isEmpty() is false. Combined with getSelectableTravelers, this leaves only
     * fetched travelers whose isEmpty() is true and whose id no passenger uses.
     */
    private fun getInstaTravelersToHide(): List<String> {
        val passengerTravelerIds = passengersEngine.passengers.filter { it.savedTravelerId.isNotEmpty() }.map { it.savedTravelerId }
        val fetchedTravelerIds = accountEngine.fetchedTravelers.filter { it.isEmpty().not() }.map { it.id }
        return passengerTravelerIds + fetchedTravelerIds
    }

    /**
     * The document requirement at the BOOKING phase decides whether travel-document forms are
     * editable or hidden. It is also passed to instabooking.
     */
    private fun isTravelDocumentNeeded(): Boolean = parentViewModel.checkFlights.isDocumentNeeded(IDocumentOptions.DocumentNeedPhase.BOOKING)
    private fun isTravelDomesticToRussian(): Boolean = bookingValidator.isTravelDomesticToRussian(tripInfo)

    /**
     * Validation for one passenger against the current trip and check-flights response. It feeds
     * each summary visual.
     */
    private fun validate(passenger: Passenger): List<FieldValidation> {
        return passengerValidator.validate(passenger, tripInfo, checkFlights)
    }

    /**
     * Runs list-wide validation and then re-renders, so every summary shows its current field
     * validation.
     */
    fun onMissingFields() {
        passengerValidator.validate(state.observablePassengers, tripInfo, checkFlights)
        refreshVisual()
    }

    /**
     * Waits for the first non-empty check-flights response. firstElement ensures this runs only
     * once. It then copies each argument passenger with its index as position, so three arguments
     * get positions 0, 1 and 2. Adding them fires the list subscription and thus refresh.
     */
    private fun propagatePassengersFromArguments() {
        parentViewModel
                .checkFlightsObservable.rxObservable
                .filter { checkFlights -> !checkFlights.isEmpty }
                .firstElement()
                .map {
                    parentViewModel.passengersArguments.passengers.mapIndexed { index, passenger ->
                        Passenger(passenger).apply {
                            position = index
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnIoThread({ passengers ->
                    state.observablePassengers.addAll(passengers)
                }).storeDisposable(this)
    }

    /**
     * An empty placeholder opens traveler selection, and a filled passenger opens the edit form.
     * Unknown ids are ignored.
     */
    fun onPassengerSummaryClick(id: Int) {
        val passenger = findPassenger(id)
        passenger ?: return

        if (passenger.isEmpty()) {
            showInstaTravelers()
        } else {
            showEditTravelerScreen(passenger)
        }
    }

    fun onAddPassenger() = showInstaTravelers()

    /**
     * The removal runs only after the user confirms. It is skipped if the passenger is already
     * gone or the engine holds one passenger or fewer, so the last passenger stays. The position
     * is tracked before removal. Afterwards positions are re-indexed, and the removal itself
     * triggers refresh through the list subscription.
     */
    fun onRemovePassengerClick(passengerSummaryVisual: BookingPassengerSummaryVisual) {
        dialogs.showRemovePassengerAlert {
            val passenger = findPassenger(passengerSummaryVisual)
            passenger ?: return@showRemovePassengerAlert

            if (passengersEngine.passengers.count() <= 1) {
                return@showRemovePassengerAlert
            }

            val position = state.observablePassengers.indexOf(passenger)
            if (passenger.isInstaPassenger()) {
                bookingEventTracker.trackBookingInstaPassengerRemove(position)
            } else {
                bookingEventTracker.trackBookingPassengerRemove(position)
            }

            state.observablePassengers.remove(passenger)

            correctPassengersPositions(state.observablePassengers)
            parentViewModel.clearFocus()
        }
    }

    /**
     * Insurance is forced to NOT_SELECTED when the new passenger doesn't allow it, and isEdited is
     * set when it differs from the old one. Totals are captured before and after the replacement
     * to track the price change. With an accepted price of 100, baggage going from 20 to 50 and
     * insurance from 0 to 10, before = 120 and after = 120 + 30 + 10 = 160.
     */
    fun updatePassenger(id: Int, newPassenger: Passenger) {
        val oldPassenger = findPassenger(id) ?: return
        if (!newPassenger.isInsuranceEnabled()) {
            newPassenger.insurance = InsuranceType.NOT_SELECTED
        }

        if(newPassenger != oldPassenger)
            newPassenger.isEdited = true

        val beforecheckedBagsCount = state.observablePassengers.getCheckedBagsCount()
        val beforeInsurancePrice = state.observablePassengers.getInsurancePrice(checkFlights)
        val beforeTotalBaggagePrice = state.observablePassengers.totalBaggagePrice
        val before = acceptedPrice.price + beforeTotalBaggagePrice
        val beforeCategory = oldPassenger.category
        val beforeNationality = oldPassenger.nationality
        val beforeHasPriorityBoarding = oldPassenger.selectedBaggage.isPriorityBoarding()

        state.observablePassengers[state.observablePassengers.indexOf(oldPassenger)] = newPassenger

        val afterHasPriorityBoarding = newPassenger.selectedBaggage.isPriorityBoarding()
        val afterNationality = newPassenger.nationality
        val afterCategory = newPassenger.category
        val afterInsurancePrice = state.observablePassengers.getInsurancePrice(checkFlights)
        val afterTotalBaggagePrice = state.observablePassengers.totalBaggagePrice
        val after = before + afterTotalBaggagePrice - beforeTotalBaggagePrice + afterInsurancePrice - beforeInsurancePrice
        val afterCheckedBagsCount = state.observablePassengers.getCheckedBagsCount()

        // Baggage is reset after the price was measured, so the tracked after value still includes
        // the old category's baggage.
        if (afterCategory != beforeCategory) {
            newPassenger.resetSelectedBaggage()
        }

        bookingEventTracker.trackBookingPriceUpdated(R.string.value_passenger_modified, before, after)

        refreshVisual()

        // Only a change in priority boarding between the old and new passenger asks the parent to
        // update it.
        if (beforeHasPriorityBoarding != afterHasPriorityBoarding) {
            parentViewModel.updatePriorityBoarding()
        }

        // A change in checked-bag count, nationality or age category changes pricing inputs, so
        // the parent is asked for a new check-flights response.
        if (beforecheckedBagsCount != afterCheckedBagsCount ||
                beforeNationality != afterNationality ||
                beforeCategory != afterCategory) {
            parentViewModel.requestCheckFlights()
        }
    }

    /**
     * Renders from the engine's passenger list, which refresh() keeps in step with
     * observablePassengers.
     */
    private fun refreshVisual(){
        view?.onChangePassengerList(getVisual(passengersEngine.passengers))
    }

    /**
     * Returns early when the value is unchanged. Otherwise it mutates the passenger, writes it
     * back through update, and tracks the change with the passenger's current index and both
     * values.
     */
    fun onInsuranceChanged(passenger: Passenger, value: InsuranceType) {
        val oldValue = passenger.insurance
        if (value == oldValue) return
        passenger.insurance = value
        update(state.observablePassengers, passenger)
        bookingEventTracker.trackBookingPassengerChangeInsurance(state.observablePassengers.indexOf(passenger), value, oldValue)
        parentViewModel.clearFocus()
    }

    /**
     * Each incoming passenger gets an age category from the departure date and adult threshold and
     * a reset insurance. Its unsupported countries are collected, possibly with repeats across
     * passengers, and its add is tracked with its index in the incoming list. Placeholders are
     * then filled category by category: adults, children, infants. Leftovers are appended,
     * positions re-indexed and visuals refreshed. The alert is shown only if any country was
     * collected.
     */
    fun onAddPassengersFromInstabooking(instaPassengers: List<Passenger>) {
        val unsupportedCountries = mutableListOf<String>()
        instaPassengers.forEachIndexed { position, passenger ->
            passenger.category = ageCategoryFactory.from(passenger, tripInfo.departureDate, checkFlights.adult_threshold)
            passenger.insurance = InsuranceType.NOT_SELECTED
            unsupportedCountries.addAll(passenger.getUnsupportedCountries(checkFlights, localesHelper))
            bookingEventTracker.trackBookingPassengerAdd(position, true, passenger)
        }

        val list = instaPassengers.toMutableList()
        val passengers = state.observablePassengers
        replaceEmptyWithInstaPassengers(passengers, AgeCategory.ADULT, list)
        replaceEmptyWithInstaPassengers(passengers, AgeCategory.CHILD, list)
        replaceEmptyWithInstaPassengers(passengers, AgeCategory.INFANT, list)

        passengers.addAll(list)
        correctPassengersPositions(passengers)

        refreshVisual()

        if (unsupportedCountries.isNotEmpty()) {
            parentViewModel.showUnsupportedCountryAlert(unsupportedCountries)
        }
    }

    /**
     * Opens an empty add form from the booking list. The document section is editable only when a
     * document is needed. isOwner is always false here.
     */
    private fun showAddTraveler() {
        val travelDocumentFormConfig = if (isTravelDocumentNeeded()) {
            TravelerArguments.TravelDocumentFormConfig.Edit(TravelerEditForm.TravelDocumentForm(), isTravelDomesticToRussian())
        } else {
            TravelerArguments.TravelDocumentFormConfig.Hidden
        }

        val arguments = TravelerArguments(
                source = Source.BOOKING_LIST,
                personalDetailsFormConfig = TravelerArguments.PersonalDetailsFormConfig.Add(isTravelDomesticToRussian()),
                travelDocumentFormConfig = travelDocumentFormConfig,
                isOwner = false)
        view?.showAddTraveler(arguments)
    }

    /**
     * Builds a traveler from the passenger, including document data when needed, and prefills both
     * form sections from it. travelerId is the passenger's savedTravelerId, which the
     * edit-traveler subscription later uses to match the Update result back to this passenger.
     */
    private fun showEditTravelerScreen(passenger: Passenger) {
        val traveler = rTravelerFactory.from(passenger, isTravelDocumentNeeded())
        val form = savedTravelerVisualFactory.createEditFormFromTraveler(traveler)
        val travelDocumentFormConfig = if (isTravelDocumentNeeded()) {
            TravelerArguments.TravelDocumentFormConfig.Edit(form.travelDocumentForm, isTravelDomesticToRussian())
        } else {
            TravelerArguments.TravelDocumentFormConfig.Hidden
        }
        val personalDetailsFormConfig = TravelerArguments.PersonalDetailsFormConfig.Edit(form.personalDetailsForm, isTravelDomesticToRussian())
        val arguments = TravelerArguments(
                source = Source.BOOKING_PAGE,
                personalDetailsFormConfig = personalDetailsFormConfig,
                travelDocumentFormConfig = travelDocumentFormConfig,
                isOwner = traveler.isOwner,
                travelerId = passenger.savedTravelerId)
        view?.showEditTravelerScreen(arguments)
    }
}
