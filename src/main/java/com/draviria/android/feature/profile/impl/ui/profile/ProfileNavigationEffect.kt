/*
 * Translates the profile view model's navigation actions into effects. Most actions push a
 * destination onto the profile nav controller, two show a toast, and the social follow actions
 * start a browser activity for a fixed url. The view model's LiveData of actions is turned into a
 * flow for the shared navigation effect, so a new action needs a branch here to have any effect.
 */
package com.draviria.android.feature.profile.impl.ui.profile

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import com.draviria.android.feature.accountmanagement.api.navigation.ChangePasswordDestination
import com.draviria.android.feature.ancillaries.farelock.account.api.navigation.FareLockAccountDestination
import com.draviria.android.feature.billingdetails.api.BillingDetailsRootDestination
import com.draviria.android.feature.creditbalance.api.navigation.CreditBalanceRootDestination
import com.draviria.android.feature.messages.api.navigation.MessagesRootDestination
import com.draviria.android.feature.notification.settings.api.navigation.NotificationSettingsRootDestination
import com.draviria.android.feature.personaldetails.api.navigation.PersonalDetailsRootDestination
import com.draviria.android.feature.profile.impl.R
import com.draviria.android.feature.profile.impl.ui.profile.ProfileViewModel.NavigationAction
import com.draviria.android.feature.referfriend.api.navigation.ReferFriendRootDestination
import com.draviria.android.feature.savedcards.api.navigation.SavedCardsRootDestination
import com.draviria.android.feature.savedtravelers.api.navigation.SavedTravelersRootDestination
import com.draviria.android.feature.search.pricealert.api.PriceAlertsRootDestination
import com.draviria.android.feature.settings.api.navigation.SettingsRootDestination
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.WebViewRootDestination
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.mobile.events.account.NavigationSource
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.ui.controls.ToastHostState

/**
 * Carries out the profile's navigation actions: screens of the profile graph, the account
 * screens the graph holds, toasts, and the community pages in the browser.
 */
@Composable
internal fun ProfileNavigationEffect(
    viewModel: ProfileViewModel,
    navController: NavController,
    toastHostState: ToastHostState,
) {
    // Read once per composition, for string lookups and for starting the browser.
    val context = LocalContext.current
    // Each action is cast to the profile's NavigationAction before matching, so any other value in
    // this stream would throw a ClassCastException.
    NavigationEffect(viewModel.navigationAction.asFlow()) { action ->
        when (action as NavigationAction) {
            // Only opens the confirmation dialog; this branch signs nobody out.
            NavigationAction.SignOutAction -> navController.navigate(ProfileDestinations.SignOutDialog)
            NavigationAction.InboxAction -> navController.navigate(MessagesRootDestination)
            NavigationAction.AppPreferencesAction -> navController.navigate(SettingsRootDestination)
            NavigationAction.NotificationPreferencesAction -> navController.navigate(NotificationSettingsRootDestination)
            // The profile always opens the form with the Profile source, as the deep link does.
            NavigationAction.FeedbackAction ->
                navController.navigate(ProfileDestinations.FeedbackDialog(NavigationSource.Profile))
            NavigationAction.FeedbackPromptAction -> navController.navigate(ProfileDestinations.FeedbackPrompt)
            // The toast text is resolved from resources when the action arrives. This branch and
            // the password one only show a toast and leave the back stack alone.
            NavigationAction.FeedbackSentAction ->
                toastHostState.showToast(context.getString(R.string.mobile_profile_feedback_text_thank_you))
            NavigationAction.PasswordChangedAction -> toastHostState.showToast(
                context.getString(R.string.mobile_core_change_password_text_password_successfully_changed)
            )
            // The branch after this one casts action again, because a cast used as the when
            // subject gives no smart cast; it then passes on the action's own source.
            NavigationAction.PriceAlertsAction -> navController.navigate(PriceAlertsRootDestination)
            is NavigationAction.ReferFriendAction ->
                navController.navigate(ReferFriendRootDestination((action as NavigationAction.ReferFriendAction).navigationSource))
            // Saved travelers take the PROFILE value of the tracking Source type, not the
            // NavigationSource used for feedback.
            NavigationAction.SavedTravelersAction -> navController.navigate(SavedTravelersRootDestination(Source.PROFILE))
            NavigationAction.KiwiCreditAction -> navController.navigate(CreditBalanceRootDestination)
            NavigationAction.PersonalDetailsAction -> navController.navigate(PersonalDetailsRootDestination)
            NavigationAction.PaymentOptionsAction -> navController.navigate(SavedCardsRootDestination)
            NavigationAction.BillingDetailsAction -> navController.navigate(BillingDetailsRootDestination)
            NavigationAction.ChangePasswordAction -> navController.navigate(ChangePasswordDestination)
            // Contact us, FAQ and the guarantee each open the shared web view with a new page
            // value.
            NavigationAction.ContactUsAction -> navController.navigate(WebViewRootDestination(WebViewPage.ContactUs()))
            NavigationAction.FaqAction -> navController.navigate(WebViewRootDestination(WebViewPage.Faq()))
            NavigationAction.FareLockAction -> navController.navigate(FareLockAccountDestination)
            NavigationAction.KiwiGuaranteeAction -> navController.navigate(WebViewRootDestination(WebViewPage.KiwiGuarantee()))
            NavigationAction.TermsAndPoliciesAction -> navController.navigate(ProfileDestinations.TermsAndPolicies)
            // The community links leave the app, so no destination is pushed and the profile stays
            // on its current screen.
            NavigationAction.FollowOnFacebookAction -> context.startActivity(browse(FACEBOOK_URL))
            NavigationAction.FollowOnInstagramAction -> context.startActivity(browse(INSTAGRAM_URL))
            NavigationAction.FollowOnTwitterAction -> context.startActivity(browse(TWITTER_URL))
            NavigationAction.FollowOnYoutubeAction -> context.startActivity(browse(YOUTUBE_URL))
            NavigationAction.FollowOnTiktokAction -> context.startActivity(browse(TIKTOK_URL))
        }
    }
}

/**
 * FLAG_ACTIVITY_NEW_TASK lets the view intent start from a context that may not be an activity.
 */
private fun browse(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

// The community pages; the app's own accounts on each network are not named in the sources.
private const val FACEBOOK_URL = "https://www.facebook.com/"
private const val INSTAGRAM_URL = "https://www.instagram.com/"
private const val TWITTER_URL = "https://twitter.com/"
private const val YOUTUBE_URL = "https://www.youtube.com/"
private const val TIKTOK_URL = "https://www.tiktok.com/"
