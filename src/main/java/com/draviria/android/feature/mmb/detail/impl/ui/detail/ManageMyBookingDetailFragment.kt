/*
 * Shows the booking detail as a Compose navigation graph inside a tab fragment. newInstance stores
 * the detail's arguments in the fragment, and onCreateView reads them back to start the graph. The
 * graph's callbacks then either close the fragment or rewrite its stored arguments.
 */
package com.draviria.android.feature.mmb.detail.impl.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.mmb.detail.api.navigation.MmbDetailArguments
import com.draviria.android.feature.mmb.detail.impl.ui.detail.navigation.ManageMyBookingDetailNavHost
import com.draviria.android.feature.tabnavigation.api.ui.Tab
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.ui.view.extension.getArguments
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.utils.EmptyArguments

/**
 * The booking detail on the bookings tab: hosts the detail's navigation graph, which the screen's
 * own view models drive.
 */
internal class ManageMyBookingDetailFragment : TabNavigationFragment() {

    override val targetTab: Tab = Tab.BOOKING

    /**
     * Satisfies the base fragment with empty arguments and a fresh, empty SavedStateHandle. The
     * detail's real state lives in the graph's view models.
     */
    override val viewModel: BaseViewModel<EmptyArguments> = object : BaseViewModel<EmptyArguments>(SavedStateHandle()) {
        override fun createDefaultArguments(): EmptyArguments = EmptyArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        content {
            AppTheme {
                ManageMyBookingDetailNavHost(
                    arguments = detailArguments(),
                    onNavigateUp = ::close,
                    onClearDeeplink = ::clearDeeplink,
                )
            }
        }

    /**
     * Throws MissingArgumentsException when the fragment holds no detail arguments, for example
     * when it was created without newInstance.
     */
    private fun detailArguments() = getArguments<ManageMyBookingDetailViewModel.Arguments> { throw MissingArgumentsException() }

    /**
     * A deep link is opened once: when the detail is shown again it opens the booking's own page.
     */
    private fun clearDeeplink() {
        // Stores the arguments again with only the deep link cleared. The booking id, source,
        // token and email stay as they were.
        putArguments(detailArguments().copy(deeplink = null))
    }

    companion object {

        /**
         * Copies each field of the public arguments into the view model's Arguments. These are the
         * arguments that detailArguments later reads.
         */
        fun newInstance(arguments: MmbDetailArguments) = ManageMyBookingDetailFragment().putArguments(
            ManageMyBookingDetailViewModel.Arguments(
                bookingId = arguments.bookingId,
                deeplink = arguments.deeplink,
                source = arguments.source,
                authToken = arguments.authToken,
                replacedEmail = arguments.replacedEmail,
            )
        )
    }
}
