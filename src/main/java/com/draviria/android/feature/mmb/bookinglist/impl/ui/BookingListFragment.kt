/*
 * Shows the booking list as a Compose screen in the booking tab and turns navigation actions from
 * BookingListViewModel into screen changes. The view model drives the screen built in
 * onCreateView, and onViewCreated records that the list was shown. onNavigationAction sends each
 * action to one of three targets: booking detail through the tab navigation, the login activity,
 * or search. newInstance converts the navigation-contract arguments into the view model's own
 * Arguments.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.mmb.base.api.navigation.IMmbTabNavigation
import com.draviria.android.feature.mmb.bookinglist.api.navigation.IBookingListNavContracts
import com.draviria.android.feature.tabnavigation.api.ui.Tab
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.architecture.extension.activityInject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class BookingListFragment : TabNavigationFragment() {

    override val targetTab: Tab = Tab.BOOKING
    override val isRootFragment: Boolean
        get() = true
    override val drawBehindStatusBar: Boolean = true
    override val viewModel: BookingListViewModel by stateViewModel()

    private val loginNavContracts: ILoginNavContracts by inject()
    private val mmbTabNavigation: IMmbTabNavigation by activityInject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        content {
            AppTheme {
                BookingListScreen(viewModel = this.viewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time the view is created, so returning to the fragment after its view was
        // destroyed records the display again.
        viewModel.trackListDisplayed()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast throws ClassCastException for any action that is not a
        // BookingListViewModel.NavigationAction.
        when (val action = baseAction as BookingListViewModel.NavigationAction) {
            is BookingListViewModel.NavigationAction.DetailAction -> showBookingDetail(action)
            is BookingListViewModel.NavigationAction.SignInWithEmailAction -> showLogin(action.email)
            is BookingListViewModel.NavigationAction.SignInAction -> showLogin()
            is BookingListViewModel.NavigationAction.ExploreAction -> showSearch()
        }
    }

    private fun showBookingDetail(action: BookingListViewModel.NavigationAction.DetailAction) {
        // Each path tags its own source: detail uses BOOKING_LIST, login uses MANAGE_MY_BOOKING
        // and search uses MANAGE_MY_BOOKING_LIST.
        mmbTabNavigation.showManageMyBookingDetail(
            authToken = action.authToken,
            bookingId = action.bookingId,
            source = Source.BOOKING_LIST
        )
    }

    /**
     * A null email, as SignInAction passes, opens login with no prefilled address.
     * SignInWithEmailAction supplies one.
     */
    private fun showLogin(email: String? = null) {
        startActivity(
            loginNavContracts.createShowLogin(
                source = Source.MANAGE_MY_BOOKING,
                prefillEmail = email
            )
        )
    }

    private fun showSearch() {
        mmbTabNavigation.showSearch(
            source = Source.MANAGE_MY_BOOKING_LIST
        )
    }

    companion object {

        /**
         * Only openConfirmedBooking is carried over. Null contract arguments pass null to
         * putArguments rather than a default Arguments.
         */
        fun newInstance(arguments: IBookingListNavContracts.Arguments?) = BookingListFragment()
            .putArguments(
                arguments = arguments?.run {
                    BookingListViewModel.Arguments(
                        openConfirmedBooking = openConfirmedBooking
                    )
                }
            )
    }
}
