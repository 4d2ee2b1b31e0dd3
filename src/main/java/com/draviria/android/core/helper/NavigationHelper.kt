/*
 * Turns navigation requests from screens into Android intents and starts them from one
 * AppCompatActivity held by the helper. Most methods either pack a view-model Arguments object
 * into an Intent with putArguments or get a ready Intent from a navigation contract that Koin
 * resolves at call time. The Intent is then started in one of four ways: a plain startActivity,
 * startActivityForResult with a fixed request code, an ActivityResultLauncher, or
 * startActivityForResult on a Fragment or Activity passed as IView. The affiliate web screens
 * share one path: each public show...WebView method builds a URL and an array of URL patterns,
 * then calls one of two private showAffilsWebView overloads, chosen by whether it has an IView
 * with a request code or a launcher. Intents for outside apps are checked with resolveActivity
 * first, and a long toast appears when no app can take them.
 */
package com.draviria.android.core.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.draviria.android.account.activity.AccountContainerActivity
import com.draviria.android.app.App
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.extension.toMap
import com.draviria.android.architecture.extension.putArguments
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.nested.IView
import com.draviria.android.bagdalf.activity.BagdalfContainerActivity
import com.draviria.android.bagdalf.viewmodel.BagdalfViewModel
import com.draviria.android.billingdetails.activity.BillingDetailsActivity
import com.draviria.android.booking.activity.StepsActivity
import com.draviria.android.booking.activity.StepsSummaryActivity
import com.draviria.android.booking.activity.thankyoupage.ThankYouPageActivity
import com.draviria.android.booking.model.bookflight.FlightPrice
import com.draviria.android.booking.model.logic.steps.PassengersArgumentsFactory
import com.draviria.android.booking.viewmodel.steps.container.StepsViewModel
import com.draviria.android.booking.viewmodel.steps.summary.StepsSummaryViewModel
import com.draviria.android.booking.viewmodel.thankyou.ThankYouPageViewModel
import com.draviria.android.core.helper.EventHelper.AffilProvider
import com.draviria.android.core.helper.EventHelper.AffilStep
import com.draviria.android.core.helper.EventHelper.AffilType
import com.draviria.android.creditcardmanagement.activity.CreditCardManagementContainerActivity
import com.draviria.android.creditcardmanagement.viewmodel.CreditCardManagementContainerViewModel
import com.draviria.android.exploredestination.domain.helper.BrilabexHelper
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.login.impl.ui.LoginActivity
import com.draviria.android.feature.login.impl.ui.LoginActivityViewModel
import com.draviria.android.feature.login.impl.ui.LoginWrapperViewModel
import com.draviria.android.feature.splash.api.navigation.ISplashNavContracts
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour
import com.draviria.android.helpdesk.activity.HelpdeskMessagesContainerActivity
import com.draviria.android.helpdesk.viewmodel.HelpdeskMessagesContainerViewModel
import com.draviria.android.hotels.ui.activity.HotelsContainerActivity
import com.draviria.android.hotels.ui.activity.HotelsContainerViewModel
import com.draviria.android.managemybooking.activity.passport.PassportContainerActivity
import com.draviria.android.managemybooking.activity.pkpass.PkPassActivity
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel.Detail
import com.draviria.android.managemybooking.viewmodel.PassportViewModel
import com.draviria.android.managemybooking.viewmodel.passport.PassportContainerViewModel
import com.draviria.android.managemybooking.viewmodel.pkpass.PkPassViewModel
import com.draviria.android.referfriend.activity.ReferFriendActivity
import com.draviria.android.referfriend.activity.ReferFriendContactsActivity
import com.draviria.android.referfriend.activity.ReferFriendListActivity
import com.draviria.android.savedtravelers.activity.SavedTravelersContainerActivity
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersContainerViewModel
import com.draviria.android.search.cars.activity.CarsResultsActivity
import com.draviria.android.search.cars.model.CarsSearchParams
import com.draviria.android.search.cars.viewmodel.CarsResultsContainerViewModel
import com.draviria.android.search.cars.viewmodel.CarsResultsViewModel
import com.draviria.android.search.hotel.viewmodel.HotelViewModel
import com.draviria.android.search.rooms.viewmodel.RoomsSearchParams
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.SortType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.feature.search.results.api.navigation.INativeResultsNavContracts
import com.draviria.android.search.travelresults.toNativeResultsArguments
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.android.search.travelresults.model.TravelParamsFactory
import com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel
import com.draviria.android.shared.ui.view.extension.startActivity as startActivityWith
import com.draviria.android.tabnavigation.activity.TabNavigationActivity
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel
import com.draviria.android.webview.activity.WebViewActivity
import com.draviria.android.webview.viewmodel.WebViewPage
import com.draviria.android.webview.viewmodel.WebViewViewModel
import com.draviria.android.webview_affils.activity.AffilsWebActivity
import com.draviria.android.webview_affils.viewmodel.AffilsWebViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.activity.AffilsMapContainerActivity
import com.evtevia.skypicker.activity.insurance.InsuranceActivity
import com.evtevia.skypicker.activity.insurance.InsuranceTermsActivity
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.startActivity
import com.evtevia.skypicker.extension.startActivityForResult
import com.evtevia.skypicker.helper.ToastHelper
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.CarRentalWebParameterFromBooking
import com.evtevia.skypicker.realm.RPassenger
import com.evtevia.skypicker.realm.RPlace
import com.evtevia.skypicker.realm.RRoute
import com.evtevia.skypicker.utils.urlbuilder.CarRentalSearchTabUrlBuilder
import com.evtevia.skypicker.utils.urlbuilder.CarRentalsUrlBuilder
import com.evtevia.skypicker.utils.urlbuilder.CollinsonsUrlBuilder
import com.evtevia.skypicker.utils.urlbuilder.ParkCloudUrlBuilder
import com.evtevia.skypicker.utils.urlbuilder.RidewaysUrlBuilder
import com.evtevia.skypicker.viewmodel.affils.AffilsMapContainerViewModel
import com.evtevia.skypicker.viewmodel.affils.AffilsMapViewModel
import com.evtevia.skypicker.viewmodel.insurance.InsuranceViewModel

import java.io.File
import java.util.ArrayList
import java.util.Locale

