/*
 * Builds the profile screen from a ProfileViewModel obtained through Koin. ProfileScreen wires the
 * navigation effects and a shared toast host, calls onDisplayed once, and collects the account,
 * which every section and the title read. ProfileScaffold owns a collapsing top bar and a
 * scrolling column, and it resets both to the top whenever accountChange emits. ProfileContent
 * fixes the order and spacing of the sections, and each section is a thin wrapper that passes
 * account state and view-model callbacks into the section composables. The title shows the user's
 * name and an avatar for Account.User, otherwise a fallback string, and animates between accounts.
 */
package com.draviria.android.feature.profile.impl.ui.profile

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.profile.impl.R
import com.draviria.android.feature.profile.impl.ui.profile.section.AccountSection
import com.draviria.android.feature.profile.impl.ui.profile.section.AppSignature
import com.draviria.android.feature.profile.impl.ui.profile.section.CommunitySection
import com.draviria.android.feature.profile.impl.ui.profile.section.KiwiSection
import com.draviria.android.feature.profile.impl.ui.profile.section.MeasureBagsBanner
import com.draviria.android.feature.profile.impl.ui.profile.section.NotificationsSection
import com.draviria.android.feature.profile.impl.ui.profile.section.SettingsSection
import com.draviria.android.feature.profile.impl.ui.profile.section.SignInBanner
import com.draviria.android.feature.profile.impl.ui.profile.section.SignOutButton
import com.draviria.android.feature.referfriend.api.navigation.IReferFriendNavContracts
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.ToastHostState
import kiwi.orbit.compose.ui.controls.TopAppBarLarge
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior
import kiwi.orbit.compose.ui.controls.rememberToastHostState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * These test tags let UI tests locate the avatar, the title text and the screen root.
 */
private const val AVATAR_TAG = "avatar"
private const val TITLE_TAG = "title"
private const val SCREEN_TAG = "profile_screen"

@Composable
internal fun ProfileScreen(navController: NavController) {
    // The same remembered ToastHostState goes to both the navigation effect and the scaffold's
    // toast slot, so both work with one host.
    val viewModel: ProfileViewModel = koinViewModel()
    val toastHostState: ToastHostState = rememberToastHostState()
    ProfileNavigationEffect(viewModel = viewModel, navController = navController, toastHostState = toastHostState)
    ProfileNavigationResultEffect(viewModel = viewModel, navController = navController)

    // Keyed on Unit, so onDisplayed runs when the screen enters composition and not on each
    // recomposition; it runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.onDisplayed()
    }
    // Collection pauses while the lifecycle is below STARTED. Every section lambda below captures
    // this nullable account, so a new value recomposes them all.
    val account by viewModel.account.collectAsStateWithLifecycle()
    ProfileScaffold(
        toastHostState = toastHostState,
        accountChange = viewModel.accountChange,
        topAppBar = { scrollBehavior ->
            ProfileTopAppBar(
                topAppBarScrollBehavior = scrollBehavior,
                account = account,
                onPersonalDetails = viewModel::onPersonalDetailsClick
            )
        },
        content = {
            ProfileContent(
                signInBanner = { InternalSignInBanner() },
                communitySection = { CommunitySection(model = viewModel) },
                notificationsSection = { NotificationSection(model = viewModel, account = account) },
                accountSection = { AccountSection(model = viewModel, account = account) },
                appSignatureSection = { InternalAppSignatureSection(viewModel = viewModel) },
                settingsSection = { SettingsSection(model = viewModel, account = account) },
                kiwiSection = { KiwiSection(model = viewModel) },
                signOutSection = { InternalSignOutSection(viewModel = viewModel, account = account) },
                measureBagsBanner = { InternalMeasureBagsBanner() },
                referFriendsSection = { InternalReferFriendsSection(viewModel = viewModel) },
            )
        },
    )
}

@Composable
private fun InternalSignInBanner() {
    SignInBanner()
}

@Composable
private fun InternalReferFriendsSection(
    viewModel: ProfileViewModel,
    referFriendNavContracts: IReferFriendNavContracts = koinInject(),
) {
    // The banner comes from the referfriend contract resolved by koinInject, unless a caller
    // passes its own IReferFriendNavContracts.
    referFriendNavContracts.ReferFriendBanner(
        onClick = viewModel::onReferFriendBannerClick,
        modifier = Modifier.padding(horizontal = 16.dp),
    )
}

@Composable
private fun InternalMeasureBagsBanner() {
    MeasureBagsBanner()
}

@Composable
private fun InternalSignOutSection(viewModel: ProfileViewModel, account: Account?) {
    // Only Account.User shows the button; null or any other Account subtype hides it.
    SignOutButton(isVisible = account is Account.User, onClick = viewModel::onSignOutClick)
}

