/*
 * Shows the user's upcoming and past bookings in two lists inside a pull-to-refresh container,
 * acting as the view that its view model drives through IManageMyBookingView. The base class
 * inflates the layout and creates the binding in onCreateView, and only then are both adapters,
 * layout managers and the refresh listener wired up. The view model pushes booking lists and the
 * loading flag back through the setters, while pull gestures and hide/show changes flow the other
 * way to the view model.
 */
package com.draviria.android.managemybooking.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.adapter.ManageMyBookingAdapter
import com.draviria.android.managemybooking.model.Booking
import com.draviria.android.managemybooking.viewmodel.IManageMyBookingView
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.PaddingItemDecoration
import com.evtevia.skypicker.databinding.FragmentManageMyBookingBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.base.TabNavigationFragment
import com.evtevia.skypicker.widget.NoPredictiveGridLayoutManager
import com.evtevia.skypicker.widget.NoPredictiveLinearLayoutManager
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import org.koin.android.ext.android.inject
import timber.log.Timber

class ManageMyBookingFragment : TabNavigationFragment<IManageMyBookingView, ManageMyBookingViewModel, FragmentManageMyBookingBinding>(), IManageMyBookingView {


    private val resourcesHelper: ResourcesHelper by inject()
    private val deviceHelper: DeviceHelper by inject()

    /**
     * Both adapters stay null until setupRecyclerViews runs, so a booking list pushed before the
     * view exists is silently dropped by the safe calls in the setters.
     */
    private var futureBookingsAdapter: ManageMyBookingAdapter? = null
    private var pastBookingsAdapter: ManageMyBookingAdapter? = null

    override fun setFutureBookings(bookings: List<Booking>) {
        futureBookingsAdapter?.setBookings(bookings)
    }

    override fun setPastBookings(bookings: List<Booking>) {
        pastBookingsAdapter?.setBookings(bookings)
    }

    /**
     * One spinner serves both pull-to-refresh and loads the view model starts itself, so it keeps
     * showing until the view model reports false.
     */
    override fun setLoading(isLoading: Boolean) {
        Timber.d("setLoading(): isLoading: %b", isLoading)
        binding.swipeRefreshContainer.isRefreshing = isLoading
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must come first: the binding that setupViews reads is created by the base class during
        // this call.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        setupViews()

        return rootView
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        return ViewModelBindingConfig(R.layout.fragment_manage_my_booking, requireContext())
    }

    /**
     * Forwards visibility changes so the view model can react when this screen is hidden or shown
     * again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        viewModel.onHiddenChanged(hidden)
    }

    private fun setupViews() {
        Timber.d("setupViews()")

        setupRecyclerViews()
        setupSwipeRefreshContainer()
    }

    private fun setupRecyclerViews() {
        futureBookingsAdapter = ManageMyBookingAdapter(viewModel)
        val futureBookingsRecyclerView = binding.futureBookingsRecyclerView
        futureBookingsRecyclerView.adapter = futureBookingsAdapter
        // Each list gets its own layout manager instance because a RecyclerView layout manager can
        // be attached to only one RecyclerView at a time.
        futureBookingsRecyclerView.layoutManager = createLayoutManager()
        // Spacing between items is the medium margin resource converted to pixels.
        futureBookingsRecyclerView.addItemDecoration(PaddingItemDecoration(resourcesHelper.getDimensionPixelSize(R.dimen.margin_medium)))

        pastBookingsAdapter = ManageMyBookingAdapter(viewModel)
        val pastBookingsRecyclerView = binding.pastBookingsRecyclerView
        pastBookingsRecyclerView.adapter = pastBookingsAdapter
        pastBookingsRecyclerView.layoutManager = createLayoutManager()
        pastBookingsRecyclerView.addItemDecoration(PaddingItemDecoration(resourcesHelper.getDimensionPixelSize(R.dimen.margin_medium)))
    }

    private fun setupSwipeRefreshContainer() {
        val swipeRefreshContainer = binding.swipeRefreshContainer
        // A pull asks the view model to reload, and the spinner is cleared only through
        // setLoading.
        swipeRefreshContainer.setOnRefreshListener { viewModel.onSwipeRefresh() }
        swipeRefreshContainer.setColorSchemeResources(R.color.product_normal)
    }

    // Grid on wide layouts (three columns in landscape, two otherwise), a plain list elsewhere
    private fun createLayoutManager(): RecyclerView.LayoutManager {
        // Either flag alone selects the grid, and the span then depends only on orientation, e.g.
        // a device with two columns in portrait that is turned to landscape gets 3 columns.
        return if (deviceHelper.isDualPane || deviceHelper.hasTwoColumnsInPortrait()) {
            val span = if (deviceHelper.isLandscape) 3 else 2
            NoPredictiveGridLayoutManager(activity, span)
        } else {
            NoPredictiveLinearLayoutManager(activity)
        }
    }

    companion object {

        /**
         * Arguments are optional, and a fragment created without them still has putArguments
         * called with null.
         */
        fun newInstance(arguments: ManageMyBookingViewModel.Arguments? = null): ManageMyBookingFragment {
            return ManageMyBookingFragment().apply { putArguments(arguments) }
        }
    }
}
