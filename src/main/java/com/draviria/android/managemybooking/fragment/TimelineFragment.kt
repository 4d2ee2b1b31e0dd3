/*
 * Shows a booking's timeline events in a vertical RecyclerView and routes taps on them to other
 * screens. The view model is built from the fragment's argument bundle, and the adapter is fed
 * from it. During onCreateView the list is wired to the adapter, and the view model's timeline
 * LiveData is observed; new rows replace the adapter's contents, and scroll-to-date events move
 * the list. Navigation actions from the view model go to activity-scoped helpers or to the tab
 * navigation.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.managemybooking.fragment

import org.koin.core.annotation.KoinInternalApi
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.adapter.TimelineEventAdapter
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel
import com.draviria.android.managemybooking.viewmodel.TimelineViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentTimelineBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import timber.log.Timber

class TimelineFragment : MmbDetailChildFragment<FragmentTimelineBinding>(R.layout.fragment_timeline) {

    companion object {

        /**
         * putArguments stores the arguments in the fragment's bundle, which the view model later
         * receives as its saved state.
         */
        fun newInstance(arguments: TimelineViewModel.Arguments): TimelineFragment {
            return TimelineFragment().apply { putArguments(arguments) }
        }
    }

    /**
     * Falls back to an empty Bundle when the fragment was created without arguments. NONE skips
     * lazy's locking, so the first access must not race across threads.
     */
    override val viewModel: TimelineViewModel by lazy(NONE) {
        getStateViewModel<TimelineViewModel>(state = { arguments ?: Bundle() })
    }

    private val unitsHelper by lazy(NONE) {
        // Taken from the Koin root scope, unlike navigationHelper, which comes from the activity
        // scope.
        getKoin().scopeRegistry.rootScope.get<UnitsHelper>()
    }

    // Resolved from the hosting activity's Koin scope on every access
    private val navigationHelper: NavigationHelper by object : ReadOnlyProperty<Any, NavigationHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper {
            return getActivityScope().get<NavigationHelper>()
        }
    }

    /**
     * The first access also creates the view model, because the adapter needs its display mode and
     * its click subject.
     */
    private val timelineEventAdapter by lazy {
        TimelineEventAdapter(
                unitsHelper,
                viewModel.arguments.displayMode,
                viewModel.onTimelineEventClickSubject
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView()")

        // Runs before setupViews and setupObservers, both of which use binding.
        super.onCreateView(inflater, container, savedInstanceState)

        setupViews()
        setupObservers()

        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Runs each time the menu is prepared, so the title is set again on every refresh.
        toolbarHelper.setTitle(R.string.mobile_timeline_title)
    }

    private fun setupViews() {
        binding.timelineEventRecyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = timelineEventAdapter
        }
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner ends each observer when the view is destroyed. New
        // observers are added on each onCreateView.
        viewModel.timelineEvents.observe(viewLifecycleOwner, Observer { timelineEventRows ->
            timelineEventAdapter.setTimelineEvents(timelineEventRows, true)
        })

        viewModel.scrollToDateEvent.observe(viewLifecycleOwner, Observer { dateInMillis ->
            scrollToDate(dateInMillis)
        })
    }

    private fun scrollToDate(timestamp: Long) {
        Timber.d("scrollToDate()")

        // Scrolls so that the adapter position returned by findFirstActualPosition for the
        // timestamp is shown. The safe call skips scrolling if no layout manager is set.
        binding.timelineEventRecyclerView
                .layoutManager
                ?.scrollToPosition(timelineEventAdapter.findFirstActualPosition(timestamp))
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast throws ClassCastException for any action that is not a
        // TimelineViewModel.NavigationAction.
        when (val action = baseAction as TimelineViewModel.NavigationAction) {
            is TimelineViewModel.NavigationAction.ShowTicketsAction -> {
                navigationHelper.showManageMyBookingDetail(
                        action.authToken,
                        action.bookingId,
                        ManageMyBookingDetailViewModel.Detail.TICKETS,
                        Source.TIMELINE
                )
            }
            is TimelineViewModel.NavigationAction.ShowExploreAirportAction -> {
                // Uses the tab navigation rather than navigationHelper, and passes on the source
                // carried by the action itself.
                tabNavigation.showExploreAirport(
                        action.timelineEvent.bookingId,
                        action.timelineEvent.airportIata,
                        action.timelineEvent.placeId,
                        action.timelineEvent.hotelData,
                        action.source
                )
            }
            is TimelineViewModel.NavigationAction.ShowPassportAction -> {
                navigationHelper.showPassport(action.bookingId)
            }
            is TimelineViewModel.NavigationAction.ShowTicketInPdfAction -> {
                navigationHelper.showTicketInPdfViewer(action.absolutePath)
            }
        }
    }

}
