/*
 * Shows the detail screen for one travel result: the itinerary widget, a sticky header, a Compose
 * header, a fare-lock button and a continue button. The view model's itinerary stream fills the
 * widget, and its event stream is routed to sharing, pickers, native or web booking, and the
 * true-hidden-cities wizard. Booking, fare-lock and wizard results return through launchers
 * registered when the fragment is built, and each result is passed back to the view model. The
 * enter transition is postponed in onCreate and started only once the itinerary has laid out. The
 * sticky header delegate lives only as long as the view.
 */
package com.draviria.android.feature.search.detail.impl.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeScroll
import androidx.transition.TransitionManager
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockAvailability
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.navigation.IFareLockNavContracts
import com.draviria.android.feature.ancillaries.farelock.order.ui.control.FareLockLockPriceForButton
import com.draviria.android.feature.booking.api.contract.BookingResultLauncher
import com.draviria.android.feature.booking.api.contract.IBookingNavContracts
import com.draviria.android.feature.booking.api.model.BookingArguments
import com.draviria.android.feature.screenshotsharing.api.ScreenshotDetector
import com.draviria.android.feature.search.detail.impl.R
import com.draviria.android.feature.search.detail.impl.databinding.FragmentTravelResultDetailBinding
import com.draviria.android.feature.search.detail.impl.navigation.SearchDetailNavigation
import com.draviria.android.feature.search.detail.impl.screen.DetailHeaderWidget
import com.draviria.android.feature.search.detail.impl.viewmodel.TravelResultDetailViewModel
import com.draviria.android.feature.search.detail.impl.viewmodel.TravelResultDetailViewModel.DetailEvent
import com.draviria.android.feature.sharing.ui.Sharing
import com.draviria.android.feature.truehiddencities.wizard.contract.StartTrueHiddenCitiesWizardContract
import com.draviria.android.feature.truehiddencities.wizard.contract.TrueHiddenCitiesSource
import com.draviria.android.feature.truehiddencities.wizard.contract.TrueHiddenCitiesWizardArguments
import com.draviria.android.feature.truehiddencities.contract.TrueHiddenCitiesData
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.extension.setFragmentContent
import com.draviria.android.shared.ui.view.base.BaseFragment
import com.draviria.android.shared.ui.view.extension.backAwareNavigateUp
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.extension.setMaterialTransitions
import com.draviria.android.shared.ui.view.extension.showPicker
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import kotlin.properties.ReadOnlyProperty

internal class TravelResultDetailFragment : BaseFragment<FragmentTravelResultDetailBinding>(R.layout.fragment_travel_result_detail) {
    override val viewModel: TravelResultDetailViewModel by stateViewModel()
    private val bookingNavContract: IBookingNavContracts by inject()
    private val fareLockNavContracts: IFareLockNavContracts by inject()

    // Resolved from the hosting activity's scope
    private val searchDetailNavigation by ReadOnlyProperty<Any, SearchDetailNavigation> { _, _ ->
        getActivityScope().get()
    }
    /**
     * Like searchDetailNavigation, each read of this property runs the activity-scope lookup
     * again, because the delegate caches nothing.
     */
    private val sharing by ReadOnlyProperty<Any, Sharing> { _, _ ->
        getActivityScope().get()
    }

    /**
     * The binding is read on first access for each view, so this must not be touched before the view exists.
     */
    private var stickyHeaderDelegateInstance: StickyHeaderDelegate? = null
    /**
     * Built on first read and reused after that. onDestroyView clears it, so a recreated view gets
     * a delegate bound to its own binding and not to the old one.
     */
    val stickyHeaderDelegate: StickyHeaderDelegate
        get() = stickyHeaderDelegateInstance ?: StickyHeaderDelegate(binding).also { stickyHeaderDelegateInstance = it }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed. A null result does nothing; only a non-null result tells the view model the
     * wizard finished.
     */
    private val trueHiddenCitiesWizardResult: ActivityResultLauncher<TrueHiddenCitiesWizardArguments> =
        registerForActivityResult(StartTrueHiddenCitiesWizardContract()) { result ->
            if (result != null) {
                viewModel.onTrueHiddenCitiesWizardFinished()
            }
        }

