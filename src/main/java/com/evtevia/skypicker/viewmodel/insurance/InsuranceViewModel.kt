/*
 * Drives the screen where a booking's passengers change their travel insurance. It loads the
 * booking, builds one PassengersInsurance row per eligible passenger, and keeps the bound State in
 * step with every change: the passenger list, summary widget, proceed button and payment progress.
 * Tapping a passenger opens an edit sub-screen, and its result updates that row and rebuilds the
 * summary. The proceed button then picks a save, payment or refund sub-screen from the sign of the
 * summary total. Confirmed saves and refunds send one edit request built from the changed rows; on
 * success the rows are settled and written to Realm, and State flags let onStart reopen any
 * sub-screen left open.
 */
package com.evtevia.skypicker.viewmodel.insurance

import android.content.DialogInterface
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.booking.model.bookflight.SummaryInfo
import com.draviria.android.booking.model.bookflight.SummaryInfo.Item
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.android.insurance.tracking.InsuranceEventTracker
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.model.logic.method.PaymentMethods
import com.draviria.android.treasury.model.extension.convertEuroToSelected
import com.draviria.android.treasury.model.logic.Money
import com.draviria.android.treasury.model.logic.Price
import com.draviria.mobile.util.extension.toArrayList
import com.skypicker.main.R
import com.evtevia.skypicker.cache.AirlinesCache
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.engine.ExtrasEngine
import com.evtevia.skypicker.exceptions.payment.UpdateExtrasForbiddenException
import com.evtevia.skypicker.exceptions.payment.UpdateExtrasInsurancePendingException
import com.evtevia.skypicker.exceptions.payment.UpdateExtrasPendingPaymentException
import com.evtevia.skypicker.exceptions.payment.insurance.InsuranceConfirmException
import com.evtevia.skypicker.exceptions.payment.insurance.InsuranceEditChangePendingException
import com.evtevia.skypicker.exceptions.payment.insurance.InsuranceEditException
import com.evtevia.skypicker.exceptions.payment.insurance.InsuranceEditForbiddenException
import com.evtevia.skypicker.exceptions.payment.insurance.InsuranceEditPendingPaymentException
import com.draviria.android.architecture.extension.activityInject
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.helper.ToastHelper
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.common.MultiFlightPack
import com.evtevia.skypicker.model.insurance.PassengerData
import com.evtevia.skypicker.model.insurance.logic.PassengersInsurance
import com.evtevia.skypicker.model.insurance.network.InsuranceEditParams
import com.evtevia.skypicker.model.insurance.network.InsuranceEditParams.InsuranceInformation
import com.evtevia.skypicker.model.insurance.network.InsuranceEditParams.PaymentInformation
import com.evtevia.skypicker.model.insurance.network.InsuranceEditResponse
import com.evtevia.skypicker.model.insurance.network.InsurancePaymentDetails
import com.evtevia.skypicker.model.insurance.view.InsurancePassenger
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RPassenger
import com.evtevia.skypicker.realm.RUser
import com.evtevia.skypicker.realm.utils.RWriteTransaction
import com.evtevia.skypicker.viewmodel.base.ToolbarActivityViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Locale
import kotlin.math.abs

class InsuranceViewModel : ToolbarActivityViewModel<IInsuranceView, InsuranceViewModel.Arguments, InsuranceViewModel.State>() {

    /**
     * Starts as an empty placeholder so onStart knows it must fetch. It goes back to the
     * placeholder after a load error or resetBooking. It supplies the passengers for the edit
     * sub-screen, the booking auth token and the flight ids.
     */
    private var booking_: RBooking = RBooking.getEmptyInstance(-1)

    private val airlinesCache: AirlinesCache by inject()

    internal val bookingEngine: BookingEngine by inject()

    private val crashlytics: Crashlytics by inject()

    private val currencyHelper: ICurrencyHelper by inject()

    /**
     * Injected with activityInject, unlike the other dependencies here; every alert and error
     * dialog on this screen goes through it.
     */
    private val dialogs: Dialogs by activityInject()

    private val networkHelper: NetworkHelper by inject()

    private val eventHelper: EventHelper by inject()

    private val extrasEngine: ExtrasEngine by inject()

    private val featureConfig: FeatureConfig by inject()

    private val insuranceEventTracker: InsuranceEventTracker by inject()

    private val loginEngine: LoginEngine by inject()

    private val paymentMethodsEngine: PaymentMethodsEngine by inject()

    private val placesCache: PlacesCache by inject()

    private val preferencesHelper: PreferencesHelper by inject()

    private val realmHelper: RealmHelper by inject()

    private val resources: ResourcesHelper by inject()

    private val unitsHelper: UnitsHelper by inject()

    private val paymentMethods: PaymentMethods
        get() = paymentMethodsEngine.paymentMethods

    /**
     * Timestamp taken from preferences and handed to MultiFlightPack when the flight header is
     * built.
     */
    private val time: Long
        get() = preferencesHelper.forcedTimestamp

    /**
     * Null for a signed-out user; it is sent together with simpleToken on each insurance edit
     * request.
     */
    private val userToken: String?
        get() = if (loginEngine.isLoggedIn) loginEngine.token else null

    /**
     * Screen inputs: which booking to edit and where the user came from. createDefaultArguments
     * supplies bookingId 0 and the manage-my-booking source when nothing is passed.
     */
    open class Arguments(
            var bookingId: Int = 0,
            var source: Source = Source.MANAGE_MY_BOOKING): PersistentData()