@Composable
private fun InternalAppSignatureSection(viewModel: ProfileViewModel) {
    // The 16dp top padding is the only gap between the sign-out button and the signature, because
    // ProfileContent adds no spacer between them.
    AppSignature(appVersion = viewModel.appVersion, modifier = Modifier.padding(top = 16.dp))
}

/**
 * The unread count starts as null until the flow first emits, so NotificationsSection must handle
 * a missing count.
 */
@Composable
internal fun NotificationSection(account: Account?, model: ProfileViewModel) {
    NotificationsSection(
        account,
        model.inboxUnreadCount.collectAsStateWithLifecycle(initialValue = null).value,
        model::onInboxClick,
        model::onPriceAlertsClick,
        model::onFaqClick,
        model::onContactUsClick,
    )
}

/**
 * Arguments are positional, and the eight-argument call resolves to the imported section, not to
 * this two-argument wrapper. If the callbacks share one function type, swapping two of them would
 * still compile, so keep the order in step with the section's parameters.
 */
@Composable
internal fun AccountSection(account: Account?, model: ProfileViewModel) {
    AccountSection(
        account,
        model::onPersonalDetailsClick,
        model::onSavedTravelersClick,
        model::onPaymentOptionsClick,
        model::onBillingDetailsClick,
        model::onKiwiCreditClick,
        model::onReferFriendClick,
        model::onFareLockClick,
    )
}

@Composable
internal fun SettingsSection(account: Account?, model: ProfileViewModel) {
    // Called without an initial value, so isNotificationPreferencesVisible is a StateFlow and its
    // current value is used at once.
    val isNotificationPreferencesVisible by model.isNotificationPreferencesVisible.collectAsStateWithLifecycle()
    SettingsSection(
        account,
        isNotificationPreferencesVisible,
        model::onChangePasswordClick,
        model::onAppPreferencesClick,
        model::onNotificationPreferencesClick,
    )
}

@Composable
internal fun KiwiSection(model: ProfileViewModel) {
    // isFeedbackEnabled is also read without an initial value, so it is a StateFlow like the
    // settings flag.
    KiwiSection(
        model.isFeedbackEnabled.collectAsStateWithLifecycle().value,
        model::onFeedbackClick,
        model::onKiwiGuaranteeClick,
        model::onTermsAndPoliciesClick,
    )
}

@Composable
internal fun CommunitySection(model: ProfileViewModel) {
    CommunitySection(
        model::onFollowOnFacebookClick,
        model::onFollowOnInstagramClick,
        model::onFollowOnTwitterClick,
        model::onFollowOnYoutubeClick,
        model::onFollowOnTiktokClick,
    )
}

@Composable
private fun ProfileAvatar(
    avatarUrl: String?,
    avatarSize: Dp,
    onClick: () -> Unit,
) {
    // The interaction source is remembered so press and ripple state survive recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable comes before clip, so the unbounded ripple is not cut to the circle and the whole
    // square is tappable; clip then background paints the circular backdrop.
    Box(
        modifier = Modifier
            .size(avatarSize)
            .clickable(interactionSource, ripple(bounded = false), onClick = onClick)
            .clip(CircleShape)
            .background(OrbitTheme.colors.surface.subtle)
            .testTag(AVATAR_TAG),
        contentAlignment = Alignment.Center
    ) {
        // The icon is drawn first as a fallback. AsyncImage fills the box on top, and with no
        // placeholder or error painter set, nothing covers the icon until an image loads, such as
        // when avatarUrl is null.
        Icon(
            painter = Icons.Passenger,
            contentDescription = stringResource(id = R.string.mobile_core_profile_avatar_cd),
            modifier = Modifier.size(avatarSize / 2)
        )
        AsyncImage(
            modifier = Modifier.fillMaxSize(),
            model = ImageRequest.Builder(LocalContext.current)
                .data(data = avatarUrl)
                .crossfade(enable = true)
                .build(),
            contentDescription = stringResource(id = R.string.mobile_core_profile_avatar_cd),
        )
    }
}

