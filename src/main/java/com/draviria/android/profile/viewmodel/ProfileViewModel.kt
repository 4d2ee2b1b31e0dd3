/*
 * Backs the profile screen by turning the login engine's user stream, the account's credit-card
 * stream and the unseen-message count into LiveData for the view, and by mapping each tap to an
 * analytics call plus a NavigationAction. The logged-in user flow is the shared source: login
 * state, title, subtitle and full-name visibility all derive from it, and login state in turn
 * drives billing and payment-option visibility. Handlers for messages, helpdesk, saved travelers
 * and price alerts read the current login value and send a login-first action when it is not true.
 * Sign-out only runs after the user confirms it in a dialog.
 */
package com.draviria.android.profile.viewmodel

import android.content.DialogInterface
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.activityScope
import com.draviria.android.architecture.extension.liveEvent
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.event.LiveEvent
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.bagsmeasuring.tracking.BagsMeasuringEventTracker
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.messages.engine.MessagesEngine
import com.draviria.android.profile.tracking.ProfileEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.extension.applyBoldStyleSpan
import com.evtevia.skypicker.extension.highlight
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RUser
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlow
import kotlin.properties.ReadOnlyProperty
import timber.log.Timber

class ProfileViewModel(
    state: SavedStateHandle,
    dispatchers: Dispatchers,
    private val resources: ResourcesHelper,
    private val eventTracker: ProfileEventTracker,
    private val crashlytics: Crashlytics,
    private val preferencesHelper: PreferencesHelper,
    private val realmHelper: RealmHelper,
    private val featureConfig: FeatureConfig,
    accountEngine: AccountEngine,
    private val loginEngine: LoginEngine,
    messagesEngine: MessagesEngine,
    private val bagsMeasuringEventTracker: BagsMeasuringEventTracker
) : BaseViewModel<EmptyArguments>(state) {

    // Looked up in the activity scope on every access
    private val dialogs: Dialogs by ReadOnlyProperty<Any, Dialogs> { _, _ ->
        activityScope.get()
    }
    /**
     * Seeded with the empty user, so until the login engine emits, every derived value sees an
     * empty, logged-out user.
     */
    private val loggedUserFlow = loginEngine.userSubject.asFlow().flowOn(dispatchers.default).stateIn(
        initialValue = RUser.getEmptyInstance()
    )

    /**
     * A user counts as logged in only when it is non-empty and flagged as logged in; the empty
     * seed user therefore maps to false.
     */
    private val isUserLoggedInFlow = loggedUserFlow.map { !it.isEmpty() && it.isLoggedIn }.stateIn(
        initialValue = false
    )

    private val hasCreditCardFlow = accountEngine.hasCreditCards.asFlow().flowOn(dispatchers.default)

    val showRateDialogEvent: LiveEvent<Unit> by liveEvent()

    val loggedUser = loggedUserFlow.asLiveData()

    val isLoggedIn = isUserLoggedInFlow.asLiveData()

    /**
     * An upstream error is logged to Crashlytics and swallowed, so the flow then completes and the
     * count stops updating instead of crashing the LiveData.
     */
    val newMessagesCount = messagesEngine.unseenMessagesCountSubject.asFlow()
        .flowOn(dispatchers.default)
        .catch { exception ->
            crashlytics.log(exception)
        }.asLiveData()

    /**
     * Logged-in users get an empty title; otherwise the title depends on whether the sign-in
     * method is NSU.
     */
    val notLoggedUserTitleMessage = loggedUserFlow.map {
        if (!it.isEmpty() && it.isLoggedIn) {
            ""
        } else {
            getLoggedOutUserTitle(it.signInMethod == RUser.SignInMethod.NSU)
        }
    }.asLiveData()

    /**
     * transformLatest cancels the previous subtitle flow whenever a new user arrives, so an NSU
     * booking-id subtitle still being collected for a stale user never overwrites the current one.
     */
    val notLoggedUserSubTitleMessage = loggedUserFlow.transformLatest {
        getLoggedOutUserSubtitle(it).collect {
            emit(it)
        }
    }.asLiveData()

    val isSavedBillingDetailsVisible = isUserLoggedInFlow.asLiveData()

    /**
     * True only for a non-null, non-empty full name.
     */
    val isFullNameVisible = loggedUserFlow.map {
        !it.getFullName().isNullOrEmpty()
    }.asLiveData()

    /**
     * Payment options need both a logged-in user and the card-management flag; the flag is read on
     * each login-state emission, not observed.
     */
    val isPaymentOptionsVisible = isUserLoggedInFlow.map {
        it && featureConfig.isPaymentCardManagementEnabled
    }.asLiveData()

    /**
     * Mirrors the credit-card stream directly; onCompassClicked reads it to choose between
     * overview and activation.
     */
    val isCompassActive = hasCreditCardFlow.asLiveData()

    override fun createDefaultArguments(): EmptyArguments {
        return EmptyArguments()
    }

    /**
     * Maps each bookings emission to the id of the first booking in that list.
     */
    private fun getBookingId(): Flow<String> {
        return realmHelper.bookings.asFlow().map {
            // With no bookings, the id is an empty string.
            it.firstOrNull()?.id?.toString().orEmpty()
        }
    }

    /**
     * Both the loyalty-in-profile and card-management flags must be on.
     */
    fun isCompassEnabled() = featureConfig.isLoyaltyInProfileEnabled && featureConfig.isPaymentCardManagementEnabled

    /**
     * NSU is checked first, so an NSU user gets the booking-id title even when compass is enabled.
     */
    internal fun getLoggedOutUserTitle(isLoggedNsu: Boolean): String {
        return when {
            isLoggedNsu -> resources.getString(R.string.mobile_profile_bid_sign_in_title)

            isCompassEnabled() -> resources.getString(R.string.mobile_mmb_profile_sign_in_title_come_aboard)

            else -> resources.getString(R.string.mobile_profile_sign_in_title)
        }
    }

    /**
     * Cases are tried in order: a logged-in user gets an empty subtitle, non-NSU users get a fixed
     * string (the compass variant when enabled), and only a logged-out NSU user falls through to
     * the booking-based text. The empty seed user is not logged in, so it reaches the signInMethod
     * checks.
     */
    internal fun getLoggedOutUserSubtitle(user: RUser): Flow<String> {
        return when {
            !user.isEmpty() && user.isLoggedIn -> flowOf("")
            user.signInMethod != RUser.SignInMethod.NSU && isCompassEnabled() -> {
                flowOf(resources.getString(R.string.mobile_mmb_profile_sign_in_text_sign_in))
            }
            user.signInMethod != RUser.SignInMethod.NSU -> {
                flowOf(resources.getString(R.string.mobile_profile_sign_in_subtitle))
            }
            else -> getBookingId().map {
                // The booking id is substituted into the localized subtitle template; this flow
                // re-emits each time the bookings change.
                var formattedText: CharSequence = String.format(resources.getString(R.string.mobile_profile_bid_sign_in_subtitle), it)

                // With no booking the id is empty, and indexOf("") would return 0, so styling is
                // skipped.
                if (it.isNotEmpty()) {
                    // The span covers the first occurrence of the id: if the formatted text holds
                    // a 6-character id starting at index 10, the range is 10 to 16.
                    formattedText = formattedText.addSpans(formattedText.indexOf(it), formattedText.indexOf(it) + it.length)
                }

                formattedText.toString()
            }
        }
    }

    fun onFragmentDisplayed() {
        eventTracker.onProfileDisplayed()
    }

    fun onTermsClicked() {
        Timber.d("onTermsClicked()")
        eventTracker.onTermsClicked()
        sendNavigationAction(NavigationAction.TermsAction)
    }

    fun onTermsOfUseClicked() {
        Timber.d("onTermsOfUseClicked()")
        eventTracker.onTermsOfUseClicked()
        sendNavigationAction(NavigationAction.TermsOfUseAction)
    }

    fun onPrivacyPolicyClicked() {
        Timber.d("onPrivacyPolicyClicked()")
        eventTracker.onPrivacyPolicyClicked()
        sendNavigationAction(NavigationAction.PrivacyPolicyAction)
    }

    fun onHelpdeskMessagesClicked() {
        Timber.d("onHelpdeskMessagesClicked()")
        eventTracker.onHelpdeskMessagesClicked()
        // A null value, before any emission, also counts as logged out and routes to the helpdesk
        // login flow.
        if (isLoggedIn.value != true) {
            sendNavigationAction(NavigationAction.LoginWithHelpdeskAction)
        } else {
            sendNavigationAction(NavigationAction.HelpdeskMessagesAction)
        }
    }

    fun onHelpClicked() {
        Timber.d("onHelpClicked()")
        eventTracker.onHelpClicked()
        sendNavigationAction(NavigationAction.HelpAction)
    }

    fun onGuaranteeClicked() {
        Timber.d("onGuaranteeClicked()")
        eventTracker.onGuaranteeClicked()
        sendNavigationAction(NavigationAction.GuaranteeAction)
    }

    fun onSignInClicked() {
        Timber.d("onSignInClicked()")
        eventTracker.onSignInClicked()
        sendNavigationAction(NavigationAction.LoginAction)
    }

    /**
     * When the account screen flag is off, the tap is neither tracked nor navigated.
     */
    fun onLoggedUserClicked() {
        Timber.d("onLoggedUserClicked()")
        if (featureConfig.isAccountScreenEnabled) {
            eventTracker.onLoggedUserClicked()
            sendNavigationAction(NavigationAction.AccountAction)
        }
    }

    fun onReferFriendClicked() {
        Timber.d("onReferFriendClicked()")
        eventTracker.onReferFriendClicked()
        sendNavigationAction(NavigationAction.ReferFriendAction)
    }

    fun onManagePaymentMethodsClicked() {
        Timber.d("onManagePaymentMethodsClicked()")
        eventTracker.onManagePaymentMethodsClicked()
        sendNavigationAction(NavigationAction.ManagePaymentMethodsAction)
    }

    fun onSettingsClicked() {
        Timber.d("onSettingsClicked()")
        eventTracker.onSettingsClicked()
        sendNavigationAction(NavigationAction.SettingsAction)
    }

    fun onMessagesClicked() {
        Timber.d("onMessagesClicked()")
        eventTracker.onMessagesClicked()
        if (isLoggedIn.value != true) {
            sendNavigationAction(NavigationAction.LoginWithMessagesAction)
        } else {
            sendNavigationAction(NavigationAction.MessagesAction)
        }
    }

    fun onSavedTravelersClicked() {
        Timber.d("onSavedTravelersClicked()")
        eventTracker.onSavedTravelersClicked()
        if (isLoggedIn.value != true) {
            sendNavigationAction(NavigationAction.LoginWithSavedTravelersAction)
        } else {
            sendNavigationAction(NavigationAction.SavedTravelersAction)
        }
    }

    /**
     * Sends navigation without a login check or a tracker call, unlike the other list items.
     */
    fun onSavedBillingDetailsClicked() {
        sendNavigationAction(NavigationAction.SavedBillingDetailsAction)
    }

    fun onPriceAlertClicked() {
        Timber.d("onPriceAlertClicked()")
        eventTracker.onPriceAlertClicked()
        if (isLoggedIn.value != true) {
            sendNavigationAction(NavigationAction.LoginWithWatchdogAction)
        } else {
            sendNavigationAction(NavigationAction.WatchdogAction)
        }
    }

    /**
     * signOut runs only from the positive button; the negative listener does nothing, so the
     * dialog just closes.
     */
    fun onSignOutClicked() {
        Timber.d("onSignOutClicked()")
        eventTracker.onSignOutClicked()
        dialogs.showLogoutConfirmAlert(
            DialogInterface.OnClickListener { _, _ ->
                signOut()
            },
            DialogInterface.OnClickListener { _, _ ->
            }
        )
    }

    fun onRateUsClicked() {
        Timber.d("onRateUsClicked()")
        eventTracker.onRateUsClicked()
        // Posts a one-shot event; the view observes it to show the rating dialog.
        showRateDialogEvent.value = Unit
    }

    /**
     * Both the profile tracker and the bags-measuring tracker record the tap, the latter with
     * PROFILE as source, before navigating.
     */
    fun onBagdalfClicked() {
        Timber.d("onBagdalfClicked()")
        eventTracker.onBagdalfClicked()
        bagsMeasuringEventTracker.onDisplayed(Source.PROFILE)
        sendNavigationAction(NavigationAction.BagdalfAction)
    }

    fun onCompassClicked() {
        Timber.d("onCompassClicked()")
        eventTracker.onCompassClicked()
        // Anything but true, including no value yet, sends the user to compass activation.
        if (isCompassActive.value == true) {
            sendNavigationAction(NavigationAction.CompassOverviewAction)
        } else {
            sendNavigationAction(NavigationAction.CompassActivationAction)
        }
    }

    fun isRateUsVisible() = featureConfig.isRateUsVisible

    fun isReferFriendVisible() = featureConfig.isRafEnabled

    /**
     * Read from the login engine on each call rather than derived from the user flow.
     */
    fun isSignOutVisible() = loginEngine.isLoggedInAny

    fun isBagdalfVisible() = preferencesHelper.isBagdalfEnabled

    /**
     * Runs the sign-out call on the IO scheduler; success is only logged, since the user flow
     * updates the screen.
     */
    private fun signOut() {
        Timber.d("signOut()")
        loginEngine.signOut(true)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    Timber.d("onSignOutNext()")
                },
                { throwable ->
                    Timber.e(throwable, "onSignOutNext(): failed")
                    // Failures are logged to Crashlytics and not shown to the user.
                    crashlytics.log(throwable)
                }
            )
            .storeDisposable(this)
    }

    /**
     * Colors the range with the primary text color, then bolds the same range; both take the same
     * start and end offsets.
     */
    internal fun CharSequence.addSpans(spanStart: Int, spanEnd: Int): CharSequence {
        return highlight(
            resources,
            R.color.text_color_primary,
            spanStart,
            spanEnd
        ).applyBoldStyleSpan(
            resources,
            spanStart,
            spanEnd
        )
    }

    /**
     * Each destination is a singleton; the LoginWith variants are sent when a logged-in-only
     * feature is tapped without a logged-in user.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        object LoginAction : NavigationAction()
        object LoginWithHelpdeskAction : NavigationAction()
        object LoginWithMessagesAction : NavigationAction()
        object LoginWithWatchdogAction : NavigationAction()
        object LoginWithSavedTravelersAction : NavigationAction()
        object TermsAction : NavigationAction()
        object TermsOfUseAction : NavigationAction()
        object PrivacyPolicyAction : NavigationAction()
        object HelpdeskMessagesAction : NavigationAction()
        object HelpAction : NavigationAction()
        object GuaranteeAction : NavigationAction()
        object AccountAction : NavigationAction()
        object ReferFriendAction : NavigationAction()
        object ManagePaymentMethodsAction : NavigationAction()
        object SettingsAction : NavigationAction()
        object MessagesAction : NavigationAction()
        object SavedTravelersAction : NavigationAction()
        object SavedBillingDetailsAction : NavigationAction()
        object WatchdogAction : NavigationAction()
        object BagdalfAction : NavigationAction()
        object CompassOverviewAction : NavigationAction()
        object CompassActivationAction : NavigationAction()
    }
}