    /**
     * Copies the arguments and adds the screen state. The observable fields are the ones a layout
     * can bind. The plain fields hold working data that this view model reads and rewrites itself.
     */
    class State(arguments: Arguments): Arguments(
            bookingId = arguments.bookingId, source = arguments.source
    ) {
        var isLoading = ObservableBoolean(true)

        var paymentMessage = ObservableField("")

        var proceedButtonText = ObservableField("")

        var isProceedButtonVisible = ObservableBoolean(false)

        var isSuccessIconVisible = ObservableBoolean(false)

        var isPaymentRunning = ObservableBoolean(false)

        var isInsurancePriceLoading: ObservableBoolean = ObservableBoolean(false)

        var isSummaryWidgetVisible = ObservableBoolean(false)

        var multiFlightPack: ObservableField<MultiFlightPack?> = ObservableField()

        /**
         * One row per displayed passenger, adults first and infants last. Its indexes match
         * insurancePassengerList and clickedPosition, so both lists must always be rebuilt
         * together.
         */
        var passengersInsurances: ArrayList<PassengersInsurance> = ArrayList()

        /**
         * Display copy of passengersInsurances. setPassengersInsurancesView clears and refills it
         * after each change, so it is never edited in place.
         */
        val insurancePassengerList = ObservableArrayList<InsurancePassenger>()

        /**
         * Index into passengersInsurances of the last tapped row, and -1 until the first tap. The
         * edit arguments and the edit result both read it, so it must be set before the editor
         * opens.
         */
        var clickedPosition = -1

        /**
         * Replaced by createSummaryInfo after each change. Its totalPrice chooses the proceed
         * action: zero saves, a positive total pays and a negative total refunds.
         */
        var summaryInfo = SummaryInfo()

        /**
         * Per-passenger offer prices copied from booking.insurance and passed on to the edit
         * sub-screen; they stay 0 while the booking has no insurance data.
         */
        var travelBasicPrice = 0f

        var travelPlusPrice = 0f

        /**
         * True only after a booking carrying insurance data has been set; passenger taps are
         * refused until then.
         */
        var arePricesDownloaded = false

        /**
         * Each of these four flags is set when its sub-screen opens and cleared when that
         * sub-screen returns a result. showVisibleViews reopens the first one set, in the order
         * edit, refund, update, payment.
         */
        var isEditInsuranceVisible = false

        var isInsuranceRefundVisible = false

        var isInsuranceUpdateVisible = false

        var isInsurancePaymentVisible = false
    }

    /**
     * An empty booking means first start or a failed load, so it is fetched. Otherwise whichever
     * sub-screen was open is shown again.
     */
    override fun onStart() {
        Timber.d("onStart()")

        super.onStart()

        when {
            booking_.isEmpty -> fetchBooking()

            else -> showVisibleViews()
        }
    }

    /**
     * Each stop is reported to the tracker as leaving the insurance screen.
     */
    override fun onStop() {
        Timber.d("onStop()")

        super.onStop()

        trackInsuranceLeft()
    }

    override val requiredSignInLevel = RUser.SignInLevel.NSU

    override fun createDefaultArguments() = Arguments()

    override fun createDefaultState(arguments: Arguments) = State(arguments)

    val title: String
        get() = resources.getString(R.string.mobile_edit_insurance_title)

    /**
     * True from the subscribe hook of an edit request until its finally hook runs.
     */
    val isPaymentRunning: Boolean
        get() = state.isPaymentRunning.get()

    /**
     * Opens the editor for a row only once prices are known. Before that it shows a long toast
     * chosen by connectivity: a server problem when online, or the offline alert when not.
     */
    fun onPassengerClick(position: Int) {
        Timber.d("onPassengerClick(): position: %s", position)

        if (!state.arePricesDownloaded) {
            ToastHelper.regular(
                if (networkHelper.isInternetAvailable())
                    R.string.mobile_server_communication_problem
                else R.string.ios_offline_alert_text,
                Toast.LENGTH_LONG)

            return
        }

        state.clickedPosition = position

        requestShowEditInsurance()
    }

    /**
     * Routes on the summary total, with the same branches setProceedButton used to pick the label.
     * isFree is tested before the sign comparisons so that a zero total saves instead of paying or
     * refunding. An empty summary, meaning nothing changed, does nothing. Example: rows with 12.0
     * and -5.0 to pay total 7.0, which opens payment.
     */
    fun onProceedButtonClick() {
        Timber.d("onProceedButtonClick()")

        trackInsuranceSubmitButtonPressed()

        val summaryInfo = state.summaryInfo
        val totalPrice = summaryInfo.totalPrice

        val isFree: Boolean = totalPrice.isFree

        when {
            summaryInfo.isEmpty -> return

            isFree -> requestShowInsuranceUpdate()

            totalPrice > Money.zero -> requestShowInsurancePayment(createInsurancePaymentArguments())

            totalPrice < Money.zero -> requestShowInsuranceRefund()
        }
    }

    /**
     * Forces the next onStart to fetch the booking again.
     */
    fun resetBooking() {
        booking_ = RBooking.getEmptyInstance(-1)
    }

    /**
     * The booking's auth token, or null while booking_ is the empty placeholder.
     */
    private val simpleToken: String?
        get() = if (booking_.isEmpty) null else booking_.authToken

