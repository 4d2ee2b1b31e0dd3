/*
 * Hosts the profile tab inside the tab navigation. The fragment only supplies Compose content; the
 * nav host composable builds the profile's graph with its own screens, dialogs and bottom sheet,
 * then adds each injected feature's subgraph, so all these screens share one controller.
 * Reselecting the tab reaches the nav host as an event through a shared flow, which pops back to
 * the profile destination.
 */
package com.draviria.android.feature.profile.impl.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import com.draviria.android.feature.accountmanagement.api.navigation.IAccountManagementNavContracts
import com.draviria.android.feature.ancillaries.farelock.account.api.navigation.IFareLockAccountNavContracts
import com.draviria.android.feature.billingdetails.api.IBillingDetailsNavContracts
import com.draviria.android.feature.creditbalance.api.navigation.ICreditBalanceNavContracts
import com.draviria.android.feature.messages.api.navigation.IMessagesNavContracts
import com.draviria.android.feature.notification.settings.api.navigation.INotificationSettingsNavContracts
import com.draviria.android.feature.personaldetails.api.navigation.IPersonalDetailsNavContracts
import com.draviria.android.feature.profile.impl.ui.feedback.FeedbackScreen
import com.draviria.android.feature.profile.impl.ui.feedbackprompt.FeedbackPromptScreen
import com.draviria.android.feature.profile.impl.ui.terms.TermsAndPoliciesScreen
import com.draviria.android.feature.referfriend.api.navigation.IReferFriendNavContracts
import com.draviria.android.feature.savedcards.api.navigation.ISavedCardsNavContracts
import com.draviria.android.feature.savedtravelers.api.ISavedTravelerNavContracts
import com.draviria.android.feature.search.pricealert.api.IPriceAlertNavContracts
import com.draviria.android.feature.settings.api.navigation.ISettingsNavContracts
import com.draviria.android.feature.tabnavigation.api.ui.Tab
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.navigation.NavHost
import com.draviria.android.shared.ui.navigation.bottomsheet.ModalBottomSheet
import com.draviria.android.shared.ui.navigation.bottomsheet.bottomSheet
import com.draviria.android.shared.ui.navigation.bottomsheet.rememberM3BottomSheetNavigator
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.utils.EmptyArguments
import com.draviria.navigationcompose.typed.composable
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.dialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.compose.koinInject

/**
 * The profile tab: hosts the profile's navigation graph, with the account screens the profile
 * opens; the screens' own view models drive it.
 */
internal class ProfileFragment : TabNavigationFragment() {

    /**
     * Ties this fragment to the PROFILE tab of the tab host.
     */
    override val targetTab: Tab = Tab.PROFILE
    override val isRootFragment: Boolean = true
    override val drawBehindStatusBar: Boolean = true

    /**
     * Only fills the base class's abstract view model with empty arguments. It is an anonymous
     * object built directly with a new SavedStateHandle, not obtained from a view model provider.
     */
    override val viewModel: BaseViewModel<EmptyArguments> = object : BaseViewModel<EmptyArguments>(SavedStateHandle()) {
        override fun createDefaultArguments(): EmptyArguments = EmptyArguments()
    }

    /**
     * With no replay and one extra buffer slot, tryEmit can succeed without suspending while the
     * collector is busy. With no collector at all, the event has no subscriber and is dropped.
     */
    private val clearBackStackEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        content {
            AppTheme {
                // The flow is handed in so the nav host, which owns the nav controller, does the
                // popping.
                ProfileNavHost(clearBackStackEvents)
            }
        }

    /**
     * The profile tab selected again goes back to the profile.
     */
    override fun clearBackStack() {
        // The result of tryEmit is ignored, so a reselect made while the buffer is full, or while
        // nobody is collecting, has no effect.
        clearBackStackEvents.tryEmit(Unit)
    }

    companion object {

        fun newInstance(): ProfileFragment = ProfileFragment()
    }
}

/**
 * All navigation contracts default to Koin, so the fragment passes only the reselect flow. The
 * default empty flow never clears the back stack, for example in previews or tests.
 */
