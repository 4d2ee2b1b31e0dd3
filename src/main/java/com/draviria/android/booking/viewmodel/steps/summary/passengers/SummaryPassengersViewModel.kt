/*
 * Feeds the passenger summary widget with passenger visuals. On registering subscribers it
 * combines the parent's check-flights field with the passengers engine's stream. A change in
 * either rebuilds the whole list on the main thread and pushes it to the bound view. Each visual
 * is built from one passenger plus the parent's current check-flights response, read from the
 * field rather than from the combined pair.
 */
package com.draviria.android.booking.viewmodel.steps.summary.passengers

import androidx.databinding.ObservableField
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.booking.engine.PassengersEngine
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.ui.steps.summary.SummaryPassengerVisual
import com.draviria.android.booking.model.ui.steps.summary.SummaryPassengerVisualFactory
import com.evtevia.skypicker.extension.CombineToPair
import com.evtevia.skypicker.extension.rxObservable
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.viewmodel.base.nested.NestedViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.component.inject

class SummaryPassengersViewModel(
    id: Int,
    parentViewModel: IParentViewModel
) : NestedViewModel<ISummaryPassengersView, SummaryPassengersViewModel.IParentViewModel, SummaryPassengersViewModel.Arguments, SummaryPassengersViewModel.State>(id, parentViewModel) {

    private val summaryPassengerVisualFactory: SummaryPassengerVisualFactory by inject()
    private val passengersEngine: PassengersEngine by inject()

    override fun registerSubscribers() {
        super.registerSubscribers()

        // combineLatest emits only after both sources have emitted at least once, then again on
        // every later emission from either source. For example, a new passenger list with an
        // unchanged response still rebuilds the list.
        Observable
            .combineLatest(
                parentViewModel.checkFlightsObservable.rxObservable,
                passengersEngine.passengersObservable,
                CombineToPair<CheckFlightsResponse, List<Passenger>>()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread({ (_, passengers) ->
                view?.updatePassengerList(passengers.toVisual())
            })
            .storeDisposable(this)
    }

    override fun onBindView(view: ISummaryPassengersView) {
        super.onBindView(view)

        // Prepares the list when the view is bound, separately from the updates sent by the
        // subscription.
        view.setupPassengerList()
    }

    interface IParentViewModel {
        val checkFlightsObservable: ObservableField<CheckFlightsResponse>
    }

    open class Arguments : PersistentData()

    class State : Arguments()

    override fun createDefaultArguments() = Arguments()

    override fun createDefaultState(arguments: Arguments) = State()

    private fun List<Passenger>.toVisual(): List<SummaryPassengerVisual> = map {
        /**
         * The !! requires the parent's check-flights field to hold a value whenever the list is
         * converted.
         */
        summaryPassengerVisualFactory.from(it, parentViewModel.checkFlightsObservable.get()!!)
    }
}
