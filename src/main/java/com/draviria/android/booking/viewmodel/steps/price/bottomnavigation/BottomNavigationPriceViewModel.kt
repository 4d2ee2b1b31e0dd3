/*
 * Backs the bottom price bar of the booking steps. It rebuilds the price visual when flight-check
 * data arrives and mirrors the parent's price-details toggle into the view. It also keeps a
 * loading flag and a loyalty points visual in step with streams from the parent and the loyalty
 * engine. Collaborators come from Koin on first use, while the navigation helper is looked up on
 * every access. registerSubscribers wires three streams, each stored against this view model.
 */
package com.draviria.android.booking.viewmodel.steps.price.bottomnavigation

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.booking.engine.LoyaltyPointsEngine
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.ui.loyalty.LoyaltyPointsVisual
import com.draviria.android.booking.model.ui.loyalty.LoyaltyPointsVisualFactory
import com.draviria.android.booking.model.ui.steps.StepsVisual
import com.draviria.android.booking.model.ui.steps.pricesummary.BottomPriceVisual
import com.draviria.android.booking.model.ui.steps.pricesummary.BottomPriceVisualFactory
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.booking.viewmodel.steps.container.StepsViewModel
import com.draviria.android.booking.viewmodel.steps.price.base.PriceViewModel
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.webview.viewmodel.WebViewPage
import com.evtevia.skypicker.extension.rxObservable
import com.evtevia.skypicker.extension.refreshNonNull
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.draviria.android.feature.tracking.event.model.enums.Booking
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.get

class BottomNavigationPriceViewModel(id: Int, parentViewModel: IParentViewModel) : PriceViewModel<BottomPriceVisual, IBottomNavigationPriceView, BottomNavigationPriceViewModel.IParentViewModel, BottomNavigationPriceViewModel.Arguments, BottomNavigationPriceViewModel.State>(id, parentViewModel) {

    /**
     * This is a getter, not a stored field, so the helper is fetched from getActivityScope() each
     * time it is read.
     */
    private val navigationHelper: NavigationHelper
        get() = getActivityScope().get()

    /**
     * Resolved from Koin on first use; NONE mode leaves that first initialization unsynchronized.
     */
    private val loyaltyPointsEngine: LoyaltyPointsEngine by lazy(LazyThreadSafetyMode.NONE) {
        get<LoyaltyPointsEngine>()
    }

    /**
     * Bound by the layout; it starts as an empty BottomPriceVisual and is replaced through
     * refreshNonNull in onUpdateData.
     */
    val priceVisual = ObservableField(BottomPriceVisual())

    private val bottomPriceVisualFactory: BottomPriceVisualFactory by lazy(LazyThreadSafetyMode.NONE) {
        get<BottomPriceVisualFactory>()
    }

    /**
     * Starts empty and is rebuilt in registerSubscribers from the current value plus each points
     * emission.
     */
    val loyaltyPointsVisual = ObservableField(LoyaltyPointsVisual())

    private val loyaltyPointsVisualFactory: LoyaltyPointsVisualFactory by lazy(LazyThreadSafetyMode.NONE) {
        get<LoyaltyPointsVisualFactory>()
    }
    private val bookingEventTracker: BookingEventTracker by lazy(LazyThreadSafetyMode.NONE) {
        get<BookingEventTracker>()
    }
    private val stepsEngine by lazy(LazyThreadSafetyMode.NONE) {
        get<StepsEngine>()
    }

    /**
     * Opens the COMPASS help page, then records a help-displayed event under the same category.
     */
    fun openLoyaltyPointsHelp() {
        navigationHelper.showWebView(WebViewPage.COMPASS)
        bookingEventTracker.trackBookingHelpDisplayed(Booking.HelpCategory.COMPASS)
    }

    /**
     * The base class processes the response first, and only then is the bottom price visual
     * rebuilt from the factory.
     */
    override fun onUpdateData(checkFlights: CheckFlightsResponse) {
        super.onUpdateData(checkFlights)
        priceVisual.refreshNonNull { bottomPriceVisualFactory.from() }
    }

    override fun onBindView(view: IBottomNavigationPriceView) {
        super.onBindView(view)
        view.onBindView()
    }

    override fun registerSubscribers() {
        super.registerSubscribers()

        // Emissions are moved to the main thread before the view is touched; while no view is
        // bound, view is null and the toggle is dropped.
        parentViewModel.stepsVisualObservable.rxObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread({ stepsVisual -> view?.togglePriceDetails(stepsVisual.isPriceDetailsShown) })
            .storeDisposable(this)

        // combineLatest emits only after both the check-flights flag and the loyalty loading
        // stream have emitted once. From then on, loading is true if either source is, so false
        // and true gives true. On error the flag is set to false so the bar does not stay busy.
        Observable.combineLatest(
            parentViewModel.isCheckFlightLoading.rxObservable,
            loyaltyPointsEngine.isLoading(), BiFunction { isCheckFlightLoading: Boolean, isLoyaltyTransactionLoading: Boolean -> isCheckFlightLoading || isLoyaltyTransactionLoading })
            .subscribeOnIoThread(
                { state.isLoading.set(it) },
                { state.isLoading.set(false) })
            .storeDisposable(this)

        // The factory receives both the current visual and the new points, so each update builds
        // on the previous visual.
        loyaltyPointsEngine.getPointsObservable()
            .subscribeOnIoThread({ points ->
                loyaltyPointsVisual.refreshNonNull { currentVisual ->
                    loyaltyPointsVisualFactory.from(currentVisual, points)
                }
            })
            .storeDisposable(this)
    }

    override fun createDefaultArguments(): Arguments {
        return Arguments()
    }

    /**
     * The arguments are ignored; every call returns a fresh default State.
     */
    override fun createDefaultState(arguments: Arguments): State {
        return State()
    }

    /**
     * The container view model must supply the steps visual for the details toggle and the
     * check-flights loading flag.
     */
    interface IParentViewModel : PriceViewModel.IPriceParentViewModel {
        val stepsVisualObservable: ObservableField<StepsVisual>
        val state: StepsViewModel.State
        val isCheckFlightLoading: ObservableBoolean
        fun logPriceSummaryContainerToggle(isShown: Boolean)
    }

    class State : PriceViewModel.State() {
        /**
         * Starts true, so the bar reports loading until the combined stream first emits.
         */
        val isLoading: ObservableBoolean = ObservableBoolean(true)
    }

    class Arguments : PriceViewModel.Arguments()
}
