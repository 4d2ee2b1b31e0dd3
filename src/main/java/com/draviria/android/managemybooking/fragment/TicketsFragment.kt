/*
 * Shows a booking's tickets as a list of expandable check-in segments and links user input to
 * TicketsViewModel in both directions. The view model's checkInSegments LiveData fills the
 * adapter, and the adapter's three listener objects, the swipe-to-refresh gesture and the delete
 * menu item call back into the view model. The view model replies with navigation actions, which
 * onNavigationAction turns into a dialog, web views, a child e-ticket fragment or NavigationHelper
 * screens. onViewCreated attaches the adapter, then the observers, then the listeners. Most
 * helpers come from the Koin root scope, but NavigationHelper comes from the activity scope.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.managemybooking.fragment

import org.koin.core.annotation.KoinInternalApi
import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.model.checkin.ui.CheckInPassengerVisual
import com.draviria.android.managemybooking.model.checkin.ui.CheckInSegmentVisual
import com.draviria.android.managemybooking.viewmodel.TicketsViewModel
import com.draviria.android.managemybooking.viewmodel.checkin.CheckInCellListener
import com.draviria.android.managemybooking.viewmodel.checkin.CheckInPassengerListener
import com.draviria.android.managemybooking.viewmodel.checkin.CheckInSegmentListener
import com.draviria.android.managemybooking.viewmodel.checkin.CheckInSegmentsAdapter
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentTicketsBinding
import com.evtevia.skypicker.extension.addChildFragment
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.removeChildFragment
import com.evtevia.skypicker.extension.returnTrue
import com.evtevia.skypicker.fragment.base.ITagged.Tag
import com.evtevia.skypicker.realm.RRoute
import com.evtevia.skypicker.utils.TicketHandlerListener
import com.evtevia.skypicker.utils.urlbuilder.ServiceUrlBuilder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import timber.log.Timber

/**
 * The layout comes from R.layout.fragment_tickets and is reached through the binding provided by
 * MmbDetailChildFragment.
 */
class TicketsFragment : MmbDetailChildFragment<FragmentTicketsBinding>(R.layout.fragment_tickets) {

    companion object {
        private val TAG = Tag.TICKETS

        /**
         * The arguments are written into the fragment's argument bundle, and the viewModel
         * property later reads that bundle back as its saved state.
         */
        fun newInstance(arguments: TicketsViewModel.Arguments): TicketsFragment {
            val fragment = TicketsFragment()
            fragment.putArguments(arguments)
            return fragment
        }
    }