@Composable
internal fun ProfileNavHost(
    clearBackStackEvents: Flow<Unit> = emptyFlow(),
    personalDetailsNavContracts: IPersonalDetailsNavContracts = koinInject(),
    savedTravelerNavContracts: ISavedTravelerNavContracts = koinInject(),
    savedCardsNavContracts: ISavedCardsNavContracts = koinInject(),
    billingDetailsNavContracts: IBillingDetailsNavContracts = koinInject(),
    creditBalanceNavContracts: ICreditBalanceNavContracts = koinInject(),
    referFriendNavContracts: IReferFriendNavContracts = koinInject(),
    fareLockAccountNavContracts: IFareLockAccountNavContracts = koinInject(),
    messagesNavContracts: IMessagesNavContracts = koinInject(),
    priceAlertNavContracts: IPriceAlertNavContracts = koinInject(),
    settingsNavContracts: ISettingsNavContracts = koinInject(),
    notificationSettingsNavContracts: INotificationSettingsNavContracts = koinInject(),
    accountManagementNavContracts: IAccountManagementNavContracts = koinInject(),
    webViewNavContracts: IWebViewNavContracts = koinInject(),
) {
    // The feedback prompt opens as a bottom sheet, drawn over the graph by its own navigator.
    val bottomSheetNavigator = rememberM3BottomSheetNavigator()
    // The bottom sheet navigator is given to the controller so that the bottomSheet destinations
    // in the graph below have a navigator to show them.
    val navController = rememberNavController(bottomSheetNavigator)
    LaunchedEffect(clearBackStackEvents) {
        // Pops down to the profile start destination but keeps it, because inclusive is false; if
        // the profile is already on top, nothing is popped. The effect restarts only when a
        // different flow is passed in.
        clearBackStackEvents.collect { navController.popBackStack(createRoutePattern<ProfileDestinations.Profile>(), inclusive = false) }
    }
    NavHost(
        navController = navController,
        startDestination = createRoutePattern<ProfileDestinations.Profile>(),
    ) {
        // Must stay in the graph, because it is both the start destination and the target of the
        // reselect pop.
        composable<ProfileDestinations.Profile> { ProfileScreen(navController) }
        dialog<ProfileDestinations.SignOutDialog> { ProfileSignOutDialog(navController) }
        // navigationSource comes from the FeedbackDialog destination this block is built for,
        // which is the same route the feedback deep link points at.
        dialog<ProfileDestinations.FeedbackDialog> { FeedbackScreen(navController, navigationSource) }
        // Works only together with the bottom sheet navigator given to the controller and the
        // sheet host drawn after the graph.
        bottomSheet<ProfileDestinations.FeedbackPrompt> { FeedbackPromptScreen(navController) }
        composable<ProfileDestinations.TermsAndPolicies> { TermsAndPoliciesScreen(navController) }
        // Contracts add their subgraphs in two styles: as builder extensions run through with, or
        // as functions that take the builder. Both styles add to this same graph.
        with(personalDetailsNavContracts) { navigationGraph(navController) }
        savedTravelerNavContracts.navigationGraph(this, navController)
        savedCardsNavContracts.navigationGraph(this, navController)
        with(billingDetailsNavContracts) { navigationGraph(navController) }
        creditBalanceNavContracts.navigationGraph(this, navController)
        referFriendNavContracts.navigationGraph(this, navController)
        // This contract contributes a second subgraph for invitations, besides its main one.
        referFriendNavContracts.invitationNavigationGraph(this, navController)
        with(fareLockAccountNavContracts) { navigationGraph(navController) }
        messagesNavContracts.navigationGraph(this, navController)
        with(priceAlertNavContracts) { navigationGraph(navController) }
        settingsNavContracts.navigationGraph(this, navController)
        notificationSettingsNavContracts.navigationGraph(this, navController)
        accountManagementNavContracts.navigationGraph(this, navController)
        with(webViewNavContracts) { navigationGraph(navController) }
    }
    // Placed after the NavHost; without it, the bottom sheet destinations would have nowhere to
    // render.
    ModalBottomSheet(bottomSheetNavigator)
}
