package com.draviria.android.feature.profile.impl.ui.profile

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.distinctAccounts
import com.draviria.android.feature.notification.settings.api.remoteconfig.PushNotificationSettingsAbTest
import com.draviria.android.feature.profile.impl.domain.FeedbackPromptRepository
import com.draviria.android.feature.profile.impl.domain.tracking.ProfileEventTracker
import com.draviria.android.feature.profile.impl.domain.usecase.CountUnreadInboxMessagesUseCase
import com.draviria.android.feature.profile.impl.domain.usecase.SignOutUserUseCase
import com.draviria.android.feature.profile.impl.remoteconfig.FeedbackItemAbTest
import com.draviria.android.feature.referfriend.api.navigation.NavigationSource
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.AppVersion
import com.draviria.android.shared.utils.EmptyArguments
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

class ProfileViewModel(
    state: SavedStateHandle,
    private val abTestConfig: AbTestConfig,
    loginEngine: ILoginEngine,
    countUnreadInboxMessagesUseCase: CountUnreadInboxMessagesUseCase,
    private val signOutUserUseCase: SignOutUserUseCase,
    private val feedbackPromptRepository: FeedbackPromptRepository,
    private val eventTracker: ProfileEventTracker,
    appVersion: AppVersion,
) : BaseViewModel<EmptyArguments>(state) {

    val account: StateFlow<Account> = loginEngine.account

    // Emits on every account change after the initial one.
    val accountChange: Flow<Unit> = account
        .distinctAccounts()
        .drop(1)
        .map { }

    val isNotificationPreferencesVisible: StateFlow<Boolean> = account
        .map { account ->
            account is Account.User && abTestConfig.getVariant(PushNotificationSettingsAbTest).isEnabled
        }
        .stateIn(initialValue = false)

    val inboxUnreadCount: StateFlow<Int> = countUnreadInboxMessagesUseCase()
        .stateIn(initialValue = 0)

    val isFeedbackEnabled: StateFlow<Boolean> = account
        .map { account ->
            when (abTestConfig.getVariant(FeedbackItemAbTest)) {
                FeedbackItemAbTest.Variant.None,
                FeedbackItemAbTest.Variant.Hidden -> false
                FeedbackItemAbTest.Variant.AllUsers -> true
                FeedbackItemAbTest.Variant.SignedUsers -> account is Account.User
            }
        }
        .stateIn(initialValue = false)

    val appVersion: String = appVersion.name

    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()

    fun onDisplayed() {
        eventTracker.onProfileDisplayed()
    }

    fun onSignOutClick() {
        eventTracker.onSignOutClicked()
        sendNavigationAction(NavigationAction.SignOutAction)
    }

    fun onSignOutConfirmed() {
        signOutUserUseCase()
    }

    fun onInboxClick() {
        eventTracker.onInboxClicked()
        sendNavigationAction(NavigationAction.InboxAction)
    }

    fun onPriceAlertsClick() {
        eventTracker.onPriceAlertsClicked()
        sendNavigationAction(NavigationAction.PriceAlertsAction)
    }

    fun onFaqClick() {
        eventTracker.onFaqClicked()
        sendNavigationAction(NavigationAction.FaqAction)
    }

    fun onContactUsClick() {
        eventTracker.onContactUsClicked()
        sendNavigationAction(NavigationAction.ContactUsAction)
    }

    fun onFareLockClick() {
        eventTracker.onFareLockClicked()
        sendNavigationAction(NavigationAction.FareLockAction)
    }

    fun onPersonalDetailsClick() {
        eventTracker.onPersonalDetailsClicked()
        sendNavigationAction(NavigationAction.PersonalDetailsAction)
    }

    fun onSavedTravelersClick() {
        eventTracker.onSavedTravelersClicked()
        sendNavigationAction(NavigationAction.SavedTravelersAction)
    }

    fun onPaymentOptionsClick() {
        eventTracker.onPaymentOptionsClicked()
        sendNavigationAction(NavigationAction.PaymentOptionsAction)
    }

    fun onBillingDetailsClick() {
        eventTracker.onBillingDetailsClicked()
        sendNavigationAction(NavigationAction.BillingDetailsAction)
    }

    fun onKiwiCreditClick() {
        eventTracker.onKiwiCreditClicked()
        sendNavigationAction(NavigationAction.KiwiCreditAction)
    }

    fun onReferFriendBannerClick() {
        sendNavigationAction(
            NavigationAction.ReferFriendAction(NavigationSource.ProfileBanner),
        )
    }

    fun onReferFriendClick() {
        sendNavigationAction(NavigationAction.ReferFriendAction(NavigationSource.Profile))
    }

    fun onChangePasswordClick() {
        eventTracker.onChangePasswordClicked()
        sendNavigationAction(NavigationAction.ChangePasswordAction)
    }

    fun onChangePasswordResult(passwordChanged: Boolean) {
        if (passwordChanged) sendNavigationAction(NavigationAction.PasswordChangedAction)
    }

    fun onAppPreferencesClick() {
        eventTracker.onAppPreferencesClicked()
        sendNavigationAction(NavigationAction.AppPreferencesAction)
    }

    fun onNotificationPreferencesClick() {
        sendNavigationAction(NavigationAction.NotificationPreferencesAction)
    }

    fun onFeedbackClick() {
        eventTracker.onFeedbackClicked()
        sendNavigationAction(NavigationAction.FeedbackAction)
    }

    fun onFeedbackSent() {
        sendNavigationAction(NavigationAction.FeedbackSentAction)
    }

    fun onFollowOnTwitterClick() {
        eventTracker.onFollowOnTwitterClicked()
        sendNavigationAction(NavigationAction.FollowOnTwitterAction)
    }

    fun onFollowOnFacebookClick() {
        eventTracker.onFollowOnFacebookClicked()
        sendNavigationAction(NavigationAction.FollowOnFacebookAction)
    }

    fun onFollowOnInstagramClick() {
        eventTracker.onFollowOnInstagramClicked()
        sendNavigationAction(NavigationAction.FollowOnInstagramAction)
    }

    fun onFollowOnYoutubeClick() {
        eventTracker.onFollowOnYoutubeClicked()
        sendNavigationAction(NavigationAction.FollowOnYoutubeAction)
    }

    fun onFollowOnTiktokClick() {
        eventTracker.onFollowOnTiktokClicked()
        sendNavigationAction(NavigationAction.FollowOnTiktokAction)
    }

    fun onKiwiGuaranteeClick() {
        eventTracker.onKiwiGuaranteeClicked()
        sendNavigationAction(NavigationAction.KiwiGuaranteeAction)
    }

    fun onTermsAndPoliciesClick() {
        eventTracker.onTermsAndPoliciesClicked()
        sendNavigationAction(NavigationAction.TermsAndPoliciesAction)
    }

    fun onFeedbackPromptRequested() {
        if (!feedbackPromptRepository.feedbackPromptShown) {
            sendNavigationAction(NavigationAction.FeedbackPromptAction)
        }
    }

    sealed interface NavigationAction : BaseNavigationAction {
        data object SignOutAction : NavigationAction
        data object InboxAction : NavigationAction
        data object AppPreferencesAction : NavigationAction
        data object NotificationPreferencesAction : NavigationAction
        data object FeedbackAction : NavigationAction
        data object FeedbackPromptAction : NavigationAction
        data object FeedbackSentAction : NavigationAction
        data object PasswordChangedAction : NavigationAction
        data object PriceAlertsAction : NavigationAction
        class ReferFriendAction(val navigationSource: NavigationSource) : NavigationAction
        data object SavedTravelersAction : NavigationAction
        data object KiwiCreditAction : NavigationAction
        data object PersonalDetailsAction : NavigationAction
        data object PaymentOptionsAction : NavigationAction
        data object BillingDetailsAction : NavigationAction
        data object ChangePasswordAction : NavigationAction
        data object ContactUsAction : NavigationAction
        data object FaqAction : NavigationAction
        data object FareLockAction : NavigationAction
        data object FollowOnTwitterAction : NavigationAction
        data object FollowOnFacebookAction : NavigationAction
        data object FollowOnInstagramAction : NavigationAction
        data object FollowOnYoutubeAction : NavigationAction
        data object FollowOnTiktokAction : NavigationAction
        data object TermsAndPoliciesAction : NavigationAction
        data object KiwiGuaranteeAction : NavigationAction
    }
}
