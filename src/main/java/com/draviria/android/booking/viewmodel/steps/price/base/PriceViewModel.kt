/*
 * Base view model that turns flight check results into price details and passes their visual form
 * to the view. The subscribers form a chain: the parent's check flights, combined with payment
 * methods and passengers, feed onUpdateData. That writes state.priceDetails, which is mapped into
 * priceDetailsVisual and then delivered to the view on the main thread. registerSubscribers needs
 * a non-null parent view model, because it dereferences the parent with !!.
 */
package com.draviria.android.booking.viewmodel.steps.price.base

import androidx.databinding.ObservableField
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.booking.engine.PassengersEngine
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.logic.steps.pricesummary.PriceDetailFactory
import com.draviria.android.booking.model.logic.steps.pricesummary.PriceDetails
import com.draviria.android.booking.model.ui.steps.pricesummary.PriceVisual
import com.draviria.android.booking.model.ui.steps.pricesummary.item.PriceDetailVisual
import com.draviria.android.booking.model.ui.steps.pricesummary.item.PriceDetailVisualFactory
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.model.logic.method.PaymentMethods
import com.evtevia.skypicker.extension.CombineToTriple
import com.evtevia.skypicker.extension.rxObservable
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.viewmodel.base.nested.NestedViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.component.inject

abstract class PriceViewModel<TPriceVisual : PriceVisual?, TView : IPriceView<*, *>, TParentViewModel : PriceViewModel.IPriceParentViewModel, TArguments : PriceViewModel.Arguments, TState : PriceViewModel.State>(id: Int, parentViewModel: TParentViewModel) :
    NestedViewModel<TView, TParentViewModel, TArguments, TState>(id, parentViewModel) {

    open class State : PersistentData() {
        /**
         * Starts as an empty PriceDetails rather than null, and onUpdateData replaces it with a
         * built one.
         */
        val priceDetails = ObservableField<PriceDetails>(PriceDetails())
    }

    interface IPriceParentViewModel {
        /**
         * Source of check flight responses for pricing; empty responses are filtered out before
         * onUpdateData runs.
         */
        val checkFlightsObservable: ObservableField<CheckFlightsResponse>
    }

    open class Arguments : PersistentData()

    private val paymentMethodsEngine: PaymentMethodsEngine by inject()
    private val priceDetailVisualFactory: PriceDetailVisualFactory by inject()
    private val priceDetailFactory: PriceDetailFactory by inject()
    private val currencyHelper: ICurrencyHelper by inject()
    private val resources: ResourcesHelper by inject()
    private val passengersEngine: PassengersEngine by inject()

    /**
     * Holds the visual derived from state.priceDetails until it reaches the view; it sits outside
     * State.
     */
    private val priceDetailsVisual = ObservableField<PriceDetailVisual>()

    /**
     * Subclasses may override this to derive more data. The base builds details from the response
     * and the engine's current passengers, not from the list in the combined triple.
     */
    open fun onUpdateData(checkFlights: CheckFlightsResponse) {
        val passengers = passengersEngine.passengers
        state.priceDetails.set(
            priceDetailFactory.from(
                checkFlights,
                passengers
            )
        )
    }

    override fun registerSubscribers() {
        super.registerSubscribers()
        // combineLatest waits until each of the three sources has emitted once, then fires again
        // on any change. A new payment method or passenger list therefore reprices too, even
        // though only the response is passed on.
        Observable.combineLatest(
            parentViewModel!!.checkFlightsObservable.rxObservable,
            paymentMethodsEngine.paymentMethodsObservable,
            passengersEngine.passengersObservable,
            CombineToTriple<CheckFlightsResponse, PaymentMethods?, List<Passenger>>()
        ).filter {
            // Empty check flight responses never reach onUpdateData, so the state keeps its
            // previous details.
            !it.first.isEmpty
        }.observeOn(
            AndroidSchedulers.mainThread()
        ).subscribeOnIoThread({
            onUpdateData(it.first)
        }).storeDisposable(this)

        state.priceDetails.rxObservable
            .subscribeOnIoThread({
                // Each new price details value is rebuilt into its visual form through the
                // factory.
                priceDetailsVisual.set(priceDetailVisualFactory.from(it))
            }).storeDisposable(this)

        priceDetailsVisual
            .rxObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread({
                // When no view is attached, the safe call skips this update.
                view?.updatePriceDetail(it)
            })
            .storeDisposable(this)
    }
}