    /**
     * The view model is told first whether to skip to search results. If so, the fragment pops
     * itself. In both cases the parent fragment manager gets a "refresh_results_key" result, so a
     * listener there can reload the results list.
     */
    private val bookingResultLauncher: ActivityResultLauncher<BookingArguments> = registerForActivityResult(BookingResultLauncher(bookingNavContract)) { result ->
        viewModel.onReturnFromBooking(result.skipToSearchResults)
        if (result.skipToSearchResults) {
            close()
        }
        parentFragmentManager.setFragmentResult("refresh_results_key", bundleOf("refresh_results" to true))
    }

    /**
     * Only a successful fare lock continues to booking. The coroutine yields once before calling
     * onBook, so booking starts on a later dispatch and not inside the result callback itself.
     */
    val fareLockLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(fareLockNavContracts.createFareLockWithResult()) { success ->
            if (success) {
                viewLifecycleOwner.lifecycleScope.launch {
                    yield()
                    viewModel.onBook()
                }
            }
        }

    companion object {
        /**
         * Attaches the view-model arguments through putArguments, so build instances here and not
         * with the bare constructor.
         */
        fun newInstance(arguments: TravelResultDetailViewModel.Arguments): TravelResultDetailFragment {
            return TravelResultDetailFragment().putArguments(arguments)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Released only in the itinerary observer's doOnPreDraw, after the itinerary has been set.
        // If no itinerary is emitted, the transition stays postponed.
        postponeEnterTransition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers and UI are all wired up before viewModel.onDisplayed() is called further down.
        setupScreenshotObserver()
        setupItineraryObserver()
        setupEventObserver()
        setupUi()

        setMaterialTransitions(binding.root)

        viewModel.onDisplayed()

        // Collects availability with the view lifecycle and draws the lock-price button only for
        // Available. NotAvailable leaves the Compose content empty. Tapping the button starts
        // fareLockLauncher, which leads back to onBook on success.
        binding.buttonFareLock.setFragmentContent {
            val availability by viewModel.fareLockAvailability.collectAsStateWithLifecycle()

            when (val value = availability) {
                is FareLockAvailability.Available -> AppTheme {
                    FareLockLockPriceForButton(
                        fareLockAvailability = value,
                        openFareLock = { fareLockLauncher.launch(Unit) }
                    )
                }
                is FareLockAvailability.NotAvailable -> Unit
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the delegate so it does not keep the destroyed view's binding. The getter builds a
        // new one for the next view.
        stickyHeaderDelegateInstance = null
    }

    override fun close() {
        // Also called from the booking result when the view model should skip back to search
        // results.
        parentFragmentManager.popBackStack()
    }

    /**
     * The itinerary widget and the hidden-cities banner are the view groups handed to BaseFragment
     * as nested views.
     */
    override val nestedViews: List<ViewGroup>
        get() = listOf(binding.itineraryScrollableWidget, binding.trueHiddenCitiesBanner)

    private fun setupScreenshotObserver() {
        // The detector is added only when screenshot sharing is enabled. Because it observes the
        // view lifecycle, it follows the view and not the fragment. Each detected screenshot is
        // forwarded to onScreenshotTaken.
        if (viewModel.screenshotSharingScreenEnabled) {
            viewLifecycleOwner.lifecycle.addObserver(
                ScreenshotDetector(requireActivity() as AppCompatActivity) {
                    viewModel.onScreenshotTaken(it)
                }
            )
        }
    }

    private fun setupItineraryObserver() {
        viewModel.itinerary.observe {
            binding.itineraryScrollableWidget.itinerary = it
            // Runs once, just before the next draw after the new itinerary is set, so the sticky
            // header is measured against the laid-out widget. The same point also starts the
            // postponed enter transition. This repeats for every itinerary emission.
            binding.itineraryScrollableWidget.doOnPreDraw {
                stickyHeaderDelegate.onScroll()
                startPostponedEnterTransition()
            }
        }

        // Each scroll change recomputes the sticky header, using the same delegate as the pre-draw
        // pass.
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ -> stickyHeaderDelegate.onScroll() }

        // The widget supplies the transition. ChangeScroll on the root is added to it so the
        // scroll position animates along with the expand or collapse. The delayed transition is
        // begun before the view model changes state, so the resulting layout changes are captured.
        binding.itineraryScrollableWidget.onFullViewAnimationListener = { transition, segmentNumber, shiftNumber, isFullView ->
            transition.addTransition(ChangeScroll().addTarget(binding.root))
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, transition)
            viewModel.onSegmentClicked(segmentNumber, shiftNumber, isFullView)
        }
    }

    private fun setupEventObserver() {
        // Each event type goes to a single handler. Web booking opens a web view with the event's
        // title and URL instead of the native booking flow.
        viewModel.detailEvent.observe { event ->
            when (event) {
                is DetailEvent.Share -> shareUrl(event.url)
                is DetailEvent.ShareScreenshot -> showScreenshotSharingScreen(event.screenshotUri, event.itineraryUrl)
                is DetailEvent.ShowProvidersPicker -> showProvidersPicker(event)
                is DetailEvent.ShowBooking -> showBooking(event)
                is DetailEvent.ShowWebBooking -> searchDetailNavigation.showWebView(event.title, event.url)
                is DetailEvent.ShowTrueHiddenCitiesWizard -> showTrueHiddenCitiesWizard(event.trueHiddenCitiesData)
            }
        }
    }

    private fun setupUi() {
        // Back navigation from the Compose header goes through backAwareNavigateUp rather than
        // close().
        binding.composeView.setFragmentContent {
            AppTheme {
                DetailHeaderWidget(
                    viewModel = viewModel,
                    onNavigateUp = { backAwareNavigateUp() }
                )
            }
        }

        // Uses the same onBook entry as a successful fare lock, so both paths end in the view
        // model's booking event.
        binding.buttonContinue.setOnClickListener {
            viewModel.onBook()
        }
    }

    private fun shareUrl(url: String) {
        // Runs in the fragment's lifecycleScope, not the view's, so the share survives a view
        // rebuild but stops when the fragment is destroyed.
        lifecycleScope.launch { sharing.shareUrl(url) }
    }

    private fun showProvidersPicker(event: DetailEvent.ShowProvidersPicker) {
        showPicker(ProvidersPickerFragment.newInstance(event.providers))
    }

    private fun showScreenshotSharingScreen(screenshotUri: String, link: String) {
        showPicker(ScreenshotSharingFragment.newInstance(screenshotUri, link))
    }

    private fun showBooking(bookingEvent: DetailEvent.ShowBooking) {
        // Passing bookingResultLauncher routes the booking result back to the callback declared
        // above.
        searchDetailNavigation.showBooking(
            bookingResultLauncher = bookingResultLauncher,
            travelItinerary = bookingEvent.itinerary,
            travelParams = bookingEvent.travelParams,
            searchSessionId = bookingEvent.searchSessionId,
            isTrueHiddenCitiesFinished = bookingEvent.isTrueHiddenCitiesFinished,
            addBagsBannerAvailable = bookingEvent.addBagsBannerAvailable,
            addBagsBannerApplied = bookingEvent.addBagsBannerApplied
        )
    }

    private fun showTrueHiddenCitiesWizard(trueHiddenCitiesData: TrueHiddenCitiesData) {
        // The event is ignored unless the argument itinerary's travel hack is a true hidden city.
        // A null search session id becomes an empty string through orEmpty.
        if (viewModel.arguments.itinerary.travelHack.isTrueHiddenCity) {
            searchDetailNavigation.showTrueHiddenCitiesWizard(
                source = TrueHiddenCitiesSource.SearchBanner(viewModel.searchSessionId.orEmpty()),
                trueHiddenCitiesData = trueHiddenCitiesData,
                activityResultLauncher = trueHiddenCitiesWizardResult
            )
        }
    }
}