    /**
     * Fetches the booking on an io thread and handles it on the main thread. doOnSuccess builds
     * the flight header, sets the first booking and clears the loading flag. The Single from
     * FetchBookingMapper then supplies the booking that onBookingNext sets again before reopening
     * sub-screens. Only a failure of the first fetch is tracked as an app error, because doOnError
     * sits before flatMap. A failure at either stage ends in onBookingError.
     */
    private fun fetchBooking() {
        Timber.d("fetchBooking()")

        bookingEngine.fetchBooking(state.bookingId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError { error ->
                    trackAppError(R.string.value_missing_needed_booking)

                    Single.error<Throwable>(error)
                }
                .doOnSuccess { booking ->
                    setFlightInfo(booking)
                    setBooking(booking)
                    setLoading(false)
                }
                .flatMap(fetchBookingFlatMap())
                .subscribe(
                        { booking -> onBookingNext(booking) },
                        { throwable -> onBookingError(throwable) }
                )
                .storeDisposable(this)
    }

    /**
     * Supplies the second stage of the fetch chain by handing this view model to
     * FetchBookingMapper.
     */
    private fun fetchBookingFlatMap(): Function<RBooking, Single<RBooking>> = FetchBookingMapper(this)

    /**
     * Goes back to the empty booking so that the next onStart fetches again. Then shows a
     * connection alert whose button leaves the screen.
     */
    private fun onBookingError(throwable: Throwable?) {
        Timber.e(throwable, "onBookingError()")

        booking_ = RBooking.getEmptyInstance(-1)

        dialogs.showConnectionErrorAlert(R.string.android_go_back, DialogInterface.OnClickListener { _, _ ->
            view?.onBack(false)
        })
    }

    /**
     * Sets the booking emitted by the mapper stage, then reopens any sub-screen recorded in State.
     */
    private fun onBookingNext(booking: RBooking) {
        Timber.d("onBookingNext()")

        setBooking(booking)
        showVisibleViews()
    }

    /**
     * Stores the booking. Only when it carries insurance data does it copy the prices and build
     * rows, list, summary widget and button. Without that data, arePricesDownloaded stays false
     * and blocks passenger taps. On a normal load this runs twice: once from doOnSuccess and once
     * from onBookingNext.
     */
    private fun setBooking(booking: RBooking) {
        Timber.d("setBooking()")

        booking_ = booking

        if (booking.insurance == null) {
            state.arePricesDownloaded = false
            return
        }

        state.arePricesDownloaded = true

        state.travelBasicPrice = booking.insurance!!.priceTravelBasic
        state.travelPlusPrice = booking.insurance!!.priceTravelPlus

        setPassengersInsurances(booking)
        setPassengersInsurancesView()
        // Shows the summary already in State instead of rebuilding it, so kept rows with pending
        // amounts keep the summary they produced.
        setSummaryWidget(state.summaryInfo)
        setProceedButton()
    }

    /**
     * Rebuilds rows from the booking's eligible passengers. Each row starts from the passenger's
     * stored insurance and a zero amount, and then the paid prices are copied in. Nothing happens
     * for an empty booking.
     */
    private fun setPassengersInsurances(booking: RBooking) {
        Timber.d("setPassengersInsurances()")

        if (booking.isEmpty) {
            return
        }

        val passengersInsurances = state.passengersInsurances

        // Keep the current list while any change is still waiting to be paid or refunded
        if (passengersInsurances.isNotEmpty() && !passengersInsurances.all { Money.from(it.priceToPay).isZero }) {
            return
        }

        // sortedBy on a Boolean puts adults (false) before infants (true) and keeps booking order
        // within each group.
        val passengers = booking.passengers
                .filter { isInsuranceEnabledForPassenger(it) }
                .sortedBy { it.isInfant }

        state.passengersInsurances = passengers.map {
            val id = it.id
            val passengerIcon = resources.getString(
                    if (it.isInfant) R.string.ic_child_friendly
                    else R.string.ic_passenger)
            val passengerName = it.getDisplayName(resources)
            // A passenger with no stored insurance starts as NONE.
            val oldInsurance = it.insurance ?: InsuranceType.NONE

            PassengersInsurance(id, passengerIcon, passengerName, oldInsurance, 0.0)
        }.toArrayList()

        setInsurancePaidPrices(booking.passengers)
    }

    /**
     * Insurance is hidden for a passenger when the feature config does not allow US passengers
     * and the passenger's nationality is in the list of unsupported insurance countries.
     */
    private fun isInsuranceEnabledForPassenger(passenger: RPassenger): Boolean {
        return featureConfig.isInsuranceEnabledForUsPassengers
                || passenger.nationality.isNullOrBlank()
                || passenger.nationality!!.lowercase(Locale.ROOT) !in resources.getStringArray(R.array.us_unsupported_insurance_countries)
    }

    /**
     * Reopens at most one sub-screen. For payment it builds fresh arguments from the current
     * summary.
     */
    private fun showVisibleViews() {
        Timber.d("showVisibleViews()")

        when {
            state.isEditInsuranceVisible ->
                requestShowEditInsurance()

            state.isInsuranceRefundVisible ->
                requestShowInsuranceRefund()

            state.isInsuranceUpdateVisible ->
                requestShowInsuranceUpdate()

            state.isInsurancePaymentVisible ->
                requestShowInsurancePayment(createInsurancePaymentArguments())
        }
    }

    /**
     * Refills the bound list from the rows, labelling each with its new insurance type. The
     * list-shown event is tracked on every refill, so each row change fires it again.
     */
    private fun setPassengersInsurancesView() {
        Timber.d("setPassengersInsurancesView()")

        val insurancePassengerList = state.insurancePassengerList
        insurancePassengerList.clear()

        for (model in state.passengersInsurances) {
            val passenger = InsurancePassenger(
                    model.passengerIcon,
                    model.passengerName,
                    getInsuranceName(model.newInsurance)
            )

            insurancePassengerList.add(passenger)
        }

        trackInsurancePassengerListShown()
    }

    /**
     * null gives no label. TRAVEL_PLUS and TRAVEL_BASIC get their variant names, and NONE and
     * NOT_SELECTED both fall through to the none label.
     */
    private fun getInsuranceName(insuranceType: InsuranceType?): String? {
        Timber.d("getInsuranceName(): insuranceType: %s", insuranceType)

        return when (insuranceType) {
            null -> null

            InsuranceType.TRAVEL_PLUS -> resources.getString(R.string.booking_passenger_insurance_variant_skygold)

            InsuranceType.TRAVEL_BASIC -> resources.getString(R.string.booking_passenger_insurance_variant_skysilver)

            else -> resources.getString(R.string.booking_passenger_insurance_variant_none)
        }
    }

    /**
     * Builds the flight header from the places and airlines caches, the booking and the
     * preferences timestamp, and puts it into State.
     */
    private fun setFlightInfo(booking: RBooking) {
        Timber.d("setFlightInfo()")

        val placesCache = this.placesCache
        val airlinesCache = this.airlinesCache
        val time = this.time

        val multiFlightPack = MultiFlightPack(placesCache, airlinesCache, booking, time)

        state.multiFlightPack.set(multiFlightPack)
    }

    /**
     * Pushes the summary to the view when one is attached, and hides the widget whenever the
     * summary is empty.
     */
    private fun setSummaryWidget(summaryInfo: SummaryInfo) {
        Timber.d("setSummaryInfo()")

        view?.setSummaryInfo(summaryInfo)

        state.isSummaryWidgetVisible.set(!summaryInfo.isEmpty)
    }

    /**
     * Applies the editor's choice to one row. Picking the type the row already has leaves the row
     * and its price unchanged and skips the refresh.
     */
    private fun updateInsurance(position: Int, insuranceType: InsuranceType, price: Double) {
        Timber.d("updateInsurance(): position: %s, insuranceType: %s, price: %s", position, insuranceType, price)

        val insurance = state.passengersInsurances[position]

        if (insurance.newInsurance != insuranceType) {
            insurance.newInsurance = insuranceType
            insurance.priceToPay = price

            notifyInsuranceChanged()
        }
    }

    private fun setLoading(isLoading: Boolean) {
        state.isLoading.set(isLoading)
    }

    /**
     * Hidden with empty text for an empty summary; otherwise visible with a save, payment or
     * refund label. isFree is tested first, so a zero total never reaches the sign comparisons.
     */
    private fun setProceedButton() {
        Timber.d("setProceedButton()")

        val summaryInfo = state.summaryInfo
        val totalPrice: Price = summaryInfo.totalPrice

        when {
            summaryInfo.isEmpty -> {
                setProceedButtonVisibility(false)
                setProceedButtonText(0)
            }

            totalPrice.isFree -> {
                setProceedButtonVisibility(true)
                setProceedButtonText(R.string.mobile_edit_insurance_save_changes)
            }

            totalPrice > Price.zero -> {
                setProceedButtonVisibility(true)
                setProceedButtonText(R.string.common_proceed_to_payment)
            }

            totalPrice < Price.zero -> {
                setProceedButtonVisibility(true)
                setProceedButtonText(R.string.refund_process_proceed)
            }
        }
    }


    /**
     * A resource id of 0 means no label and sets an empty string without any resource lookup.
     */
    private fun setProceedButtonText(@StringRes stringId: Int) {
        val text =
            if (stringId != 0) {
                resources.getString(stringId)
            } else {
                ""
            }

        state.proceedButtonText.set(text)
    }

    private fun setProceedButtonVisibility(isVisible: Boolean) {
        Timber.d("setProceedButtonVisibility(): isVisible: %s", isVisible)

        state.isProceedButtonVisible.set(isVisible)
    }

    private fun setSuccessIconVisibility(isVisible: Boolean) {
        Timber.d("setSuccessIconVisibility(): isVisible: %s", isVisible)

        state.isSuccessIconVisible.set(isVisible)
    }

    /**
     * Declared internal rather than private, so other code in the same module can toggle the
     * price-loading indicator.
     */
    internal fun setInsurancePriceLoading(isLoading: Boolean) {
        Timber.d("setInsurancePriceLoading(): %b", isLoading)

        state.isInsurancePriceLoading.set(isLoading)
    }

    /**
     * Refresh after a row changes: it rebuilds the list, summary, widget and button, and hides the
     * success icon left from an earlier save.
     */
    private fun notifyInsuranceChanged() {
        Timber.d("notifyInsuranceChanged()")

        setPassengersInsurancesView()

        state.summaryInfo = createSummaryInfo()

        setSummaryWidget(state.summaryInfo)
        setProceedButton()
        setSuccessIconVisibility(false)
    }

    /**
     * Copies each passenger's stored insurancePrice into the row with the same id. Passengers that
     * were filtered out have no row and are ignored.
     */
    private fun setInsurancePaidPrices(passengers: List<RPassenger>) {
        for (passenger in passengers) {
            val foundPassenger = state.passengersInsurances.find {
                passenger.id == it.passengerId
            }

            foundPassenger?.insurancePaidPrice = passenger.insurancePrice
        }
    }

    /**
     * Runs the Realm write on an io thread after a successful edit. A failure is only logged; the
     * screen keeps the state that updateView already settled.
     */
    private fun requestStoreData() {
        Timber.d("requestStoreData()")

        storeData()
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { Timber.d("requestStoreData(): stored") },
                        { throwable ->
                            Timber.e(throwable, "Unable to store data")
                        }
                )
                .storeDisposable(this)
    }