import org.koin.java.KoinJavaComponent

import timber.log.Timber

/**
 * Each intent here is built and started with the held activity as context. So results from its own
 * startActivityForResult calls return to that activity's onActivityResult, and its finish() ends
 * the restart flows. The locale, currency and units helpers are passed into the URL builders,
 * resources supplies the web screen titles, and placesCache and initEngine turn place ids into
 * places for searches.
 */
class NavigationHelper(
    private val activity: AppCompatActivity,
    private val resources: ResourcesHelper,
    private val localesHelper: LocalesHelper,
    private val currencyHelper: ICurrencyHelper,
    private val unitsHelper: UnitsHelper,
    private val featureConfig: FeatureConfig,
    private val brilabexHelper: BrilabexHelper,
    private val placesCache: PlacesCache,
    private val initEngine: InitEngine,
    private val passengersArgumentsFactory: PassengersArgumentsFactory
) : Helper() {

    /**
     * Relaunches the app so that it comes back to this same activity class, keeping the current
     * arguments and flags.
     */
    fun restartApplication() {
        Timber.d("restartApplication()")

        // A null intent or null extras gives an empty map, and a null intent gives flag value 0,
        // so the relaunch still works without the original intent data.
        val arguments = activity.intent?.extras?.toMap() ?: emptyMap()
        val flags = activity.intent?.flags ?: 0

        restartApplication(ActivityNavigable(activity.javaClass, arguments, flags = flags))
    }

    /**
     * Silences the lint warning about an unused return value for calls made in this method.
     */
    @SuppressLint("CheckResult")
    fun restartApplication(activityNavigable: ActivityNavigable) {
        // The steps run in a fixed order. The engine is invalidated first, then the currency is
        // reselected if the app is initialized, then the SDK setup runs, then the splash starts
        // with the target screen, and the current activity finishes last.
        Timber.d("restartApplication(): activityNavigable: %s", activityNavigable)

        initEngine.invalidate()
        // The currency is reselected only after App.instance reports it is initialized. Before
        // that point this step is skipped and the rest of the restart still runs.
        if (App.instance.isInitialized) {
            // The stored choice, which may be "AUTOMATIC", is resolved again (e.g. for a changed locale).
            currencyHelper.selectCurrency(KoinJavaComponent.get<PreferencesHelper>(PreferencesHelper::class.java).selectedCurrencyCode, ICurrencyHelper.SetBy.APP)
        }
        // Runs again on every restart, after invalidation, so the SDK setup follows the fresh init
        // state.
        brilabexHelper.initializeSdk()

        // The splash is started before finish(), so the next screen is already requested when this
        // one closes.
        showSplash(activityNavigable)
        activity.finish()
    }

    /**
     * Replaces the current activity with a new instance of the same runtime class. The new
     * instance gets only newArguments; the old extras and flags are not copied over.
     */
    fun restartActivity(newArguments: Bundle) {
        Timber.d("restartActivity(): activity: %s, newArguments: %s", activity, newArguments)

        // finish() only schedules the close, so the startActivity call below still runs from this
        // activity.
        activity.finish()

        // activity::class.java is the runtime class, so a subclass restarts as itself and not as
        // AppCompatActivity.
        val intent = Intent(activity, activity::class.java)
            .apply { putExtras(newArguments) }

        activity.startActivity(intent)
    }

    /**
     * The splash intent wraps the navigable, which describes the screen to open after the splash.
     */
    fun showSplash(navigable: ActivityNavigable) {
        Timber.d("showSplash(): navigable: %s", navigable)

        activity.startActivity(
            KoinJavaComponent.get<ISplashNavContracts>(ISplashNavContracts::class.java).createSplash(navigable)
        )
    }

    /**
     * Opens the tab host on the profile tab, where the running settings live.
     */
    fun showSettingsActivity() {
        Timber.d("showSettingsActivity()")

        // The old preferences screen is a second copy: the running settings open from the profile tab.
        activity.startActivity(
            KoinJavaComponent.get<ITabNavigationContracts>(ITabNavigationContracts::class.java)
                .createTabNavigationScreen(TabNavigationArguments(TargetScreen.PROFILE))
        )
    }

    /**
     * Picks the notification settings intent by API level. The newest branch is tried first, so
     * exactly one branch sets the action.
     */
    fun showNotificationsSettingsActivity() {
        Timber.d("showNotificationsSettingsActivity()")

        activity.startActivity(Intent().apply {
            when {
                // On API 26 and above, the documented action and the EXTRA_APP_PACKAGE extra are
                // used.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                }
                // On API 21 to 25 the constant does not exist, so the same action is given as a
                // literal string. The package name and uid are passed in the extra keys the system
                // settings app reads on those versions.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra("app_package", activity.packageName)
                    putExtra("app_uid", activity.applicationInfo.uid)
                }
                else -> {
                    // Below API 21, the app's general details page is opened instead, addressed by
                    // a package: URI built from this app's package name.
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    addCategory(Intent.CATEGORY_DEFAULT)
                    data = Uri.parse("package:" + activity.packageName)
                }
            }
        })
    }

    /**
     * Maps the logging Source to the tracking Source by constant name. Enum valueOf throws
     * IllegalArgumentException when the name is missing, so every Source passed here must have a
     * same-named constant in the tracking enum.
     */
    fun showUserLogin(source: Source) {
        activity.startActivityWith(
            LoginActivity::class.java,
            LoginActivityViewModel.Arguments(LoginWrapperViewModel.Arguments(
                com.draviria.android.feature.tracking.event.model.common.Source.valueOf(source.name)))
        )
    }

    /**
     * Turns the view-model arguments into the results feature's own arguments and starts the
     * screen from the contract's intent.
     */
    fun showTravelResults(arguments: TravelResultsViewModel.Arguments) {
        Timber.d("showTravelResults()")

        // The running results screen (feature/search/results); the old one is its second copy.
        activity.startActivity(
            KoinJavaComponent.get<INativeResultsNavContracts>(INativeResultsNavContracts::class.java)
                .createResultsIntent(arguments.toNativeResultsArguments())
        )
        // overridePendingTransition applies to the activity start just before it, so it must
        // follow startActivity directly. no_anim_faster keeps the current screen still while the
        // new one animates in.
        activity.overridePendingTransition(R.anim.slide_in_down_faster, R.anim.no_anim_faster)
    }

    /**
     * Starts a one-way search, sorted by cheapest, from the city of the nearest place to the city
     * of placeId.
     */
    fun showTravelResults(placeId: String) {
        val source = Source.SEARCH_TRIPS_BUTTON

        // show current location as departure and selected place as destination

        val departureCode = placesCache.getCityPlaceById(initEngine.nearestPlace.cityId)
        val arrivalCode = placesCache.getCityPlaceById(placeId)
        // Both lookups must succeed. If either city is missing from the cache, nothing opens and
        // only an error is logged.
        if (departureCode != null && arrivalCode != null) {
            val params = TravelParamsFactory.createTravelParams(
                departureCode,
                arrivalCode,
                SearchType.ONE_WAY,
                SortType.CHEAPEST
            )
            // The search is tagged with the SEARCH_TRIPS_BUTTON source chosen above.
            showTravelResults(TravelResultsViewModel.Arguments(source, params, false))
        } else {
            Timber.e("onSearchTripsButtonClick(): destination or nearest city is null")
        }
    }

    /**
     * Starts the tab host activity directly with the caller's arguments and no transition
     * animation.
     */
    fun showCarsFormFragment(arguments: TabNavigationViewModel.Arguments) {
        activity.startActivity(TabNavigationActivity::class.java, arguments)
    }

    /**
     * Wraps the results arguments in the container's Arguments, because CarsResultsActivity
     * expects the container view model's arguments.
     */
    fun showCarsResults(arguments: CarsResultsViewModel.Arguments) {
        Timber.d("showCarsResults()")

        activity.startActivity(
            CarsResultsActivity::class.java,
            CarsResultsContainerViewModel.Arguments(arguments)
        )
        activity.overridePendingTransition(R.anim.slide_in_down_faster, R.anim.no_anim_faster)
    }

    /**
     * Like showSettingsActivity, this lands on the profile tab of the tab host.
     */
    fun showMessages() {
        Timber.d("showMessages()")

        // The old inbox is a second copy: the running inbox opens from the profile tab.
        activity.startActivity(
            KoinJavaComponent.get<ITabNavigationContracts>(ITabNavigationContracts::class.java)
                .createTabNavigationScreen(TabNavigationArguments(TargetScreen.PROFILE))
        )
    }

    /**
     * Uses TabNavigationViewModel.TargetScreen, not the feature module's TargetScreen. The
     * activity is started directly rather than through ITabNavigationContracts.
     */
    fun showWatchdogs() {
        Timber.d("showWatchdogs()")

        val targetScreen = TabNavigationViewModel.TargetScreen.WATCHDOG
        activity.startActivity(
            TabNavigationActivity::class.java,
            TabNavigationViewModel.Arguments(targetScreen)
        )
    }

    /**
     * Builds the booking steps arguments from the search and the chosen itinerary, then opens the
     * steps screen with the slide transition.
     */
    fun showBooking(
        travelItinerary: TravelItinerary,
        travelParams: TravelParams,
        searchSessionId: String,
        withInsurance: Boolean,
        withBags: Boolean
    ) {
        Timber.d("showBookFlight()")

        // book activity
        val args = passengersArgumentsFactory.from(travelParams)
        // A null booking token becomes an empty string. The accepted price is the provider or
        // fallback price from the private price helper, widened to Double, together with the
        // passenger count.
        val arguments = StepsViewModel.Arguments(
            passengersArguments = args,
            searchType = travelParams.searchType.value,
            searchSessionId = searchSessionId,
            addBagsBannerAvailable = withInsurance,
            addBagsBannerApplied = withBags,
            bookingToken = travelItinerary.bookingToken.orEmpty(),
            acceptedPrice = FlightPrice(
                getKiwiPrice(travelItinerary).toDouble(),
                travelParams.passengersCount
            ),
            travelItinerary = travelItinerary
        )
        activity.startActivity(StepsActivity::class.java, arguments)

        activity.overridePendingTransition(R.anim.slide_in_down_faster, R.anim.no_anim_faster)
    }

    /**
     * Request code 391 comes back in this activity's onActivityResult, so the code there must
     * match this value.
     */
    fun showBookingSummary(arguments: StepsSummaryViewModel.Arguments) {
        activity.startActivityForResult(StepsSummaryActivity::class.java, arguments, 391)
        activity.overridePendingTransition(R.anim.slide_in_down_faster, R.anim.no_anim_faster)
    }

    fun showInsuranceTerms() {
        Timber.d("showInsuranceTerms()")

        activity.startActivity(InsuranceTermsActivity::class.java)
    }

    /**
     * Opens the thank-you page. It carries nested hotel arguments so the page can offer
     * accommodation for the booked trip.
     */
    fun showSuccess(
        bookingId: Int,
        authToken: String,
        timestamp: Long?,
        destinationCode: String,
        arrivalTime: Long?,
        returnTime: Long?,
        passengersBirthdays: List<Long>,
        style: HotelViewModel.Style,
        isChangeable: Boolean,
    ) {
        Timber.d("showSuccess()")

        // The birthdays are copied into a new ArrayList, so the arguments hold their own list and
        // do not share the caller's List instance. arrivalTime and returnTime may stay null.
        val hotelArguments = HotelViewModel.Arguments(bookingId, destinationCode, style).apply {
            this.arrivalTime = arrivalTime
            this.returnTime = returnTime
            this.passengersBirthdays = ArrayList(passengersBirthdays)
        }
        val intent = Intent(activity, ThankYouPageActivity::class.java).apply {
            putArguments(
                ThankYouPageViewModel.Arguments(
                    hotelArguments,
                    bookingId,
                    authToken,
                    destinationCode,
                    timestamp ?: 0L,
                    isChangeable
                )
            )
        }
        activity.startActivity(intent)
    }

    /**
     * Without a passenger id, the passport screen gets arguments for the whole booking.
     * showPassportDetail opens the same container with one passenger chosen.
     */
    fun showPassport(bookingId: Int) {
        Timber.d("showPassport(): bookingId: %s", bookingId)

        val intent = Intent(activity, PassportContainerActivity::class.java).apply {
            putArguments(PassportContainerViewModel.Arguments(PassportViewModel.Arguments(bookingId)))
        }
        activity.startActivity(intent)
    }

    fun showPassportDetail(bookingId: Int, passengerId: Int) {
        Timber.d("showPassportDetail(): bookingId: %d, passengerId: %d", bookingId, passengerId)

        val arguments = PassportContainerViewModel.Arguments(PassportViewModel.Arguments(bookingId, passengerId))
        val intent = Intent(activity, PassportContainerActivity::class.java).apply {
            putArguments(arguments)
        }
        activity.startActivity(intent)
    }

    /**
     * The pass arguments are ordered differently from this method's parameters: booking id, file
     * path, pass id, pass URL, segment id, segment status, then passenger id last. Keep that order
     * when changing either signature.
     */
    fun showPkPass(
        filePath: String,
        bookId: Int,
        boardingPassId: String,
        boardingPassUrl: String,
        passengerId: Int,
        segmentId: Int,
        segmentStatus: String
    ) {
        Timber.d("showPkPass()")

        val arguments = PkPassViewModel.Arguments(bookId, filePath, boardingPassId, boardingPassUrl, segmentId, segmentStatus, passengerId)

        // Request code 310 is delivered to this activity's onActivityResult when the pass screen
        // closes.
        activity.startActivityForResult(PkPassActivity::class.java, arguments, 310)
    }

    /**
     * Opens a local PDF in an outside viewer app. Nothing opens if no content URI can be made, and
     * a toast appears if no app handles PDFs.
     */
    fun showTicketInPdfViewer(filePath: String) {
        Timber.d("showTicketInPdfViewer(): filePath: %s", filePath)

        val pdfIntent = Intent(Intent.ACTION_VIEW)
        // FLAG_ACTIVITY_CLEAR_TOP replaces every earlier flag on this intent. Flags set later are
        // added with addFlags.
        pdfIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP


        val pdfFile = File(filePath)
        val path: Uri
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                // The authority string must match the FileProvider declared in the manifest.
                // getUriForFile throws IllegalArgumentException for a file outside that provider's
                // configured paths.
                path = FileProvider.getUriForFile(
                    activity,
                    "com.skypicker.main.provider",
                    pdfFile
                )
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "Unable to create URI for file $pdfFile.")
                // The method returns here after logging, so the viewer is never started with a
                // missing URI.
                return
            }

            // Gives the receiving app temporary read access to the content URI. Without it, the
            // viewer could not open the file.
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            path = Uri.fromFile(pdfFile)
        }

        // The explicit MIME type lets the resolver find PDF viewers even though the URI has no
        // file extension it can read.
        pdfIntent.setDataAndType(path, "application/pdf")
        if (pdfIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(pdfIntent)
        } else {
            ToastHelper.regular(R.string.android_format_no_app_available, Toast.LENGTH_LONG)
        }
    }

    fun showInsurance(bookingId: Int, source: Source) {
        Timber.d("showInsurance(): bookingId: %s, source: %s", bookingId, source)

        activity.startActivity(
            InsuranceActivity::class.java,
            InsuranceViewModel.Arguments().apply {
                this.source = source
                this.bookingId = bookingId
            }
        )
    }

    /**
     * With a launcher, the hotels result goes to that launcher's callback. Without one, the screen
     * is started plainly and returns no result.
     */
    fun showHotels(parameters: RoomsSearchParams, launcher: ActivityResultLauncher<Intent>? = null) {
        Timber.d("showHotels(): parameters: %s", parameters)
        if (launcher != null) {
            launch(
                launcher,
                HotelsContainerActivity::class.java,
                HotelsContainerViewModel.Arguments(parameters)
            )
        } else {
            activity.startActivity(
                HotelsContainerActivity::class.java,
                HotelsContainerViewModel.Arguments(parameters)
            )
        }
    }

    fun showAccount() {
        Timber.d("showAccount()")

        activity.startActivity(AccountContainerActivity::class.java)
    }

    fun showReferFriend() {
        Timber.d("showReferFriend()")

        activity.startActivity(ReferFriendActivity::class.java)
    }

    fun showReferFriendList() {
        Timber.d("showReferFriendList()")

        activity.startActivity(ReferFriendListActivity::class.java)
    }

    fun showReferFriendContacts() {
        Timber.d("showReferFriendContacts()")

        activity.startActivity(ReferFriendContactsActivity::class.java)
    }

    /**
     * The source goes into the container arguments so the opened screen knows where it was reached
     * from. The saved travelers and helpdesk methods below follow the same pattern.
     */
    fun showPaymentMethods(source: Source) {
        Timber.d("showPaymentMethods()")

        val intent = Intent(activity, CreditCardManagementContainerActivity::class.java)
        intent.putArguments(CreditCardManagementContainerViewModel.Arguments(source))
        activity.startActivity(intent)
    }

    fun showSavedTravelers(source: Source) {
        Timber.d("showSavedTravelers()")

        val intent = Intent(activity, SavedTravelersContainerActivity::class.java)
        intent.putArguments(SavedTravelersContainerViewModel.Arguments(source))
        activity.startActivity(intent)
    }

    /**
     * bookingId defaults to null, so the helpdesk screen can be opened without a booking.
     */
    fun showHelpdeskMessages(source: Source, bookingId: Int? = null) {
        Timber.d("showHelpdeskMessages()")

        val intent = Intent(activity, HelpdeskMessagesContainerActivity::class.java)
        intent.putArguments(HelpdeskMessagesContainerViewModel.Arguments(source, bookingId))
        activity.startActivity(intent)
    }

    fun showSavedBillingDetails() {
        Timber.d("showSavedBillingDetails()")

        activity.startActivity(Intent(activity, BillingDetailsActivity::class.java))
    }

    /**
     * Always goes through the caller's launcher, so the picked result arrives at the launcher's
     * callback. The map arguments take title, description, subtitle, start time and mode in that
     * order.
     */
    fun showAffilsMap(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        pickerMode: AffilsMapViewModel.Mode,
        affilStart: Long,
        affilTitle: String?,
        affilDescription: String?,
        affilSubtitle: String?
    ) {
        Timber.d("showAffilsMap()")

        launch(activityResultLauncher, AffilsMapContainerActivity::class.java, AffilsMapContainerViewModel.Arguments(
            AffilsMapViewModel.Arguments(affilTitle, affilDescription, affilSubtitle, affilStart, pickerMode)
        ))
    }

    /**
     * Builds the lounge URL for the airport and opens the affiliate web screen for a result,
     * through the IView's startActivityForResult with requestCode.
     */
    fun showCollinsonsWebView(
        view: IView?,
        requestCode: Int,
        source: Source,
        relevantId: String?,
        retainWebHistory: Boolean,
        iataCode: String,
        timestamp: Long
    ) {
        Timber.d("showCollinsonsWebView()")

        val affilType = AffilType.LOUNGE
        val affilProvider = AffilProvider.COLLINSONS
        val affilTitle = resources.getString(R.string.mobile_affil_lounges_header)
        // buildUrl() is force-unwrapped, so a null URL from the builder throws
        // NullPointerException before any screen opens. The other builder calls below work the
        // same way, except the search-tab car rental builder.
        val affilUrl = CollinsonsUrlBuilder(timestamp).apply {
            airport(iataCode)
        }.buildUrl()!!

        showAffilsWebView(
            view,
            requestCode,
            affilType,
            affilProvider,
            null,
            source,
            affilTitle,
            affilUrl,
            arrayOf<String>(".*(loungepass[.]com)/index[.]cfm\\?fuseaction=findyourlounge[.]paymentConfirmation.*"),
            relevantId,
            retainWebHistory,
            null
        )
    }

    /**
     * Same lounge URL and patterns as the IView overload, but the result is delivered through the
     * launcher.
     */
    fun showCollinsonsWebView(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        source: Source,
        relevantId: String?,
        retainWebHistory: Boolean,
        iataCode: String,
        timestamp: Long
    ) {
        Timber.d("showCollinsonsWebView()")

        val affilType = AffilType.LOUNGE
        val affilProvider = AffilProvider.COLLINSONS
        val affilTitle = resources.getString(R.string.mobile_affil_lounges_header)
        val affilUrl = CollinsonsUrlBuilder(timestamp).apply {
            airport(iataCode)
        }.buildUrl()!!

        showAffilsWebView(
            activityResultLauncher,
            affilType,
            affilProvider,
            null,
            source,
            affilTitle,
            affilUrl,
            arrayOf<String>(".*(loungepass[.]com)/index[.]cfm\\?fuseaction=findyourlounge[.]paymentConfirmation.*"),
            relevantId,
            retainWebHistory,
            null
        )
    }

    /**
     * The relevant id is the flight id of the route, or null when no route is given. With a null
     * launcher, showToursWebView starts the web screen without a result.
     */
    fun showTours(source: Source, tour: ExploreDestinationTour, route: RRoute?) {
        val title = tour.tour.title
        val url = tour.url
        val relevantId = route?.flight?.flightId
        val supplier = tour.supplier

        showToursWebView(null, source, title, url, relevantId, supplier)
    }

    fun showToursWebView(
        activityResultLauncher: ActivityResultLauncher<Intent>?,
        source: Source,
        title: String,
        url: String,
        relevantId: String?,
        supplier: String
    ) {
        Timber.d("showToursWebView()")

        val affilType = AffilType.TOURS_AND_ACTIVITIES
        // The supplier is uppercased with Locale.ROOT, so device locales with special case rules,
        // such as Turkish dotted and dotless i, do not change the comparison. A match with the
        // first provider constant's name selects it. Any other supplier, including an empty one,
        // maps to the second tours provider.
        val affilProvider = if (supplier.uppercase(Locale.ROOT) == AffilProvider.VIATOR.toString()) AffilProvider.VIATOR else AffilProvider.GET_YOUR_GUIDE

        showAffilsWebView(
            activityResultLauncher,
            affilType,
            affilProvider,
            null,
            source,
            title,
            url,
            arrayOf<String>(
                ".*(viator[.]com).*(booking/ordersummary/[a-zA-Z0-9:]+).*",
                ".*(viator[.]com).*(checkoutOrderSummary).*(voucherKey=[a-zA-Z0-9:]+).*"
            ),
            relevantId,
            false,
            null
        )
    }

    /**
     * Unlike the other web views, this one passes no provider but passes an AffilStep. Its last
     * argument, attach, is the pick-up time.
     */
    fun showRidewaysWebView(
        activityResultLauncher: ActivityResultLauncher<Intent>?,
        type: AffilType,
        step: AffilStep,
        source: Source,
        relevantId: String?,
        pickUpAddress: String,
        pickUpTime: Long,
        dropOffAddress: String,
        dropOffTime: Long?
    ) {
        Timber.d("showRidewaysWebView()")

        val affilType = type
        val affilTitle = resources.getString(R.string.mobile_affil_transportation_header)
        // dropOffTime may be null, for example for a one-way transfer. The builder takes the
        // locale, currency and units helpers to shape the URL.
        val affilUrl = RidewaysUrlBuilder(
            localesHelper,
            currencyHelper,
            unitsHelper,
            pickUpAddress,
            dropOffAddress,
            pickUpTime,
            dropOffTime
        ).apply {
            utm_campaign("mobileapp_landingpage")
        }.buildUrl()!!

        showAffilsWebView(
            activityResultLauncher,
            affilType,
            null,
            step,
            source,
            affilTitle,
            affilUrl,
            arrayOf<String>(".*(rideways[.]com).*(confirmation).*"),
            relevantId,
            false,
            pickUpTime
        )
    }

    /**
     * The booking id becomes the campaign value. A null id gives an empty string, so the campaign
     * call always gets a String.
     */
    fun showParkCloudWebView(
        view: IView?,
        requestCode: Int,
        source: Source,
        airportIata: String,
        timestamp: Long,
        bookingId: Int?
    ) {
        Timber.d("showParkCloudWebView()")

        val affilUrl = ParkCloudUrlBuilder(localesHelper, timestamp).apply {
            iataCode(airportIata)
            utmMedium("Mobile_ExAir")
            utmCampaign(bookingId?.toString() ?: "")
        }.buildUrl()!!

        showAffilsWebView(
            view,
            requestCode,
            AffilType.PARKING_AIRPORT,
            null,
            null,
            source,
            resources.getString(R.string.mobile_affil_parking_header),
            affilUrl,
            arrayOf<String>("parkcloud[.]com/book/checkout/apsconfirmation[.]aspx"),
            null,
            false,
            null
        )
    }

    /**
     * The URL is built from the drop-off and optional pick-up routes rather than from an airport
     * code. The drop-off route's flight id is passed as the relevant id.
     */
    fun showParkCloudWebView(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        source: Source,
        dropOffRoute: RRoute,
        pickUpRoute: RRoute?,
        timestamp: Long,
        bookingId: String
    ) {
        Timber.d("showParkCloudWebView()")

        val affilUrl = ParkCloudUrlBuilder(localesHelper, dropOffRoute, pickUpRoute, timestamp, unitsHelper).apply {
            utmMedium("Mobile_MMB")
            utmCampaign(bookingId)
        }.buildUrl()!!

        showAffilsWebView(
            activityResultLauncher,
            AffilType.PARKING_AIRPORT,
            null,
            null,
            source,
            resources.getString(R.string.mobile_affil_parking_header),
            affilUrl,
            arrayOf<String>("parkcloud[.]com/book/checkout/apsconfirmation[.]aspx"),
            dropOffRoute.flight.flightId,
            false,
            null
        )
    }

    /**
     * Like the first ParkCloud overload, but the booking id is already a String and the caller
     * supplies the relevant id.
     */
    fun showParkCloudWebView(
        view: IView?,
        requestCode: Int,
        source: Source,
        relevantId: String?,
        iata: String,
        timestamp: Long,
        bookingId: String
    ) {
        Timber.d("showParkCloudWebView()")

        val affilUrl = ParkCloudUrlBuilder(localesHelper, timestamp).apply {
            utmMedium("Mobile_ExAir")
            utmCampaign(bookingId)
            iataCode(iata)
        }.buildUrl()!!

        showAffilsWebView(
            view,
            requestCode,
            AffilType.PARKING_AIRPORT,
            null,
            null,
            source,
            resources.getString(R.string.mobile_affil_parking_header),
            affilUrl,
            arrayOf<String>("parkcloud[.]com/book/checkout/apsconfirmation[.]aspx"),
            relevantId,
            false,
            null
        )
    }

    /**
     * This builder's URL is not force-unwrapped, unlike the others. The source is always SEARCH
     * here, whatever screen calls it.
     */
    fun showCarRentalWebViewSearchTab(
        view: IView?,
        requestCode: Int,
        carsSearchParams: CarsSearchParams,
        carType: Int,
        relevantId: String?
    ) {
        Timber.d("showCarRentalWebViewSearchTab(): carsSearchParams: %s", carsSearchParams)

        val affilUrl = CarRentalSearchTabUrlBuilder(carsSearchParams, localesHelper, "mobile_search_android", carType).buildUrl()

        showAffilsWebView(
            view,
            requestCode,
            AffilType.CAR_RENTAL,
            null,
            null,
            Source.SEARCH,
            resources.getString(R.string.mobile_landing_page_car_rental_action),
            affilUrl,
            arrayOf<String>(".*(secure[.]rentalcars[.]com).*(ConfirmationDetails).*"),
            relevantId,
            false,
            null
        )
    }

    /**
     * Builds the car rental URL from booking data. The passenger may be null and carType may be
     * null; both are handed to the URL builder as they are.
     */
    fun showCarRentalWebViewWithBooking(
        view: IView?,
        requestCode: Int,
        source: Source,
        passenger: RPassenger?,
        departureTime: Long,
        adplat: String,
        carBookingParam: CarRentalWebParameterFromBooking,
        carType: Int?,
        relevantId: String?
    ) {
        Timber.d("showCarRentalWebViewWithBooking()")

        val affilType = AffilType.CAR_RENTAL
        val affilTitle = resources.getString(R.string.mobile_landing_page_car_rental_action)
        val affilUrl = CarRentalsUrlBuilder(localesHelper, currencyHelper, unitsHelper,
            adplat, passenger, departureTime, carBookingParam, carType).buildUrl()!!

        showAffilsWebView(
            view,
            requestCode,
            affilType,
            null,
            null,
            source,
            affilTitle,
            affilUrl,
            arrayOf<String>(".*(secure[.]rentalcars[.]com).*(ConfirmationDetails).*"),
            relevantId,
            false,
            null
        )
    }

    /**
     * Same URL and patterns as the IView overload. A null launcher falls back to a plain start
     * with no result.
     */
    fun showCarRentalWebViewWithBooking(
        activityResultLauncher: ActivityResultLauncher<Intent>?,
        source: Source,
        passenger: RPassenger?,
        departureTime: Long,
        adplat: String,
        carBookingParam: CarRentalWebParameterFromBooking,
        carType: Int?,
        relevantId: String?
    ) {
        Timber.d("showCarRentalWebViewWithBooking()")

        val affilType = AffilType.CAR_RENTAL
        val affilTitle = resources.getString(R.string.mobile_landing_page_car_rental_action)
        val affilUrl = CarRentalsUrlBuilder(localesHelper, currencyHelper, unitsHelper,
            adplat, passenger, departureTime, carBookingParam, carType).buildUrl()!!

        showAffilsWebView(
            activityResultLauncher,
            affilType,
            null,
            null,
            source,
            affilTitle,
            affilUrl,
            arrayOf<String>(".*(secure[.]rentalcars[.]com).*(ConfirmationDetails).*"),
            relevantId,
            false,
            null
        )
    }


    /**
     * Builds a car rental URL around one place. An unknown placeId gives the empty RPlace from
     * getPlaceFromPlaceId rather than null.
     */
    fun showCarRentalWebView(
        view: IView?,
        requestCode: Int,
        source: Source,
        placeId: String,
        adplat: String,
        carType: Int?,
        relevantId: String?
    ) {
        Timber.d("showCarRentalWebView(): source: %s, placeId: %s", source, placeId)

        val affilType = AffilType.CAR_RENTAL
        val affilTitle = resources.getString(R.string.mobile_landing_page_maw_action_no_booking_car_ride)
        val affilUrl = CarRentalsUrlBuilder(localesHelper, currencyHelper, unitsHelper, adplat,
            getPlaceFromPlaceId(placeId), carType).buildUrl()!!

        showAffilsWebView(
            view,
            requestCode,
            affilType,
            null,
            null,
            source,
            affilTitle,
            affilUrl,
            arrayOf<String>(".*(secure[.]rentalcars[.]com).*(ConfirmationDetails).*"),
            relevantId,
            false,
            null
        )
    }

    /**
     * Launcher or plain-start form of showCarRentalWebView. This overload does not log its call.
     */
    fun showCarRentalWebView(
        activityResultLauncher: ActivityResultLauncher<Intent>?,
        source: Source,
        placeId: String,
        adplat: String,
        carType: Int?,
        relevantId: String?
    ) {
        val affilType = AffilType.CAR_RENTAL
        val affilTitle = resources.getString(R.string.mobile_landing_page_maw_action_no_booking_car_ride)
        val affilUrl = CarRentalsUrlBuilder(localesHelper, currencyHelper, unitsHelper, adplat,
            getPlaceFromPlaceId(placeId), carType).buildUrl()!!

        showAffilsWebView(
            activityResultLauncher,
            affilType,
            null,
            null,
            source,
            affilTitle,
            affilUrl,
            arrayOf<String>(".*(secure[.]rentalcars[.]com).*(ConfirmationDetails).*"),
            relevantId,
            false,
            null
        )
    }

    /**
     * Opens a caller-given hotel URL as is; only the title and the confirmation pattern are added
     * here.
     */
    fun showHotelsWebViewWithBooking(view: IView?, requestCode: Int, source: Source, url: String, relevantId: String) {
        Timber.d("showHotelsWebViewWithBooking()")

        val affilType = AffilType.HOTEL
        val affilTitle = resources.getString(R.string.mobile_affil_accomodation_header)
        val affilUrl = url

        showAffilsWebView(
            view,
            requestCode,
            affilType,
            null,
            null,
            source,
            affilTitle,
            affilUrl,
            arrayOf<String>(".*(secure[.]booking[.]com).*(confirm).*"),
            relevantId,
            false,
            null
        )
    }

    /**
     * Always a plain start with no result, a SEARCH source and no relevant id.
     */
    fun showHotelPaymentWebView(url: String) {
        Timber.d("showHotelPaymentWebView()")

        val affilType = AffilType.HOTEL
        val affilTitle = resources.getString(R.string.mobile_affil_accomodation_header)
        val affilUrl = url

        showAffilsWebView(
            null,
            affilType,
            null,
            null,
            Source.SEARCH,
            affilTitle,
            affilUrl,
            arrayOf<String>(".*(secure[.]booking[.]com).*(confirm).*"),
            null,
            false,
            null
        )
    }

    fun showPrivacyPolicyWebView() {
        Timber.d("showPrivacyPolicyWebView()")

        // Only the exact code "en-US" picks the US page. Any other code, such as "en-GB" or "en",
        // falls back to PRIVACY_EN.
        val privacyPageType = when (localesHelper.localeCode) {
            "en-US" -> WebViewPage.PRIVACY_US
            else -> WebViewPage.PRIVACY_EN
        }

        showWebView(privacyPageType)
    }

    /**
     * All three showWebView overloads add FLAG_ACTIVITY_NEW_TASK to the WebViewActivity intent.
     */
    fun showWebView(page: WebViewPage) {
        Timber.d("showWebView()")

        val intent = Intent(activity, WebViewActivity::class.java).apply {
            putArguments(WebViewViewModel.Arguments(page))
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /**
     * The url is optional. When null, the arguments carry only the page and the url stays null.
     */
    fun showWebView(page: WebViewPage, url: String?) {
        Timber.d("showWebView(): page: %s, url: %s", page, url)

        val intent = Intent(activity, WebViewActivity::class.java).apply {
            putArguments(WebViewViewModel.Arguments(page, url = url))
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /**
     * A caller-given title and URL always use the CUSTOM page type.
     */
    fun showWebView(title: String, url: String) {
        Timber.d("showWebView()")

        val intent = Intent(activity, WebViewActivity::class.java).apply {
            putArguments(WebViewViewModel.Arguments(WebViewPage.CUSTOM, title, url))
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /**
     * Uri.parse does not validate the string. A malformed URL either matches no app and shows the
     * browser toast, or goes to whichever app claims it.
     */
    fun showUrlInBrowser(url: String) {
        Timber.d("showUrlInBrowser()")

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            ToastHelper.regular(R.string.mobile_explore_destination_web_browser_not_available, Toast.LENGTH_LONG)
        }
    }

    /**
     * ACTION_DIAL only fills in the dialer and does not place the call, so no call permission is
     * needed. The number goes into the tel: URI without changes.
     */
    fun showPhoneNumberInDialer(phoneNumber: String) {
        Timber.d("showPhoneNumberInDialer()")

        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            ToastHelper.regular(R.string.mobile_explore_destination_calls_not_available, Toast.LENGTH_LONG)
        }
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the choice to apps that handle email addresses.
     */
    fun showEmailClient(emailAddress: String) {
        Timber.d("showEmailClient()")

        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$emailAddress")
        intent.putExtra(Intent.EXTRA_EMAIL, emailAddress)

        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent)
        } else {
            ToastHelper.regular(R.string.mobile_explore_destination_email_client_not_available, Toast.LENGTH_LONG)
        }
    }

    /**
     * The geo:0,0?q=lat,lng(label) form shows a pin at the given coordinates with the name as its
     * label. For example, 1.5f, 2.25f and name X give geo:0,0?q=1.500000,2.250000(X).
     */
    fun showLocationInMaps(placeLat: Float, placeLng: Float, name: String) {
        Timber.d("showLocationInMaps()")

        val intent = Intent(Intent.ACTION_VIEW)
        // geo URIs need a dot as decimal separator whatever the device locale is
        val url = String.format(Locale.US, "geo:0,0?q=%f,%f(%s)", placeLat, placeLng, name)
        intent.data = Uri.parse(url)

        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            ToastHelper.regular(R.string.mobile_explore_destination_map_client_not_available, Toast.LENGTH_LONG)
        }
    }

    /**
     * Convenience form with no deep link. It always passes a non-null auth token.
     */
    fun showManageMyBookingDetail(authToken: String, bookingId: Int, source: Source) {
        showManageMyBookingDetail(authToken, bookingId, null, source)
    }

    /**
     * Opens a booking's detail inside the tab host, with an optional deep link into one part of
     * it.
     */
    fun showManageMyBookingDetail(authToken: String?, bookingId: Int, deepLink: Detail?, source: Source) {
        Timber.d("showManageMyBookingDetail(): bookingId: %s, deepLink: %s", bookingId, deepLink)

        val args = ManageMyBookingDetailViewModel.Arguments().apply {
            this.bookingId = bookingId
            this.deepLink = deepLink
            this.source = source
            // The token is set only when given, so a null token keeps the default that Arguments()
            // starts with.
            if (authToken != null) {
                this.authToken = authToken
            }
        }

        // The detail opens in the running tab host (feature/tabnavigation), as the running detail.
        activity.startActivity(
            KoinJavaComponent.get<ITabNavigationContracts>(ITabNavigationContracts::class.java)
                .createTabNavigationScreen(TabNavigationArguments(TargetScreen.MMB_DETAIL, args.toMmbDetailArguments()))
        )
    }

    /**
     * Opens the bag screen with the allowed bag constraints. bookingId defaults to null when there
     * is no booking.
     */
    fun showBagdalf(bagConstraints: List<Int>, bookingId: Int? = null) {
        Timber.d("showBagdalf()")

        activity.startActivity(
            BagdalfContainerActivity::class.java,
            BagdalfViewModel.Arguments(bagConstraints, bookingId)
        )
    }

    /**
     * Takes the price of the first provider whose code matches the fixed code, ignoring case. If
     * no provider matches, or that provider's price is null, it falls back to the itinerary price
     * without bags, passing the cabin-bags feature flag to getPriceWithoutBags.
     */
    private fun getKiwiPrice(itinerary: TravelItinerary): Float {
        val provider = itinerary.providers.firstOrNull { it.code.equals("kiwi", true) }
        return provider?.price ?: itinerary.getPriceWithoutBags(featureConfig.isCabinBagsInSearchEnabled)
    }

    /**
     * Never returns null: a cache miss gives RPlace.getEmptyInstance(), so the car rental URL
     * builders always receive a place.
     */
    private fun getPlaceFromPlaceId(placeId: String): RPlace {
        return placesCache.getPlaceById(placeId) ?: RPlace.getEmptyInstance()
    }

    /**
     * Starts the affiliate web screen for a result through the given view. The result returns to
     * that view's onActivityResult under requestCode.
     */
    private fun showAffilsWebView(
        view: IView?,
        requestCode: Int,
        affilType: AffilType,
        affilProvider: AffilProvider?,
        affilStep: AffilStep?,
        source: Source,
        affilTitle: String,
        affilUrl: String,
        urlPatternsForInterception: Array<String>,
        relevantId: String?,
        retainWebHistory: Boolean,
        attach: Long?
    ) {
        Timber.d("showAffilsWebView(): url: %s", affilUrl)

        val intent = prepareAffilsWebViewIntent(
            activity,
            affilType,
            affilProvider,
            affilStep,
            source,
            affilTitle,
            affilUrl,
            urlPatternsForInterception,
            relevantId,
            retainWebHistory,
            attach
        )
        // Fragment.startActivityForResult routes the result to the fragment, not to its host
        // activity. If view is null or is neither a Fragment nor an Activity, nothing starts and
        // nothing is logged beyond the line above.
        if (view is Fragment) {
            view.startActivityForResult(intent, requestCode)
        } else if (view is Activity) {
            view.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Launcher form. It builds the same Arguments as prepareAffilsWebViewIntent, so a new field
     * must be added in both places.
     */
    private fun showAffilsWebView(
        activityResultLauncher: ActivityResultLauncher<Intent>?,
        affilType: AffilType,
        affilProvider: AffilProvider?,
        affilStep: AffilStep?,
        source: Source,
        affilTitle: String,
        affilUrl: String,
        urlPatternsForInterception: Array<String>,
        relevantId: String?,
        retainWebHistory: Boolean,
        attach: Long?
    ) {
        Timber.d("showAffilsWebView(): url: %s", affilUrl)

        val args = AffilsWebViewModel.Arguments(
            source,
            affilUrl,
            affilType,
            affilProvider,
            affilStep,
            affilTitle,
            urlPatternsForInterception,
            relevantId,
            retainWebHistory,
            attach
        )
        // A launcher gets the result through its callback. Without one, the web screen starts from
        // the held activity and returns no result.
        if (activityResultLauncher != null) {
            launch(activityResultLauncher, AffilsWebActivity::class.java, args)
        } else {
            val intent = Intent(activity, AffilsWebActivity::class.java)
            intent.putArguments(args)
            activity.startActivity(intent)
        }
    }

    /**
     * Takes the context to build the Intent with. The IView overload passes the held activity,
     * while the Fragment or Activity from the view starts it.
     */
    private fun prepareAffilsWebViewIntent(
        context: Context,
        affilType: AffilType,
        affilProvider: AffilProvider?,
        affilStep: AffilStep?,
        source: Source,
        affilTitle: String,
        affilUrl: String,
        urlPatternsForInterception: Array<String>,
        relevantId: String?,
        retainWebHistory: Boolean,
        attach: Long?
    ): Intent {
        val args = AffilsWebViewModel.Arguments(
            source,
            affilUrl,
            affilType,
            affilProvider,
            affilStep,
            affilTitle,
            urlPatternsForInterception,
            relevantId,
            retainWebHistory,
            attach
        )
        return Intent(context, AffilsWebActivity::class.java)
            .apply { putArguments(args) }
    }

    /**
     * Builds an explicit intent for clazz from the held activity and stores the arguments as
     * PersistentData. The launcher then starts it, so the result goes to whatever callback the
     * launcher was registered with.
     */
    private fun <TActivity, TArguments : PersistentData> launch(
        launcher: ActivityResultLauncher<Intent>,
        clazz: Class<TActivity>,
        viewModelArguments: TArguments
    ) {
        val intent = Intent(activity, clazz)
        intent.putArguments(viewModelArguments)
        launcher.launch(intent)
    }
}
