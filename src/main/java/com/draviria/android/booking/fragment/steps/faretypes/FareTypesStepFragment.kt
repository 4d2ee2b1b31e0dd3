/*
 * Shows the fare types booking step, nesting the fare type list and its loading view, and tags
 * itself as the FareTypes step. Navigation events from its view model either open the upgrade
 * picker or show an alert when no fare type is chosen, and a dismissed upgrade needs nothing
 * further. The picker and dialog helpers are looked up in the activity's Koin scope.
 */
package com.draviria.android.booking.fragment.steps.faretypes

import android.os.Bundle
import android.view.ViewGroup
import com.draviria.android.ancillaries.fragment.faretypes.FareTypesUpgradeFragment
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.nested.INestingView
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.viewmodel.steps.faretypes.FareTypesStepViewModel
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.PickerHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentBookingFareTypesStepBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf

class FareTypesStepFragment : BaseFragment<FragmentBookingFareTypesStepBinding>(R.layout.fragment_booking_fare_types_step),
    INestingView,
    StepsEngine.IStepTag {

    override val tag: StepsEngine.IStepTag.Tag.FareTypes = StepsEngine.IStepTag.Tag.FareTypes

    // The view model receives the view models of the nested widgets as parameters.
    override val viewModel: FareTypesStepViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Lazy without locking: the first read runs collectNestedViewModels() and builds the view
        // model, with the arguments, or an empty Bundle when there are none, as saved state.
        getStateViewModel<FareTypesStepViewModel>(null, { arguments ?: Bundle() }) { parametersOf(collectNestedViewModels()) }
    }

    // Resolved from the activity scope on every access.
    private val pickerHelper: PickerHelper by object : ReadOnlyProperty<Any, PickerHelper> {
        // Ignores thisRef and property and asks the scope with no qualifier and no parameters.
        override fun getValue(thisRef: Any, property: KProperty<*>): PickerHelper =
            getActivityScope().get(PickerHelper::class, null, null)
    }
    private val dialogs: Dialogs by object : ReadOnlyProperty<Any, Dialogs> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Dialogs =
            getActivityScope().get(Dialogs::class, null, null)
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        super.onNavigationAction(baseAction)

        // Super runs first; the cast throws for any action that is not a
        // FareTypesStepViewModel.NavigationEvent, and because when is used as an expression the
        // compiler demands a branch for every event.
        when (baseAction as FareTypesStepViewModel.NavigationEvent) {
            FareTypesStepViewModel.NavigationEvent.ShowUpgradeModal -> pickerHelper.showPicker(FareTypesUpgradeFragment.newInstance())
            FareTypesStepViewModel.NavigationEvent.ShowNotSelectedAlert -> dialogs.showFareTypeNotSelectedAlert()
            // Nothing is done here for this event beyond the super call.
            FareTypesStepViewModel.NavigationEvent.OnUpgradeDismissed -> Unit
        }.exhaustive
    }

    override val nestedViews: List<ViewGroup>
        get() = listOf(
            binding.fareTypes,
            binding.fareTypesLoading
        )

    companion object {
        fun newInstance(): FareTypesStepFragment = FareTypesStepFragment()
    }
}