    /**
     * In one write transaction, sets each row's passenger to the row's new type and paid price. A
     * passenger not found by id is skipped. Callers run updateView first, so the paid price
     * written already includes the amount just charged or refunded.
     */
    private fun storeData(): Observable<Boolean> {
        return RWriteTransaction.create { realm ->
            Timber.d("storeData()")

            for (passengersInsurance in state.passengersInsurances) {
                val passenger = realmHelper.getPassengerById(realm, passengersInsurance.passengerId)

                if (passenger != null) {
                    passenger.insurance = passengersInsurance.newInsurance
                    passenger.insurancePrice = passengersInsurance.insurancePaidPrice
                }
            }

            true
        }
    }

    /**
     * Settles rows after a successful edit. The new type becomes the old type and the pending
     * amount is folded into the paid price, so the rebuilt summary has no changed rows and no
     * items. Example: paid 10.0 with -4.0 pending becomes paid 6.0 with 0.0 pending.
     */
    private fun updateView() {
        Timber.d("updateView()")

        state.passengersInsurances.forEach { insurance ->
            insurance.oldInsurance = insurance.newInsurance
            insurance.insurancePaidPrice = insurance.insurancePaidPrice + insurance.priceToPay
            insurance.priceToPay = 0.0
        }

        setPassengersInsurancesView()

        state.summaryInfo = createSummaryInfo()

        setSummaryWidget(state.summaryInfo)
        setSuccessIconVisibility(true)
        // The button is hidden directly rather than through setProceedButton, so its text stays
        // that of the last action.
        setProceedButtonVisibility(false)
    }

