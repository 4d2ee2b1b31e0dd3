/*
 * Runs the profile tab screen. It turns throttled taps into ProfileViewModel calls and carries out
 * the NavigationAction values it receives in onNavigationAction. Each action opens a screen
 * through navigationHelper or tabNavigation, or starts a login flow that opens the requested
 * screen only if login succeeds. The toolbar's sign-out item follows viewModel.isSignOutVisible,
 * which is re-read whenever loggedUser changes and the menu is invalidated. setupViews reads the
 * binding, so it runs only after super.onCreateView has returned. Observers are attached later, in
 * onViewCreated.
 */
package com.draviria.android.profile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.jakewharton.rxbinding2.view.RxView
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.login.ui.StartLoginResultContract
import com.draviria.android.profile.viewmodel.ProfileViewModel
import com.draviria.android.profile.viewmodel.ProfileViewModel.NavigationAction.*
import com.draviria.android.rate.fragment.RateFragment
import com.draviria.android.tabnavigation.fragment.TabNavigationFragment
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentProfileBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.logging.event.model.enums.Source.PROFILE
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ProfileFragment : TabNavigationFragment<FragmentProfileBinding>(R.layout.fragment_profile) {

    /**
     * The state supplier passes an empty Bundle when the fragment has no arguments, so the
     * state-backed ViewModel never gets null arguments. NONE skips lazy synchronisation, so this
     * must be read from one thread only.
     */
    override val viewModel: ProfileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<ProfileViewModel>(state = { arguments ?: Bundle() })
    }
    /**
     * Looked up from Koin once, on first access, and cached for the fragment's lifetime.
     */
    private val resourcesHelper: ResourcesHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ResourcesHelper>() }

    // Resolved from the activity scope on every access.
    private val navigationHelper: NavigationHelper by ReadOnlyProperty<Any, NavigationHelper> { _, _ ->
        getActivityScope().get<NavigationHelper>()
    }

    /**
     * Registered as a field initializer, so registration happens before the fragment is created,
     * which the Activity Result API requires. A false result from the login contract does nothing,
     * leaving the user on the profile screen.
     */
    private val loginWithHelpdeskLauncher: ActivityResultLauncher<Source> =
        registerForActivityResult(StartLoginResultContract()) { isLoggedIn ->
            if (isLoggedIn) {
                navigationHelper.showHelpdeskMessages(PROFILE)
            }
        }

    /**
     * After a successful login this opens messages through navigationHelper, while a plain
     * MessagesAction goes through tabNavigation instead.
     */
    private val loginAndMessages: ActivityResultLauncher<Source> =
        registerForActivityResult(StartLoginResultContract()) { isLoggedIn ->
            if (isLoggedIn) {
                navigationHelper.showMessages()
            }
        }

    /**
     * After a successful login this opens watchdogs through navigationHelper, while a plain
     * WatchdogAction goes through tabNavigation.
     */
    private val loginAndWatchdog: ActivityResultLauncher<Source> =
        registerForActivityResult(StartLoginResultContract()) { isLoggedIn ->
            if (isLoggedIn) {
                navigationHelper.showWatchdogs()
            }
        }

    /**
     * Passes the same PROFILE source that the direct SavedTravelersAction branch uses.
     */
    private val loginAndSavedTravelers: ActivityResultLauncher<Source> =
        registerForActivityResult(StartLoginResultContract()) { isLoggedIn ->
            if (isLoggedIn) {
                navigationHelper.showSavedTravelers(PROFILE)
            }
        }

    private fun setupObservers() {
        // The emitted user value is ignored. Invalidating the menu triggers onPrepareOptionsMenu,
        // which re-evaluates sign-out visibility. The safe call skips this when the fragment is
        // detached.
        viewModel.loggedUser.observe(viewLifecycleOwner, { activity?.invalidateOptionsMenu() })
        viewModel.showRateDialogEvent.observe(viewLifecycleOwner, {
            // Shown in the child fragment manager under a fixed tag, so the dialog is tied to this
            // fragment's lifetime.
            RateFragment.newInstance().show(childFragmentManager, "rate_dialog")
        })
    }

    /**
     * The inflated menu must contain action_sign_out for updateSigOutToolbarButton and
     * onOptionsItemSelected to have any effect.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_profile, menu)
    }

    /**
     * Runs after every invalidateOptionsMenu. It also resets the toolbar each time, because the
     * toolbar may have been changed while other screens were shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        toolbarHelper.hideBackButton()
        toolbarHelper.setTitle(resourcesHelper.getString(R.string.mobile_tabbar_profile))
        updateSigOutToolbarButton(menu)
    }

    /**
     * Only sign-out is consumed by returning true. Every other item falls through to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_sign_out) {
            signOutClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView()")
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupViews()
        return view
    }

    /**
     * Observers are attached here rather than in onCreateView so they bind to a view lifecycle
     * that already exists and are removed when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    /**
     * Tab fragments are hidden and shown instead of being recreated. The framework calls this only
     * when the hidden state changes, not on the first display, so the ViewModel is told only about
     * re-displays.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.onFragmentDisplayed()
        }
    }

    private fun setupViews() {
        Timber.d("setupViews()")
        // Builds the label from two string resources through resourcesHelper rather than a single
        // resource lookup.
        binding.content.referFriendBonusTextView.text =
            resourcesHelper.getStringTemplate(R.string.mobile_refer_friend_bonus_label, R.string.mobile_refer_friend_bonus_amount)
        addListeners()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // An action that is not a ProfileViewModel.NavigationAction fails the cast at runtime.
        // Because .exhaustive makes the when an expression, adding a new subtype without a branch
        // fails to compile.
        when (baseAction as ProfileViewModel.NavigationAction) {
            is LoginAction -> navigationHelper.showUserLogin(PROFILE)
            is LoginWithHelpdeskAction -> loginWithHelpdeskLauncher.launch(PROFILE)
            is LoginWithMessagesAction -> loginAndMessages.launch(PROFILE)
            is LoginWithWatchdogAction -> loginAndWatchdog.launch(PROFILE)
            is LoginWithSavedTravelersAction -> loginAndSavedTravelers.launch(PROFILE)
            // The login variants above start the result launchers. The branches from here on open
            // their destination directly, without a login check.
            TermsAction -> navigationHelper.showWebView(WebViewPage.TERMS)
            TermsOfUseAction -> navigationHelper.showWebView(WebViewPage.TERMS_OF_USE)
            PrivacyPolicyAction -> navigationHelper.showPrivacyPolicyWebView()
            HelpdeskMessagesAction -> navigationHelper.showHelpdeskMessages(PROFILE)
            HelpAction -> navigationHelper.showWebView(WebViewPage.FAQ)
            GuaranteeAction -> navigationHelper.showWebView(WebViewPage.KIWI_GUARANTEE)
            AccountAction -> navigationHelper.showAccount()
            ReferFriendAction -> navigationHelper.showReferFriend()
            ManagePaymentMethodsAction -> navigationHelper.showPaymentMethods(PROFILE)
            SettingsAction -> navigationHelper.showSettingsActivity()
            // Goes through tabNavigation rather than navigationHelper, as do WatchdogAction and
            // both Compass actions.
            MessagesAction -> tabNavigation.showMessages()
            SavedTravelersAction -> navigationHelper.showSavedTravelers(PROFILE)
            SavedBillingDetailsAction -> navigationHelper.showSavedBillingDetails()
            WatchdogAction -> tabNavigation.showWatchdog()
            // Opens Bagdalf with an empty list every time. This screen has no items to pass to it.
            BagdalfAction -> navigationHelper.showBagdalf(emptyList())
            CompassOverviewAction -> tabNavigation.showCompassOverview()
            CompassActivationAction -> tabNavigation.showCompassActivation()
        }.exhaustive
    }

    /**
     * throttleFirst passes the first tap and drops any others within the next 1000 ms. For
     * example, taps at 0 ms, 400 ms and 1200 ms deliver only the 0 ms and 1200 ms taps. Each
     * subscription is handed to storeDisposable with this fragment. The two rate-us buttons share
     * one handler, and so do the two sign-in buttons.
     */
    private fun addListeners() {
        RxView.clicks(binding.content.helpdeskContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onHelpdeskMessagesClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.helpContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onHelpClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.settingsContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onSettingsClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.guaranteeContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onGuaranteeClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.rateUsButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onRateUsClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.compassRateUsButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onRateUsClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.signInButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onSignInClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.compassSignInButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onSignInClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.loggedUserContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onLoggedUserClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.referFriendContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onReferFriendClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.managePaymentMethodsContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onManagePaymentMethodsClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.priceAlertsContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onPriceAlertClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.messagesContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onMessagesClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.savedTravelersContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onSavedTravelersClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.savedBillingDetailsContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onSavedBillingDetailsClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.termsContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onTermsClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.termsOfUseContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onTermsOfUseClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.privacyPolicyContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onPrivacyPolicyClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.bagdalfContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onBagdalfClicked() }.storeDisposable(this)
        RxView.clicks(binding.content.compassContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { viewModel.onCompassClicked() }.storeDisposable(this)
    }

    private fun updateSigOutToolbarButton(menu: Menu) {
        // Reads isSignOutVisible at prepare time. The safe call skips menus that lack the sign-out
        // item.
        menu.findItem(R.id.action_sign_out)?.isVisible = viewModel.isSignOutVisible
    }

    private fun signOutClicked() {
        viewModel.onSignOutClicked()
    }

    companion object {

        /**
         * Arguments are optional. A null value is passed unchanged to putArguments.
         */
        fun newInstance(arguments: EmptyArguments? = null): ProfileFragment =
            ProfileFragment().apply { putArguments(arguments) }
    }
}
