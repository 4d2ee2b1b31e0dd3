/*
 * Shows the travel details booking step and connects its banner and trip info child views to this
 * fragment. In onViewCreated, the child views that implement INestedView are bound and started
 * before the base class runs. After that, the fragment sets up an animation for the expanding trip
 * info and subscribes to the view model's navigation events. Each event opens a dialog from the
 * activity scope, and some dialog buttons call back into the view model.
 */
package com.draviria.android.booking.fragment.steps.traveldetails

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.transition.ChangeBounds
import androidx.transition.ChangeScroll
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.nested.INestedView
import com.draviria.android.architecture.jetpack.nested.INestingView
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.fragment.steps.base.BaseStepFragment
import com.draviria.android.booking.viewmodel.steps.traveldetails.TravelDetailsViewModel
import com.draviria.android.core.helper.Dialogs
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentBookingTravelDetailsStepBinding
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.logging.event.model.BookingErrorShown
import com.draviria.android.feature.tracking.event.model.enums.Booking.ErrorCategory
import com.evtevia.skypicker.viewmodel.base.IBaseView
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class TravelDetailsFragment : BaseStepFragment<IBaseView, TravelDetailsViewModel, FragmentBookingTravelDetailsStepBinding>(),
    IBaseView, INestingView {

    // Resolved from the activity scope on every access
    private val dialogs: Dialogs by object : ReadOnlyProperty<Any, Dialogs> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Dialogs =
            getActivityScope().get(Dialogs::class, null, null)
    }

    /**
     * The list is built from the binding each time it is read, so it is only valid while the view
     * binding exists.
     */
    override val nestedViews: List<ViewGroup>
        get() = listOf(
            binding.preBookingBanners,
            binding.handBagsOnlyBanner,
            binding.importantBaggageBanner,
            binding.combinedTripBanner,
            binding.throwAwayBanner,
            binding.tripInfoDetail
        )

    override fun getViewModelBindingConfig(): ViewModelBindingConfig =
        ViewModelBindingConfig(R.layout.fragment_booking_travel_details_step, requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Children that do not implement INestedView are skipped. The rest are bound to this
        // fragment and started before super.onViewCreated, so they are already attached when the
        // base class runs.
        nestedViews.forEach { nestedView ->
            if (nestedView is INestedView<*>) {
                nestedView.bindView(nestedView, this)
                nestedView.onViewCreated()
            }
        }

        super.onViewCreated(view, savedInstanceState)

        // tripInfoDetail calls this with its own transition set. On Lollipop and newer, bounds and
        // scroll changes are added, and the set then animates the next layout change across the
        // whole root view, not just the trip info.
        binding.tripInfoDetail.onFullViewAnimationListener = { transitionSet: TransitionSet ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // extra animations for higher api
                transitionSet.addTransition(ChangeBounds())
                transitionSet.addTransition(ChangeScroll())
            }

            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, transitionSet)
        }

        // The subscription runs on the IO thread, but events are handled on the main thread
        // because they open dialogs and change views. The disposable is stored against this
        // fragment. The exhaustive call forces every NavigationEvent type to be handled here.
        viewModel.navigationEvent.observeOn(AndroidSchedulers.mainThread()).subscribeOnIoThread({
            when (it) {
                TravelDetailsViewModel.NavigationEvent.ShowNoAdultAlert -> dialogs.showNoAdultAlert()
                TravelDetailsViewModel.NavigationEvent.ShowNotEnoughAdultsAlert -> dialogs.showNotEnoughAdultsAlert()
                is TravelDetailsViewModel.NavigationEvent.ShowUnsupportedCountries -> showUnsupportedCountryAlert(it.unsupportedCountries)
                is TravelDetailsViewModel.NavigationEvent.ShowMissingFieldsAlert -> showMissingFieldsAlert(it)
            }.exhaustive
        }).storeDisposable(this)
    }

    override val tag: StepsEngine.IStepTag.Tag.TravelDetails = StepsEngine.IStepTag.Tag.TravelDetails

    /**
     * The passenger list and contact info are marked first, so the missing fields are already
     * shown when the dialog appears. Only the OK button reports back to the view model.
     */
    private fun showMissingFieldsAlert(it: TravelDetailsViewModel.NavigationEvent.ShowMissingFieldsAlert) {
        binding.passengerListWidget.onMissingFields()
        binding.contactInfo.onMissingFields(it.fieldValidation)
        dialogs.showMissingFieldsAlert { viewModel.onMissingFieldsAlertOkayClick() }
    }

    /**
     * The title and message are both built from the same country list. Positive only tracks the
     * response. Negative tracks the response and then leaves booking with the UNSUPPORTED_COUNTRY
     * reason.
     */
    private fun showUnsupportedCountryAlert(unsupportedCountries: List<String>) {
        dialogs.showUnsupportedCountryAlert(
            title = dialogs.getIsraeliDialogTitle(unsupportedCountries),
            message = dialogs.getIsraeliDialogMessage(unsupportedCountries),
            positiveListener = {
                viewModel.trackPositiveUserResponse(
                    ErrorCategory.NATIONALITY_RESTRICTION
                )
            },
            negativeListener = {
                viewModel.trackNegativeUserResponse(
                    ErrorCategory.NATIONALITY_RESTRICTION
                )

                viewModel.leaveBooking(BookingErrorShown.Reason.UNSUPPORTED_COUNTRY)
            }
        )
    }

    companion object {

        /**
         * Creates a new instance of the [TravelDetailsFragment].
         * @return A new instance of the [TravelDetailsFragment].
         */
        fun newInstance(): TravelDetailsFragment = TravelDetailsFragment()
    }
}
