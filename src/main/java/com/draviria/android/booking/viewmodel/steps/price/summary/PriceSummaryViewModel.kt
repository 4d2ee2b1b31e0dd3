/*
 * Builds the price-and-fees display for the price summary widget. Each check-flights response
 * reaching onUpdateData goes first to the price base class, then through the injected factory into
 * a PriceFeesVisual. That visual is published through an observable field for data binding. The
 * parent interface, Arguments and State add nothing to the price base types.
 */
package com.draviria.android.booking.viewmodel.steps.price.summary

import androidx.databinding.ObservableField
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.ui.steps.pricesummary.PriceFeesVisual
import com.draviria.android.booking.model.ui.steps.pricesummary.PriceFeesVisualFactory
import com.draviria.android.booking.viewmodel.steps.price.base.IPriceView
import com.draviria.android.booking.viewmodel.steps.price.base.PriceViewModel
import com.evtevia.skypicker.databinding.WidgetBookingStepsPriceSummaryBinding
import com.evtevia.skypicker.extension.refreshNonNull
import org.koin.core.component.inject

class PriceSummaryViewModel(
    id: Int,
    parentViewModel: IParentViewModel
) : PriceViewModel<PriceFeesVisual, IPriceView<WidgetBookingStepsPriceSummaryBinding, PriceSummaryViewModel>, PriceSummaryViewModel.IParentViewModel, PriceSummaryViewModel.Arguments, PriceSummaryViewModel.State>(id, parentViewModel) {
    /**
     * Starts with an empty visual so bindings have a value before the first response arrives.
     */
    val priceVisual: ObservableField<PriceFeesVisual> = ObservableField(PriceFeesVisual())

    private val priceFeesVisualFactory: PriceFeesVisualFactory by inject()

    override fun onUpdateData(checkFlights: CheckFlightsResponse) {
        // Lets the base class handle the response before this widget rebuilds its visual from the
        // same response.
        super.onUpdateData(checkFlights)

        priceVisual.refreshNonNull {
            priceFeesVisualFactory.from(checkFlights)
        }
    }

    interface IParentViewModel : PriceViewModel.IPriceParentViewModel

    class Arguments : PriceViewModel.Arguments()

    class State : PriceViewModel.State()

    override fun createDefaultArguments() = Arguments()

    override fun createDefaultState(arguments: Arguments) = State()
}