@Composable
internal fun ProfileScaffold(
    toastHostState: ToastHostState,
    accountChange: Flow<Unit>,
    topAppBar: @Composable (TopAppBarScrollBehavior) -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // With exitUntilCollapsed, the bar collapses as content scrolls up and expands again only when
    // the content returns to its top.
    val topAppBarScrollBehavior = TopAppBarScrollBehavior.exitUntilCollapsed()
    val scrollState = rememberScrollState()
    // Keyed on the Flow instance, so passing a different flow restarts collection. collectLatest
    // cancels a scrollTo still running when a new change arrives. Each emission puts the bar back
    // to a zero content offset and the column at position 0.
    LaunchedEffect(accountChange) {
        accountChange.collectLatest {
            topAppBarScrollBehavior.state.contentOffset = 0f
            scrollState.scrollTo(0)
        }
    }
    // The nested scroll connection lets the column's scroll drive the bar's collapse before the
    // column moves.
    Scaffold(
        modifier = Modifier
            .testTag(SCREEN_TAG)
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topAppBar = { topAppBar(topAppBarScrollBehavior) },
        toastHostState = toastHostState,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(scrollState)
                    .padding(paddingValues = it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = content,
            )
        },
    )
}

@Composable
internal fun ColumnScope.ProfileContent(
    signInBanner: @Composable () -> Unit,
    referFriendsSection: @Composable () -> Unit,
    notificationsSection: @Composable () -> Unit,
    accountSection: @Composable () -> Unit,
    measureBagsBanner: @Composable () -> Unit,
    settingsSection: @Composable () -> Unit,
    kiwiSection: @Composable () -> Unit,
    communitySection: @Composable () -> Unit,
    signOutSection: @Composable () -> Unit,
    appSignatureSection: @Composable () -> Unit,
) {
    // The call order here is the on-screen order. Spacers are 24dp at the top and bottom and 40dp
    // between groups. The measure-bags banner follows the account section with no spacer.
    signInBanner()
    referFriendsSection()
    Spacer(modifier = Modifier.height(24.dp))
    notificationsSection()
    Spacer(modifier = Modifier.height(40.dp))
    accountSection()
    measureBagsBanner()
    Spacer(modifier = Modifier.height(40.dp))
    settingsSection()
    Spacer(modifier = Modifier.height(40.dp))
    kiwiSection()
    Spacer(modifier = Modifier.height(40.dp))
    communitySection()
    Spacer(modifier = Modifier.height(40.dp))
    signOutSection()
    appSignatureSection()
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun ProfileTitle(
    account: Account?,
    onPersonalDetails: () -> Unit,
    modifier: Modifier = Modifier,
    avatarSize: Dp = 32.dp,
) {
    // Any change to account, by equality, animates the title. The lambda's account shadows the
    // parameter, so the outgoing content keeps rendering the old account.
    AnimatedContent(
        targetState = account,
        label = "ProfileTitleAccount",
    ) { account ->
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Any non-user account gives null names. Empty parts are dropped before joining:
            // ("Ana", "Lee") gives "Ana Lee", ("Ana", "") gives "Ana", and ("", "") gives an empty
            // string, which falls back to the profile title resource. The joined string is never
            // null, so only the empty check matters.
            val userAccount = account as? Account.User
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp)
                    .testTag(TITLE_TAG),
                text = listOfNotNull(userAccount?.firstName, userAccount?.lastName).filter { it.isNotEmpty() }.joinToString(" ").takeIf { !it.isNullOrEmpty() }
                    ?: stringResource(id = R.string.mobile_core_profile_title_profile)
            )
            // The avatar appears only for users, and tapping it fires the same personal-details
            // action passed from the view model.
            if (account is Account.User) {
                ProfileAvatar(
                    avatarUrl = account.avatarUrl,
                    avatarSize = avatarSize,
                    onClick = onPersonalDetails
                )
            }
        }
    }
}

@Composable
internal fun ProfileTopAppBar(
    topAppBarScrollBehavior: TopAppBarScrollBehavior,
    account: Account?,
    onPersonalDetails: () -> Unit,
) {
    // The same title is rendered twice: the collapsed form uses the default 32dp avatar with 16dp
    // end padding, and the large form uses a 40dp avatar. The navigation icon is hidden.
    TopAppBarLarge(
        title = {
            ProfileTitle(
                modifier = Modifier.padding(end = 16.dp),
                account = account,
                onPersonalDetails = onPersonalDetails,
            )
        },
        largeTitle = {
            ProfileTitle(
                avatarSize = 40.dp,
                account = account,
                onPersonalDetails = onPersonalDetails,
            )
        },
        isNavIconVisible = false,
        topAppBarScrollBehavior = topAppBarScrollBehavior,
    )
}

/**
 * Builds a User whose string fields are empty and whose avatarUrl and phone number are null,
 * without a password.
 */
internal fun emptyUser(): Account.User = Account.User(
    id = "",
    email = "",
    firstName = "",
    lastName = "",
    avatarUrl = null,
    token = Account.User.Token(secret = ""),
    hasPassword = false,
    phoneNumber = null,
)