    /**
     * If no argument bundle is set, an empty Bundle is passed as the state, so the view model is
     * still created. LazyThreadSafetyMode.NONE adds no locking around the first access.
     */
    override val viewModel: TicketsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<TicketsViewModel>(state = { arguments ?: Bundle() })
    }

    /**
     * This stays null until onPrepareOptionsMenu finds the item. Visibility updates that arrive
     * earlier are dropped by the safe call, and onPrepareOptionsMenu applies the latest value
     * later.
     */
    private var deleteButton: MenuItem? = null

    /**
     * This field lives as long as the fragment, not its view, so the same adapter instance is
     * reattached if the view is recreated.
     */
    private val checkInSegmentsAdapter: CheckInSegmentsAdapter by lazy { CheckInSegmentsAdapter() }

    /**
     * Each root-scope helper is looked up once, on first access, and then cached.
     */
    private val resourcesHelper: ResourcesHelper by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().scopeRegistry.rootScope.get<ResourcesHelper>()
    }

    private val deviceHelper: DeviceHelper by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().scopeRegistry.rootScope.get<DeviceHelper>()
    }

    // Resolved from the hosting activity's scope on every access
    private val navigationHelper: NavigationHelper by object : ReadOnlyProperty<Any, NavigationHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper =
            this@TicketsFragment.getActivityScope().get(NavigationHelper::class, null, null)
    }

    private val currencyHelper: ICurrencyHelper by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().scopeRegistry.rootScope.get<ICurrencyHelper>()
    }

    private val preferencesHelper: PreferencesHelper by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().scopeRegistry.rootScope.get<PreferencesHelper>()
    }

    private fun setupObservers() {
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, which
        // protects the binding access below.
        viewModel.checkInSegments.observe(viewLifecycleOwner) {
            checkInSegmentsAdapter.checkInSegments = it
            // The list is scrolled to the first expanded segment. For example, if segments 0 to 2
            // are shown and only segment 1 is expanded, the list scrolls to position 1.
            binding.checkInSegments.scrollToPosition(it.indexOfFirst { it.isExpanded })
        }

        viewModel.isDeleteButtonVisible.observe(viewLifecycleOwner) {
            deleteButton?.isVisible = it
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        toolbarHelper.setTitle(R.string.mobile_tickets_title)

        // The menu item only exists after onCreateOptionsMenu has inflated it, so it is looked up
        // here and the current visibility is applied to it.
        deleteButton = menu.findItem(R.id.action_delete_documents)
        // The value is null before the first emission; in that case the item keeps the visibility
        // set in the menu resource.
        viewModel.isDeleteButtonVisible.value?.let {
            deleteButton?.isVisible = it
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_boarding_passes_detail, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The view model decides whether to ask for confirmation. Any other item is handled by
            // the superclass.
            R.id.action_delete_documents -> viewModel.onDeleteButtonClicked().returnTrue()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        setupViews()
        setupObservers()
        addListeners()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including when the user returns from screens this fragment
        // opened; the view model decides whether a reload is needed.
        viewModel.reloadBookingIfNeeded()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Only TicketsViewModel.NavigationAction subtypes may reach this method; any other
        // BaseNavigationAction fails the cast with a ClassCastException.
        when (val action = baseAction as TicketsViewModel.NavigationAction) {
            is TicketsViewModel.NavigationAction.ShowDeleteAlertAction -> showDeleteAlert()
            is TicketsViewModel.NavigationAction.ShowNativeEticketAction -> showNativeEticket(action.bookingId, action.route)
            is TicketsViewModel.NavigationAction.CloseNativeEticketAction -> closeNativeEticket()
            is TicketsViewModel.NavigationAction.ShowPassportDetailsAction -> navigationHelper.showPassportDetail(action.bookingId, action.passengerId)
            is TicketsViewModel.NavigationAction.ShowPdfTicketAction -> navigationHelper.showTicketInPdfViewer(action.filePath)
            is TicketsViewModel.NavigationAction.ShowCheckInWebViewAction -> navigationHelper.showWebView(WebViewPage.HOW_TO_CHECK_IN)
            is TicketsViewModel.NavigationAction.ShowRequestRefundWebViewAction -> showRequestRefundWebView(action.bookingId, action.authToken)
            is TicketsViewModel.NavigationAction.ShowPassportAction -> navigationHelper.showPassport(action.bookingId)
            is TicketsViewModel.NavigationAction.ShowApaxiAction -> showApaxiWebView(action.bookingId, action.authToken)
            is TicketsViewModel.NavigationAction.ShowPkPassAction -> navigationHelper.showPkPass(
                action.filePath, action.bookingId, action.passenger.boardingPassId,
                action.passenger.boardingPassUrl, action.passenger.id, action.segmentIndex, action.segmentStatus
            )
        }
    }

    private fun setupViews() = binding.run {
        swipeRefreshContainer.setColorSchemeResources(R.color.orbit_product_normal)
        checkInSegments.run {
            adapter = checkInSegmentsAdapter
            // The list is vertical and not reversed, so segments appear top to bottom in list
            // order.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun addListeners() {
        Timber.d("addListeners()")
        checkInSegmentsAdapter.segmentListener = object : CheckInSegmentListener {
            override fun onSegmentButtonClick(routeId: String, buttonType: CheckInSegmentVisual.ButtonType) {
                viewModel.onSegmentButtonClicked(routeId, buttonType)
            }

            // The delayed transition has to start before the expansion state changes, so that the
            // resulting layout change is animated inside the fragment's root view.
            override fun onSegmentExpanded(transitionSet: TransitionSet?, expanded: Boolean, position: Int) {
                val rootView: ViewGroup = binding.root as ViewGroup
                TransitionManager.beginDelayedTransition(rootView, transitionSet)
                viewModel.onSegmentExpansion(expanded, position)
                // The item in the adapter's current list is changed in place so it matches the
                // view model without waiting for a new list to be emitted.
                checkInSegmentsAdapter.checkInSegments[position].isExpanded = expanded
            }

            override fun onPrimaryButtonViewBind(ticketHandlerListener: TicketHandlerListener?, routeId: String, buttonType: CheckInSegmentVisual.ButtonType) {
                // If the adapter passes no ticket handler, the method returns early and the view
                // model is not called.
                viewModel.onPrimaryButtonViewBind(ticketHandlerListener ?: return, routeId, buttonType)
            }
        }

        checkInSegmentsAdapter.cellListener = object : CheckInCellListener {
            override fun onHowToCheckInLinkClick() {
                viewModel.onHowToCheckInClicked()
            }
        }

        checkInSegmentsAdapter.passengerListener = object : CheckInPassengerListener {
            override fun onPassengerViewBind(ticketHandlerListener: TicketHandlerListener?, passenger: CheckInPassengerVisual, routeId: String) {
                // As with the segment callback, a null ticket handler means nothing is forwarded
                // for this passenger.
                viewModel.onPassengerViewBind(ticketHandlerListener ?: return, passenger, routeId)
            }

            override fun onPassengerClick(passenger: CheckInPassengerVisual, routeId: String) {
                viewModel.onPassengerClicked(passenger, routeId)
            }
        }

        binding.swipeRefreshContainer.setOnRefreshListener {
            // Pulling to refresh is passed to the view model; this fragment never sets the
            // spinner's state itself.
            viewModel.onSwipeToRefresh()
        }
    }

    private fun showRequestRefundWebView(bookingId: Int, authToken: String) {
        // The delegate resolves NavigationHelper each time it is read, so keeping it in a local
        // variable means only one lookup per call.
        val navigation = navigationHelper
        val title = resourcesHelper.getString(R.string.account_my_bookings)
        // The URL is built from the user's preferences, currency, booking id and auth token, with
        // the refund-application deeplink. It opens in a web view titled with the My Bookings
        // string.
        val url = ServiceUrlBuilder(preferencesHelper, currencyHelper, bookingId, authToken)
            .apply { deeplink("refund-application") }
            .buildUrl()
        navigation.showWebView(title, url)
    }

    private fun showApaxiWebView(bookingId: Int, authToken: String) {
        val navigation = navigationHelper
        // Unlike the refund flow, this web view takes the predefined APAXI page instead of a title
        // string.
        val page = WebViewPage.APAXI
        val url = ServiceUrlBuilder(preferencesHelper, currencyHelper, bookingId, authToken)
            .apply { deeplink("completion") }
            .buildUrl()
        navigation.showWebView(page, url)
    }

    private fun showNativeEticket(bookingId: Int, route: RRoute) {
        // The child fragment is added under NativeEticketFragment.tag; closeNativeEticket removes
        // it by the same tag, so the two must match.
        addChildFragment(NativeEticketFragment.tag, enterAnim = resourcesHelper.getDefaultAnimationIn()) {
            NativeEticketFragment.newInstance(bookingId, route)
        }
    }

    private fun showDeleteAlert() {
        // Only the Delete button tells the view model. Cancel just dismisses the dialog, and
        // nothing else happens.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.mobile_tickets_remove_tickets)
            .setPositiveButton(R.string.common_delete) { _, _ -> viewModel.onDeleteConfirmed() }
            .setNegativeButton(R.string.mdtp_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun closeNativeEticket() {
        // The exit animation mirrors the default entry animation used in showNativeEticket.
        removeChildFragment(NativeEticketFragment.tag, exitAnim = resourcesHelper.getDefaultAnimationOut())
    }
}
