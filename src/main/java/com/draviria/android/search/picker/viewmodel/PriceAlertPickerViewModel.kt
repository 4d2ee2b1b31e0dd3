/*
 * Lets the user turn the given travel params and euro price into a price alert (a watchdog) and
 * finishes with a Result saying whether it was created. A create click goes straight to
 * createWatchdog when logged in; otherwise it opens login and sets State.afterLogin. When
 * subscribers are next registered with that flag set, the login user stream resumes creation.
 * createWatchdog builds a WatchdogForm from state, sends it through WatchdogEngine, drives the
 * loading button and reports tracking events before completing via onSave.
 */
package com.draviria.android.search.picker.viewmodel

import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.search.picker.IPriceAlertPickerView
import com.draviria.android.search.tracking.SearchEventTracker
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelresults.model.TravelParamsFactory
import com.draviria.android.search.travelresults.tracking.TravelResultsEventTracker
import com.draviria.android.search.viewmodel.BasePickerViewModel
import com.draviria.android.search.watchdog.engine.WatchdogEngine
import com.draviria.android.search.watchdog.model.WatchdogForm
import com.draviria.android.search.watchdog.network.BeSearchFormConverter
import com.draviria.mobile.util.model.JsonObject
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RPlace
import com.evtevia.skypicker.realm.RUser
import com.evtevia.skypicker.realm.RWatchdog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import org.koin.core.component.inject
import timber.log.Timber