    /**
     * Sends the edit request for a refund. doOnSubscribe sits after subscribeOn, so the progress
     * state is set on the subscribing thread before the request moves to io. doFinally clears the
     * progress state after either outcome, and the results are handled on the main thread.
     */
    private fun requestRefund() {
        Timber.d("requestRefund()")

        extrasEngine.editInsurances(state.bookingId, userToken, simpleToken, createInsuranceEditParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onRefundSubscribe() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { onRefundFinally() }
                .subscribe(
                        { insuranceEditResponse -> onRefundNext(insuranceEditResponse) },
                        { throwable -> onRefundError(throwable) }
                )
                .storeDisposable(this)
    }

    /**
     * Lists only changed rows and sends NONE as a null type. A zero or positive total adds a card
     * payment block with the formatted amount; a negative total adds a refund amount instead. Both
     * amounts are converted from euro into the selected currency and carry its code. Example: a
     * total of 12.5 at a rate of 1 is sent as 12.50.
     */
    private fun createInsuranceEditParams(): InsuranceEditParams {
        Timber.d("createInsuranceEditParams()")

        val insurances: ArrayList<InsuranceInformation> = ArrayList()

        val changedInsurances = state.passengersInsurances
                .filter { it.newInsurance != it.oldInsurance }

        for (model in changedInsurances) {
            val insuranceType: InsuranceType? = if (model.newInsurance != InsuranceType.NONE) model.newInsurance else null

            insurances.add(InsuranceInformation(insuranceType, model.passengerId))
        }

        val insuranceEditParams = InsuranceEditParams()
        insuranceEditParams.insurances = insurances.toTypedArray()

        // A zero total still sends a payment block, with the amount 0.00.
        if (state.summaryInfo.totalPrice.isFree) {
            val price = formattedAsPrice(Price.zero)
            val paymentInformation = PaymentInformation(

                PaymentInformation.PaidByCard(
                    "",
                    InsuranceEditParams.Price(
                        price,
                        currencyHelper.selectedCurrencyCode
                    )
                )

            )
            insuranceEditParams.payment = paymentInformation
        }
        else {
            val price = formattedAsPrice(state.summaryInfo.totalPrice)

            if (state.summaryInfo.totalPrice > Price.zero) {
                val paymentInformation = PaymentInformation(
                    PaymentInformation.PaidByCard(
                        "",
                        InsuranceEditParams.Price(
                            price,
                            currencyHelper.selectedCurrencyCode
                        )
                    )
                )
                insuranceEditParams.payment = paymentInformation
            } else if (state.summaryInfo.totalPrice < Price.zero) {
                insuranceEditParams.refund =
                    InsuranceEditParams.Price(price, currencyHelper.selectedCurrencyCode)
            }
        }

        return insuranceEditParams
    }

    /**
     * Settles the rows before storing them, so Realm receives the settled values, then shows the
     * refund confirmation.
     */
    private fun onRefundNext(insuranceEditResponse: InsuranceEditResponse) {
        Timber.d("onRefundNext(): insuranceEditResponse: %s", insuranceEditResponse)

        updateView()
        requestStoreData()

        showPaymentAlert(title = 0, message = R.string.mobile_common_refund_successful)
    }

    private fun onRefundSubscribe() {
        Timber.d("onRefundSubscribe()")

        setPaymentRunning(true)
        setPaymentMessage(R.string.mobile_common_processing_refund)
    }

    /**
     * An id of 0 clears the message to null instead of looking up a resource.
     */
    private fun setPaymentMessage(@StringRes stringId: Int) {
        val text: String? =
                if (stringId != 0) {
                    resources.getString(stringId)
                } else {
                    null
                }

        state.paymentMessage.set(text)
    }

    private fun setPaymentRunning(isRunning: Boolean) {
        state.isPaymentRunning.set(isRunning)
    }

    private fun onRefundFinally() {
        Timber.d("onRefundFinally()")

        setPaymentRunning(false)
        setPaymentMessage(0)
    }

    /**
     * Known edit errors get their own alert from showAppropriateAlertIfNeeded. Any other error is
     * logged to crash reporting and shown as a server communication problem.
     */
    private fun onRefundError(throwable: Throwable) {
        Timber.e(throwable, "onRefundError()")

        if (showAppropriateAlertIfNeeded(throwable)) return

        crashlytics.log(throwable)

        showPaymentAlert(title = 0, message = R.string.mobile_server_communication_problem)
    }

    /**
     * Sends the same edit request as requestRefund, built by the same params builder; only the
     * progress text and the success message differ. The proceed path reaches it on a free total,
     * so the params carry a zero payment.
     */
    private fun requestInsuranceUpdate() {
        Timber.d("requestInsuranceUpdate()")

        extrasEngine.editInsurances(state.bookingId, userToken, simpleToken, createInsuranceEditParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onInsuranceUpdateSubscribe() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { onInsuranceUpdateFinally() }
                .subscribe(
                        { onInsuranceUpdateNext(it) },
                        { onInsuranceUpdateError(it) }
                )
                .storeDisposable(this)
    }

    private fun onInsuranceUpdateNext(insuranceEditResponse: InsuranceEditResponse) {
        Timber.d("onInsuranceUpdateNext(): insuranceEditResponse: %s", insuranceEditResponse)

        updateView()
        requestStoreData()

        showPaymentAlert(title = 0, message = R.string.mobile_common_update_successful)
    }

    private fun onInsuranceUpdateSubscribe() {
        Timber.d("onInsuranceUpdateSubscribe()")

        setPaymentRunning(true)
        setPaymentMessage(R.string.mobile_common_processing_update)
    }

    private fun onInsuranceUpdateFinally() {
        Timber.d("onInsuranceUpdateFinally()")

        setPaymentRunning(false)
        setPaymentMessage(0)
    }

    /**
     * Same error handling as onRefundError.
     */
    private fun onInsuranceUpdateError(throwable: Throwable) {
        Timber.e(throwable, "onInsuranceUpdateError()")

        if (showAppropriateAlertIfNeeded(throwable)) return

        crashlytics.log(throwable)

        showPaymentAlert(title = 0, message = R.string.mobile_server_communication_problem)
    }

    private fun onPaymentSubscribe() {
        Timber.d("onPaymentSubscribe()")

        setPaymentRunning(true)
        setPaymentMessage(R.string.common_processing_payment)
    }

    private fun onPaymentFinally() {
        Timber.d("onPaymentFinally()")

        setPaymentRunning(false)
        setPaymentMessage(0)
    }

    private fun onPaymentNext(insurancePaymentDetails: InsurancePaymentDetails) {
        Timber.d("onPaymentNext(): insurancePaymentDetails: %s", insurancePaymentDetails)

        trackInsurancePaymentSuccessful()
        updateView()
        requestStoreData()

        showPaymentAlert(title = 0, message = R.string.mobile_common_payment_successful)
    }

    private fun onPaymentError(throwable: Throwable) {
        Timber.e(throwable, "onPaymentError()")

        if (showAppropriateAlertIfNeeded(throwable)) {
            return
        }

        crashlytics.log(throwable)

        showPaymentAlert(title = 0, message = R.string.mobile_server_communication_problem)
    }

    /**
     * Returns true once it has shown an alert. The six forbidden and pending types each map to a
     * fixed title and text. The two wrapper types are handled only when the server sent a
     * non-blank errorDetail, which becomes the message with no title. Every other case returns
     * false, leaving the caller to show its generic alert.
     */
    private fun showAppropriateAlertIfNeeded(throwable: Throwable): Boolean {
        when (throwable) {
            is UpdateExtrasForbiddenException -> {
                showPaymentAlert(
                        R.string.mobile_edit_insurance_forbidden_title,
                        R.string.mobile_edit_insurance_forbidden_text
                )

                return true
            }
            is UpdateExtrasInsurancePendingException -> {
                showPaymentAlert(
                        R.string.mobile_edit_insurance_title_pending_payment,
                        R.string.mobile_edit_insurance_pending_payment
                )

                return true
            }
            is UpdateExtrasPendingPaymentException -> {
                showPaymentAlert(
                        R.string.mobile_pending_payment,
                        R.string.mobile_edit_insurance_pending_payment
                )

                return true
            }
            is InsuranceEditForbiddenException -> {
                showPaymentAlert(
                        R.string.mobile_edit_insurance_forbidden_title,
                        R.string.mobile_edit_insurance_forbidden_text
                )

                return true
            }
            is InsuranceEditChangePendingException -> {
                showPaymentAlert(
                        R.string.mobile_edit_insurance_title_pending_payment,
                        R.string.mobile_edit_insurance_pending_payment
                )

                return true
            }
            is InsuranceEditPendingPaymentException -> {
                showPaymentAlert(
                        R.string.mobile_pending_payment,
                        R.string.mobile_edit_insurance_pending_payment
                )

                return true
            }
            is InsuranceEditException -> {
                val errorDetail = throwable.insuranceEditResponse?.errorDetail

                if (errorDetail.isNullOrBlank().not()) {
                    showPaymentAlert(errorDetail!!)

                    return true
                }
            }
            is InsuranceConfirmException -> {
                val errorDetail = throwable.insurancePaymentDetails?.errorDetail

                if (errorDetail.isNullOrBlank().not()) {
                    showPaymentAlert(errorDetail!!)

                    return true
                }
            }
        }

        return false
    }

    private fun showGeneralPaymentAlert() {
        Timber.d("showGeneralPaymentAlert()")

        dialogs.showGeneralPaymentErrorAlert()
    }

    private fun showPaymentMethodErrorAlert() {
        Timber.d("showPaymentMethodErrorAlert()")

        dialogs.showPaymentErrorAlert()
    }

    /**
     * A 0 title or message is passed on as null instead of being looked up.
     */
    private fun showPaymentAlert(@StringRes title: Int, @StringRes message: Int) {
        Timber.d("showPaymentAlert()")

        dialogs.showPaymentAlert(
            if (title != 0) resources.getString(title) else null,
            if (message != 0) resources.getString(message) else null
        )
    }

    private fun showPaymentAlert(message: String) {
        Timber.d("showPaymentAlert(): message: %s", message)

        dialogs.showPaymentAlert(null, message)
    }

    /**
     * Opens the editor, then listens to its resultSubject. Each result hides the editor, and a
     * completed result is also applied to the clicked row.
     */
    private fun requestShowEditInsurance() {
        Timber.d("requestShowEditInsurance()")

        showEditInsurance(createEditInsuranceArguments())
                .flatMap { viewModel -> waitForEditInsurance(viewModel) }
                .subscribe(
                        { Timber.d("requestShowEditInsuranceNext(): %b", it) },
                        { Timber.e(it, "requestShowEditInsuranceError()") }
                )
                .storeDisposable(this)
    }

    /**
     * Builds the editor input for the row at clickedPosition, finding its passenger in booking_ by
     * id; that passenger must be present. It passes the old type in the passenger data, the row's
     * current new type as the preselection, both offer prices and the amount already paid.
     */
    private fun createEditInsuranceArguments(): EditInsuranceViewModel.Arguments {
        Timber.d("createEditInsuranceArguments()")

        val passengersInsurance = state.passengersInsurances[state.clickedPosition]

        val passenger = booking_.passengers
                .find { it.id == passengersInsurance.passengerId }!!

        val arguments = EditInsuranceViewModel.Arguments()

        with (arguments) {
            passengerData = PassengerData(
                    passenger.id,
                    passenger.isInfant,
                    passenger.getDisplayName(resources),
                    passenger.getFormattedBirthday(unitsHelper),
                    passengersInsurance.oldInsurance)
            newInsuranceType.set(passengersInsurance.newInsurance)
            travelBasicPrice = state.travelBasicPrice.toDouble()
            travelPlusPrice = state.travelPlusPrice.toDouble()
            paidPrice = passengersInsurance.insurancePaidPrice
        }

        return arguments
    }

    /**
     * Sets the flag before showing, so onStart can reopen the editor. Requires an attached view.
     */
    private fun showEditInsurance(arguments: EditInsuranceViewModel.Arguments): Observable<EditInsuranceViewModel> {
        Timber.d("showEditInsurance(): arguments: %s", arguments)

        state.isEditInsuranceVisible = true

        return view!!.showEditInsurance(arguments)
    }

    /**
     * defer reads resultSubject only at subscription time, once the editor's view model exists.
     */
    private fun waitForEditInsurance(viewModel: EditInsuranceViewModel?): Observable<Boolean> {
        return Observable.defer { viewModel!!.resultSubject }
                .doOnSubscribe { Timber.d("onWaitForEditInsuranceSubscribe()") }
                .doOnNext { isCompleted -> onWaitForEditInsuranceNext(viewModel!!, isCompleted) }
    }

    /**
     * Any result hides the editor and clears its flag. Only a completed result is tracked and
     * applied, using the editor's type and price.
     */
    private fun onWaitForEditInsuranceNext(viewModel: EditInsuranceViewModel, isCompleted: Boolean) {
        Timber.d("onWaitForEditInsuranceNext(): isCompleted: %b", isCompleted)

        view?.hideEditInsurance()

        state.isEditInsuranceVisible = false

        if (isCompleted.not()) return

        val insuranceType = viewModel.insuranceType

        trackInsurancePassengerChangeInsurance(insuranceType)

        updateInsurance(state.clickedPosition, insuranceType, viewModel.price)
    }

    private fun createInsuranceRefundArguments() = InsuranceRefundViewModel.Arguments(
            state.bookingId
    )

    /**
     * Refund confirmation: a completed result sends the refund request, and a cancelled one only
     * closes the sub-screen.
     */
    private fun requestShowInsuranceRefund() {
        Timber.d("requestShowInsuranceRefund()")

        showInsuranceRefund(createInsuranceRefundArguments())
                .flatMap { viewModel -> waitForInsuranceRefund(viewModel) }
                .subscribe(
                        { Timber.d("requestShowInsuranceRefundNext(): %b", it) },
                        { Timber.e(it, "requestShowInsuranceRefundError()") }
                )
                .storeDisposable(this)
    }

    private fun showInsuranceRefund(arguments: InsuranceRefundViewModel.Arguments): Observable<InsuranceRefundViewModel> {
        Timber.d("showInsuranceRefund()")

        state.isInsuranceRefundVisible = true

        return view!!.showInsuranceRefund(arguments)
    }

    private fun waitForInsuranceRefund(viewModel: InsuranceRefundViewModel?): Observable<Boolean> {
        return Observable.defer { viewModel!!.resultSubject }
                .doOnSubscribe { Timber.d("onWaitForInsuranceRefundSubscribe()") }
                .doOnNext { onWaitForInsuranceRefundNext(it) }
    }

    private fun onWaitForInsuranceRefundNext(isCompleted: Boolean) {
        Timber.d("onWaitForInsuranceRefundNext(): isCompleted: %b", isCompleted)

        view?.hideInsuranceRefund()

        state.isInsuranceRefundVisible = false

        if (isCompleted.not()) return

        requestRefund()
    }

    private fun createInsuranceUpdateArguments() = InsuranceUpdateViewModel.Arguments(
            state.bookingId
    )

    /**
     * Save confirmation: a completed result sends the update request, and a cancelled one only
     * closes the sub-screen.
     */
    private fun requestShowInsuranceUpdate() {
        Timber.d("requestShowInsuranceUpdate()")

        showInsuranceUpdate(createInsuranceUpdateArguments())
                .flatMap { viewModel -> waitForInsuranceUpdate(viewModel) }
                .subscribe(
                        { Timber.d("requestShowInsuranceUpdateNext(): %b", it) },
                        { Timber.e(it, "requestShowInsuranceUpdateError()") }
                )
                .storeDisposable(this)
    }

    private fun showInsuranceUpdate(arguments: InsuranceUpdateViewModel.Arguments): Observable<InsuranceUpdateViewModel> {
        Timber.d("showInsuranceUpdate()")

        state.isInsuranceUpdateVisible = true

        return view!!.showInsuranceUpdate(arguments)
    }

    private fun waitForInsuranceUpdate(viewModel: InsuranceUpdateViewModel?): Observable<Boolean> {
        return Observable.defer { viewModel!!.resultSubject }
                .doOnSubscribe { Timber.d("onWaitForInsuranceUpdateSubscribe()") }
                .doOnNext { onWaitForInsuranceUpdateNext(it) }
    }

    private fun onWaitForInsuranceUpdateNext(isCompleted: Boolean) {
        Timber.d("onWaitForInsuranceUpdateNext(): isCompleted: %b", isCompleted)

        view?.hideInsuranceUpdate()

        state.isInsuranceUpdateVisible = false

        if (isCompleted.not()) return

        requestInsuranceUpdate()
    }

    /**
     * Unlike refund and save, no request is sent from this class after the payment sub-screen; a
     * completed result is only tracked.
     */
    private fun requestShowInsurancePayment(arguments: InsurancePaymentViewModel.Arguments) {
        Timber.d("requestShowInsurancePayment(): arguments: %s", arguments)

        showInsurancePayment(arguments)
                .flatMap { waitForInsurancePayment(it) }
                .subscribe(
                        { Timber.d("requestShowInsurancePaymentNext(): %b", it) },
                        {
                            Timber.e(it, "requestShowInsurancePaymentError()")
                        }
                )
                .storeDisposable(this)
    }

    /**
     * Passes the booking id, a copy of the current summary and the booking's flight ids.
     */
    private fun createInsurancePaymentArguments(): InsurancePaymentViewModel.Arguments {
        Timber.d("createInsurancePaymentArguments()")

        return InsurancePaymentViewModel.Arguments(
                state.bookingId,
                state.summaryInfo.copy(),
                flightIds)
    }

    private fun showInsurancePayment(arguments: InsurancePaymentViewModel.Arguments): Observable<InsurancePaymentViewModel> {
        Timber.d("showInsurancePayment(): arguments: %s", arguments)

        state.isInsurancePaymentVisible = true

        return view!!.showInsurancePayment(arguments)
    }

    /**
     * Empty while the booking is the placeholder; otherwise each flight's id in booking order.
     */
    private val flightIds: Array<String>
        get() {
            Timber.d("getFlightIds()")

            if (booking_.isEmpty) {
                return arrayOf()
            }

            val flights = booking_.flights

            return flights.map { it.flightId }.toTypedArray()
        }

    private fun waitForInsurancePayment(viewModel: InsurancePaymentViewModel): Observable<Boolean> {
        return Observable.defer { viewModel.resultSubject }
                .doOnSubscribe { Timber.d("onWaitForInsurancePaymentSubscribe()") }
                .doOnNext { onWaitForInsurancePaymentNext(it) }
    }

    /**
     * On any result it rebuilds the summary from the rows and closes the sub-screen and the
     * keyboard. The rows are not settled here, and a completed result only adds a tracking event.
     */
    private fun onWaitForInsurancePaymentNext(isCompleted: Boolean) {
        Timber.d("onWaitForInsurancePaymentNext(): isCompleted: %s", isCompleted)

        state.summaryInfo = createSummaryInfo()

        setSummaryWidget(state.summaryInfo)

        view?.hideInsurancePayment()
        view?.hideKeyboard()

        state.isInsurancePaymentVisible = false

        if (isCompleted.not()) return

        trackInsurancePaymentConfirmed()
    }

    /**
     * Groups changed rows by new type into none, basic and plus buckets, counting rows and summing
     * what each has to pay. NOT_SELECTED rows land in no bucket. Each non-empty bucket becomes one
     * line item, in that order. Example: two rows moved to basic at 12.0 each and one to none at
     * -8.0 give none x1 -8.0, basic x2 24.0 and a total of 16.0.
     */
    private fun createSummaryInfo(): SummaryInfo {
        Timber.d("createSummaryInfo()")

        val changedInsurances = state.passengersInsurances
                .filter { it.newInsurance != it.oldInsurance }

        // Index 0 is none, 1 is basic and 2 is plus, in both arrays.
        val itemCount: IntArray = intArrayOf(0, 0, 0)
        val itemPrices: DoubleArray = doubleArrayOf(0.0, 0.0, 0.0)

        for (it in changedInsurances) {
            when (it.newInsurance) {
                InsuranceType.NONE -> {
                    ++itemCount[0]
                    itemPrices[0] += it.priceToPay
                }

                InsuranceType.TRAVEL_BASIC -> {
                    ++itemCount[1]
                    itemPrices[1] += it.priceToPay
                }

                InsuranceType.TRAVEL_PLUS -> {
                    ++itemCount[2]
                    itemPrices[2] += it.priceToPay
                }

                InsuranceType.NOT_SELECTED -> Unit
            }
        }

        val items = arrayListOf<Item>()

        if (itemCount[0] > 0) {
            val item = Item()

            with(item) {
                count = itemCount[0]
                description = resources.getString(R.string.booking_passenger_insurance_variant_none)
                price = itemPrices[0]
            }

            items.add(item)
        }

        if (itemCount[1] != 0) {
            val item = Item()

            with(item) {
                count = itemCount[1]
                description = resources.getString(R.string.booking_passenger_insurance_variant_skysilver)
                price = itemPrices[1]
            }

            items.add(item)
        }

        if (itemCount[2] != 0) {
            val item = Item()

            with(item) {
                count = itemCount[2]
                description = resources.getString(R.string.booking_passenger_insurance_variant_skygold)
                price = itemPrices[2]
            }

            items.add(item)
        }

        val totalPrice: Double = itemPrices[0] + itemPrices[1] + itemPrices[2]

        // A total that rounds to zero is shown without a minus sign
        val checkedTotalPrice: Double = if (Money.from(totalPrice).isZero) {
           abs(totalPrice)
        } else {
            totalPrice
        }

        val summaryInfo = SummaryInfo(
            items = items.toTypedArray(),
            totalPriceDescription = resources.getString(R.string.booking_global_total_price),
            totalPriceUnclipped = checkedTotalPrice,
            showCancellationTermsText = false
        )

        // totalPrice is derived from the unclipped total through Money. It is the value the
        // proceed button and the edit params compare against zero.
        summaryInfo.totalPrice = Price.from(Money.from(summaryInfo.totalPriceUnclipped))

        return summaryInfo
    }

    private fun trackInsurancePassengerListShown() {
        insuranceEventTracker.onInsurancePassengerListShown(state)
    }

    private fun trackInsurancePassengerChangeInsurance(insuranceType: InsuranceType) {
        insuranceEventTracker.onInsurancePassengerChangeInsurance(state, insuranceType)
    }

    private fun trackInsuranceSubmitButtonPressed() {
        insuranceEventTracker.onInsuranceSubmitButtonPressed(state)
    }

    private fun trackInsurancePaymentConfirmed() {
        insuranceEventTracker.onInsurancePaymentConfirmed(state)
    }

    private fun trackInsurancePaymentSuccessful() {
        insuranceEventTracker.onInsurancePaymentSuccessful(state.bookingId)
    }

    private fun trackInsuranceLeft() {
        insuranceEventTracker.onInsuranceLeft(state.bookingId)
    }

    private fun trackAppError(@StringRes messageRes: Int) {
        eventHelper.trackAppError(messageRes)
    }

    /**
     * Converts the euro total into the selected currency and formats it with two decimals under
     * Locale.ROOT, so the decimal separator is a dot whatever the device locale. Example: 3.456
     * becomes 3.46.
     */
    private fun formattedAsPrice(price: Price): String {
        return String.format(
                Locale.ROOT,
                "%.2f",
                currencyHelper.convertEuroToSelected(price.total)
        )
    }
}