class PriceAlertPickerViewModel : BasePickerViewModel<IPriceAlertPickerView, PriceAlertPickerViewModel.Result,
		PriceAlertPickerViewModel.Arguments, PriceAlertPickerViewModel.State>() {

	private val currencyHelper by inject<ICurrencyHelper>()
	private val eventTracker by inject<TravelResultsEventTracker>()
	private val initEngine by inject<InitEngine>()
	private val localesHelper by inject<LocalesHelper>()
	private val loginEngine by inject<LoginEngine>()
	private val resources by inject<ResourcesHelper>()
	private val unitsHelper by inject<UnitsHelper>()
	private val watchdogEngine by inject<WatchdogEngine>()
	private val searchEventTracker by inject<SearchEventTracker>()
	/**
	 * Resolved from the activity scope on every access through ActivityInjectProperty, unlike the
	 * Koin-injected fields above.
	 */
	private val navigationHelper by ActivityInjectProperty(this)
	/**
	 * Lazy, so initEngine.nearestPlace is read when the first form is built, not when the view
	 * model is constructed.
	 */
	private val beSearchFormConverter by lazy {
		BeSearchFormConverter(localesHelper, currencyHelper, unitsHelper, initEngine.nearestPlace)
	}

	/**
	 * Fallback when no arguments are supplied: default params around an empty place and a price of
	 * 0.0.
	 */
	override fun createDefaultArguments() =
			Arguments(TravelParamsFactory.createDefaultTravelParams(RPlace.getEmptyInstance()), 0.0)

	override fun createDefaultState(arguments: Arguments) = State(arguments)

	fun onCreatePriceAlertClick() {
		Timber.d("onCreatePriceAlertClick()")
		when {
			loginEngine.isLoggedIn -> createWatchdog()
			else -> showLogin()
		}
	}

	fun onCancelClick() {
		Timber.d("onCancelClick()")
		onClose()
	}

	override fun registerSubscribers() {
		super.registerSubscribers()

		// Continue creating the price alert once the user has logged in
		if (state.afterLogin) {
			loginEngine.userSubject
					.subscribe(this::onUserSubjectNext, this::onUserSubjectError)
					.storeDisposable(this)
		}
	}

	override fun onSave() = complete(Result(true))

	override fun onClose() = complete(Result(false))

	private fun showLogin() {
		navigationHelper.showUserLogin(Source.PRICE_ALERTS_SEARCH)
		// Persisted in state so the resumed flow can be recognised when subscribers are registered
		// again.
		state.afterLogin = true
	}

	private fun onUserSubjectNext(user: RUser) {
		Timber.d("onUserSubjectNext()")

		// Emissions for a logged-out or empty user are ignored, so creation starts only once a
		// real login arrives.
		if (user.isLoggedIn && !user.isEmpty) {
			createWatchdog()
		}
	}

	private fun onUserSubjectError(throwable: Throwable) = Timber.e(throwable, "onUserSubjectError()")

	private fun createWatchdog() {
		// The outer subscribeOn(main) makes doOnSubscribe show the loader on the main thread. The
		// inner subscribeOn(io) moves the engine call to io, and observeOn delivers the result and
		// doFinally back on main.
		createWatchdog(createWatchdogForm())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally { view?.setLoadingButton(false) }
				.subscribeOn(Schedulers.io())
				.doOnSubscribe { view?.setLoadingButton(true) }
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onWatchDogSuccess, this::onWatchDogError)
				.storeDisposable(this)
		// Tracked as soon as the request is started, before any response, whatever its outcome.
		searchEventTracker.trackSearchAddToPriceAlertsConfirmed()
	}

	private fun createWatchdogForm() = with(state) {
		val userToken = loginEngine.token
		// State keeps the price in euros; it is converted to the selected currency and narrowed to
		// Float for the form.
		val price = currencyHelper.convertEuroToSelected(this.price).toFloat()
		val appID = localesHelper.flightsApiLocaleCode
		// The locale code is prefixed with a slash, e.g. a code "en" gives "/en".
		val partnerse = "/$appID"
		val currencyCode = currencyHelper.selectedCurrencyCode.uppercase(Locale.getDefault())
		val email = loginEngine.email
		val searchForms = beSearchFormConverter.fromTravelParams(travelParams)
		// Arguments are positional, so their order must match the WatchdogForm constructor.
		WatchdogForm(userToken, "v3", price, partnerse, "kiwicom", searchForms, appID, currencyCode, email)
	}

	private fun createWatchdog(watchdog: WatchdogForm): Single<List<RWatchdog>> {
		Timber.d("createWatchdog(): watchdog: %s", watchdog)
		return watchdogEngine.createWatchdog(watchdog)
	}

	private fun onWatchDogError(throwable: Throwable) {
		Timber.e(throwable, "onWatchDogError():")
		// This path only logs and tracks; it does not call complete, so the picker stays open.
		searchEventTracker.trackSearchSavedToPriceAlerts(resources.getString(R.string.value_error), "response is not success")
	}

	private fun onWatchDogSuccess(watchdog: List<RWatchdog>) {
		Timber.d("onWatchDogSuccess()")
		// An empty list is tracked as an error, yet onSave still runs below, completing with
		// Result(true).
		if (watchdog.isEmpty()) {
			searchEventTracker.trackSearchSavedToPriceAlerts(resources.getString(R.string.value_error), "response is empty")
		} else {
			watchdogEngine.downloadWatchdogsAndPrices()
			searchEventTracker.trackSearchSavedToPriceAlerts(resources.getString(R.string.value_ok), null)
			// Reads arguments rather than state; they hold the same values because State copies
			// them.
			eventTracker.trackFirebaseAddToWishList(arguments.travelParams, arguments.price)
		}

		onSave()
	}

	open class Arguments(val travelParams: TravelParams, val price: Double) : PersistentData()

	/**
	 * Carries the arguments' values plus the afterLogin flag used to resume after login.
	 */
	class State(travelParams: TravelParams, price: Double) : Arguments(travelParams, price) {

		var afterLogin: Boolean = false

		constructor(arguments: Arguments) : this(arguments.travelParams, arguments.price)

	}

	open class Result(val isPriceAlertCreated: Boolean = false) : JsonObject() {

		/**
		 * Always false, so a Result is never treated as empty.
		 */
		fun isEmpty() = false

		companion object
	}

}
