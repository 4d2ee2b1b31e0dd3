/*
 * Shows the notification inbox. The public entry point reads message, loading, refresh and banner
 * state from a Koin-provided view model and passes it, with view-model callbacks, to a stateless
 * overload. That overload shows a spinner, an empty state, or a pull-to-refresh list made of a
 * banner slot, one row per message and a footer. Row, banner and explore clicks go to the view
 * model, which answers through its navigation action stream. NavigationActionHandler turns those
 * actions into a permission request, a search screen launch or a navigable, with a toast when the
 * navigable is not performed.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.draviria.android.feature.messages.impl.ui.notification

import androidx.compose.material.ExperimentalMaterialApi
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import com.draviria.android.feature.deeplink.api.INavigator
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.impl.R
import com.draviria.android.feature.messages.impl.ui.notification.visual.NotificationMessageVisual
import com.draviria.android.feature.notification.banner.api.ui.INotificationBannerFactory
import com.draviria.android.feature.search.navigation.api.ISearchScreenNavContracts
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.permission.contract.NotificationPermissionContract
import com.draviria.android.shared.permission.contract.PermissionResult
import com.draviria.android.shared.ui.compose.controls.PullRefreshIndicator
import com.draviria.android.shared.ui.compose.controls.pullRefresh
import com.draviria.android.shared.ui.compose.controls.rememberPullRefreshState
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.utils.extension.openNotificationSettings
import com.draviria.android.shared.utils.extension.requireActivity
import kiwi.orbit.compose.icons.IconName
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.BadgeInfoSubtle
import kiwi.orbit.compose.ui.controls.BadgeSuccessSubtle
import kiwi.orbit.compose.ui.controls.BadgeWarningSubtle
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.EmptyState
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.ToastHostState
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Stateful entry point. isVisible gates the mark-as-read collector below, toastHostState is where
 * navigation failures are reported, and contentPadding is applied inside the scrollable content so
 * items can scroll under surrounding bars.
 */
@Composable
public fun NotificationMessagesScreen(
    isVisible: Boolean,
    toastHostState: ToastHostState,
    contentPadding: PaddingValues
) {
    // Resolved through Koin, so the same view model instance is used by the navigation handler,
    // the state reads and the callbacks below.
    val model = koinViewModel<NotificationMessagesViewModel>()
    // Called before any content so the permission launcher and navigation collector exist for as
    // long as this screen is composed.
    NavigationActionHandler(
        model = model,
        state = toastHostState
    )

    // Each flow is collected with lifecycle awareness, so collection pauses while the lifecycle is
    // below the default STARTED state and the last value is kept for recomposition.
    val tramMessages by model.messages.collectAsStateWithLifecycle()
    val isNotificationBannerVisible by model.isNotificationBannerVisible.collectAsStateWithLifecycle()
    val isLoading by model.isLoading.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Messages are only collected while the screen is visible and resumed.
    LaunchedEffect(isVisible, model, lifecycle) {
        // Changing isVisible restarts this effect and cancels the previous collector. When the
        // screen is hidden, this early return leaves no collector, so messages are not marked read
        // while hidden.
        if (!isVisible) return@LaunchedEffect

        // Because messages is collected as state above, it replays its current value to each new
        // collector. Every resume, and every switch back to visible, therefore marks the current
        // messages read again.
        model.messages
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .collect { model.updateMessagesAsRead() }
    }

    // Row and banner slots are built here as lambdas bound to the view model, so the stateless
    // overload and the preview share one layout with different behaviour.
    NotificationMessagesScreen(
        messages = tramMessages,
        isLoading = isLoading,
        isRefreshing = isRefreshing,
        values = contentPadding,
        messageItem = { message ->
            MessageItem(message, model::onActionClick)
        },
        notificationBannerItem = {
            NotificationBannerItem(
                isNotificationBannerVisible = isNotificationBannerVisible,
                onTurnOnNotificationsClick = model::onTurnOnNotificationsClick
            )
        },
        onExploreClick = model::onExploreClick,
        onRefreshClick = model::onRefreshClick
    )
}

/**
 * Stateless layout. It holds no view model, so the preview can drive it with fixed data and no-op
 * callbacks.
 */
@Composable
private fun NotificationMessagesScreen(
    messages: ImmutableList<NotificationMessageVisual>,
    isLoading: Boolean,
    isRefreshing: Boolean,
    values: PaddingValues,
    messageItem: @Composable LazyItemScope.(NotificationMessageVisual) -> Unit,
    notificationBannerItem: @Composable LazyItemScope.() -> Unit,
    onExploreClick: () -> Unit,
    onRefreshClick: () -> Unit
) {
    // The refresh state is keyed on isRefreshing. A pull past the threshold calls onRefreshClick,
    // and the indicator keeps spinning until the view model reports isRefreshing as false.
    val state = rememberPullRefreshState(isRefreshing, onRefreshClick)
    // pullRefresh sits on the outer Surface, so pulls from the list and from the scrollable empty
    // state both reach the same state.
    Surface(modifier = Modifier.testTag("notification_messages_screen").pullRefresh(state)) {
        // Switching isLoading fades the old branch out and the new one in. The refresh indicator
        // lives inside each branch, so it is drawn above whichever content is showing.
        Crossfade(targetState = isLoading) { loading ->
            Box(Modifier.fillMaxSize()) {
                when {
                    // Loading wins over everything, so an empty list during loading shows the
                    // spinner, not the empty state.
                    loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                    // Empty is only reached when not loading, so an empty list never shows the
                    // banner or the footer.
                    messages.isEmpty() -> EmptyOverlay(values, onExploreClick)
                    else -> MessagesContent(messages, values, messageItem, notificationBannerItem)
                }
                // Declared last in the Box, so it is drawn over the spinner, empty state or list.
                PullRefreshIndicator(isRefreshing, state)
            }
        }
    }
}

/**
 * Empty state for a loaded inbox with no messages. Its button sends the user to explore through
 * the view model.
 */
@Composable
private fun EmptyOverlay(values: PaddingValues, onExploreClick: () -> Unit) {
    val illustration = Illustrations.NoResults
    val title = stringResource(R.string.mobile_core_notifications_empty_title)
    val subtitle = stringResource(R.string.mobile_core_notifications_empty_subtitle)
    // verticalScroll makes this non-list content a scroll source, so the pull gesture can reach
    // the pullRefresh modifier. The padding is applied after the scroll, so it is part of the
    // scrolled content.
    EmptyState(
        illustration,
        title,
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(values),
        subtitle
    ) {
        ButtonPrimary(
            onExploreClick,
            Modifier.testTag("explore_button")
        ) {
            Text("Explore")
        }
    }
}

/**
 * Lazy list whose order is fixed: banner first, messages in the order given, footer last.
 */
@Composable
private fun MessagesContent(
    messages: ImmutableList<NotificationMessageVisual>,
    values: PaddingValues,
    messageItem: @Composable LazyItemScope.(NotificationMessageVisual) -> Unit,
    notificationBannerItem: @Composable LazyItemScope.() -> Unit
) {
    LazyColumn(
        modifier =
        Modifier
            .testTag("messages_list")
            .background(OrbitTheme.colors.surface.subtle)
            .fillMaxSize(),
        contentPadding = values
    ) {
        // The banner always gets an item slot. When hidden it composes nothing, so its slot has no
        // height, but its key stays stable.
        item(key = "notification_banner", content = notificationBannerItem)
        // Keys must be unique across the whole list. Two messages sharing a messageId, or a
        // messageId equal to "notification_banner" or "footer", would break the lazy list. Stable
        // keys let animateItemPlacement move rows when messages are added or removed.
        items(messages, key = { message -> message.messageId }) { message ->
            messageItem(message)
        }
        // Shown only in the non-empty branch, after the last message.
        item(key = "footer") {
            FooterItem()
        }
    }
}

/**
 * Centered closing text under the message list. Both lines are limited to 70% of the width and
 * centered inside that width.
 */
@Composable
internal fun FooterItem() {
    Column(
        modifier =
        Modifier
            .padding(top = 16.dp, bottom = 20.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title uses the default style, and the subtitle below it uses a smaller style with
        // minor emphasis.
        Text(
            text = stringResource(R.string.mobile_core_notifications_footer_title),
            modifier = Modifier.fillMaxWidth(0.7f),
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.mobile_core_notifications_footer_subtitle),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(0.7f),
            style = OrbitTheme.typography.bodySmall,
            emphasis = ContentEmphasis.Minor
        )
    }
}

/**
 * One list row: top spacing, the message content, then a separator. animateItemPlacement needs the
 * LazyItemScope receiver, which is why this is an extension.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LazyItemScope.MessageItem(
    tramMessage: NotificationMessageVisual,
    onActionClick: (String, Message.Action) -> Unit
) {
    // animateItemPlacement animates position changes of this row by its item key.
    Column(
        modifier =
        Modifier.animateItemPlacement(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(8.dp))
        // Binds this row's messageId to the action, so the caller receives (messageId, action)
        // while the inner content only knows the action.
        MessageItemContent(
            tramMessage,
            onActionClick = { action ->
                onActionClick(tramMessage.messageId, action)
            }
        )
        Separator()
    }
}

/**
 * Banner slot content. It uses the same spacer, content and separator frame as message rows, so it
 * lines up with them.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LazyItemScope.NotificationBannerItem(
    isNotificationBannerVisible: Boolean,
    onTurnOnNotificationsClick: () -> Unit
) {
    // Returning before the Koin lookup keeps the slot empty and skips the factory injection while
    // the banner is hidden.
    if (!isNotificationBannerVisible) return

    // The banner UI comes from an injected factory. This screen only supplies the click callback
    // and layout arguments.
    val factory = koinInject<INotificationBannerFactory>()
    Column(
        modifier =
        Modifier.animateItemPlacement(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(8.dp))
        // Passed flat, with no elevation and a rectangular shape, so the banner blends into the
        // list rows.
        factory.NotificationPermissionBanner(
            onTurnOnNotificationsClick,
            null,
            Modifier,
            OrbitTheme.elevations.none,
            RectangleShape
        )
        Separator()
    }
}

/**
 * Clickable card for one message. The whole surface forwards primaryAction on click, whether or
 * not that action is empty; emptiness only decides whether the chevron is shown.
 */
@Suppress("MagicNumber")
@Composable
private fun MessageItemContent(tramMessage: NotificationMessageVisual, onActionClick: (Message.Action) -> Unit) {
    // The click is wired here, not on the row, so the top spacer and separator stay outside the
    // click area.
    Surface(
        onClick = {
            onActionClick(
                tramMessage.primaryAction
            )
        },
        modifier = Modifier.testTag("message_item")
    ) {
        Box {
            val titleStyle = OrbitTheme.typography.title4
            MessageItemTexts(tramMessage, titleStyle)
            // The dot overlays the Box's top-start corner, inside the 24dp start padding of the
            // texts.
            if (!tramMessage.isRead) {
                MessageItemUnreadIndicator(titleStyle)
            }

            // The chevron appears only when there is an action to follow. The preview's third
            // item, built with Message.Action(), shows none.
            if (!tramMessage.primaryAction.isEmpty()) {
                MessageItemChevron()
            }
        }
    }
}

/**
 * Text block of a message: title and time, an optional badge, the body, then optional trip info.
 * The 16dp vertical padding must match the offset used by the unread indicator.
 */
@Composable
private fun MessageItemTexts(tramMessage: NotificationMessageVisual, typography: TextStyle) {
    Column(
        modifier =
        Modifier
            .padding(start = 24.dp, end = 16.dp)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all width left after the time, so long titles wrap
            // instead of pushing the time off-screen.
            Text(
                text = tramMessage.title,
                style = typography,
                modifier = Modifier.weight(1f)
            )
            // alignByBaseline lines the time up with the title's first baseline, even when the two
            // use different text styles.
            Text(
                text = tramMessage.time,
                emphasis = ContentEmphasis.Minor,
                modifier =
                Modifier
                    .alignByBaseline()
                    .padding(start = 4.dp)
            )
        }
        // Info badges are never drawn here, so only ActionRequired, Requested and Resolved produce
        // a badge.
        if (tramMessage.badge != TramMessage.Badge.Info) {
            MessageItemBadge(
                tramMessage.badge,
                Modifier.padding(top = 4.dp)
            )
        }
        Text(
            text = tramMessage.message,
            style = OrbitTheme.typography.bodyLarge,
            modifier = Modifier.padding(top = 4.dp, end = 20.dp)
        )
        // An empty tripInfo hides the line entirely, so no empty 4dp-padded row is left behind.
        if (tramMessage.tripInfo.isNotEmpty()) {
            Text(
                text = tramMessage.tripInfo,
                emphasis = ContentEmphasis.Minor,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}

/**
 * Unread dot with its own content description, so accessibility services announce the unread
 * state.
 */
@Composable
private fun MessageItemUnreadIndicator(typography: TextStyle) {
    val contentDesc = stringResource(id = R.string.mobile_core_messages_notifications_message_unread_cd)
    // Converts the title style's line height to dp with the current density, so the centering
    // works at any font scale.
    val lineHeight = with(LocalDensity.current) { typography.lineHeight.toDp() }
    val indicatorSize = 8.dp
    Box(
        modifier =
        Modifier
            .semantics {
                contentDescription = contentDesc
            }
            // Vertically centers the dot on the first line of the title.
            .padding(top = 16.dp + (lineHeight - indicatorSize) / 2)
            .padding(horizontal = 8.dp)
            .size(indicatorSize)
            .clip(CircleShape)
            .background(OrbitTheme.colors.critical.normal)
    )
}

/**
 * The trailing chevron is placed vertically centered at the end of the card's Box, over the texts.
 * The 20dp end padding on the body text leaves it room.
 */
@Composable
private fun BoxScope.MessageItemChevron() {
    Icon(
        painter = Icons.ChevronForward,
        contentDescription = null,
        modifier =
        Modifier
            .align(Alignment.CenterEnd)
            .padding(horizontal = 8.dp),
        emphasis = ContentEmphasis.Minor
    )
}

/**
 * Maps a badge to a colored Orbit badge. Any value not listed falls through to the empty else
 * branch and draws nothing.
 */
@Composable
private fun MessageItemBadge(badge: TramMessage.Badge, modifier: Modifier = Modifier) {
    when (badge) {
        TramMessage.Badge.ActionRequired -> {
            BadgeWarningSubtle(
                modifier = modifier,
                content = { Text("Action required") }
            )
        }
        TramMessage.Badge.Info -> {
            BadgeInfoSubtle(
                modifier = modifier,
                content = { Text("Info") }
            )
        }
        TramMessage.Badge.Requested -> {
            BadgeInfoSubtle(
                modifier = modifier,
                content = { Text("Requested") }
            )
        }
        TramMessage.Badge.Resolved -> {
            BadgeSuccessSubtle(
                modifier = modifier,
                content = { Text("Resolved") }
            )
        }
        else -> {}
    }
}

/**
 * Preview with three rows. The first is unread with an Info badge, so it shows a dot and no badge.
 * The second is read. The third has an empty action and an ActionRequired badge, so it shows a
 * warning badge and no chevron.
 */
@Preview("en", showBackground = true)
@Composable
public fun NotificationMessagesScreenPreviewContent() {
    val messages =
        persistentListOf(
            NotificationMessageVisual(
                "message1",
                "We're still waiting for carrier confirmation",
                "We apologize for the delay. We should be able to confirm your booking in less than 24 hours.",
                "29 May 2023",
                Message.Action(url = "http://example.com/"),
                TramMessage.Badge.Info,
                "Trip to Brno – 8 Jun 2023",
                isRead = false
            ),
            NotificationMessageVisual(
                "message2",
                "So far so good! We're now confirming your booking with the carrier",
                "We got your payment and we'll send tou the final confirmation as soon as possible.",
                "28 May 2023",
                Message.Action(url = "http://example.com/"),
                TramMessage.Badge.Info,
                "Trip to Brno – 8 Jun 2023",
                isRead = true
            ),
            NotificationMessageVisual(
                "message3",
                "I summon you to fulfill your oath!",
                "None but the king of Gondor may command me.",
                "12 Aug 3019",
                Message.Action(),
                TramMessage.Badge.ActionRequired,
                "Trip to Mordor – 13 Aug 3019",
                isRead = true
            )
        )
    // Calls the stateless overload with no-op callbacks and an empty banner slot, so no view model
    // or Koin graph is needed.
    NotificationMessagesScreen(
        messages = messages,
        isLoading = false,
        isRefreshing = false,
        values = PaddingValues(),
        messageItem = { message -> MessageItem(message) { _, _ -> } },
        notificationBannerItem = {},
        onExploreClick = {},
        onRefreshClick = {}
    )
}

/**
 * Turns view model navigation actions into Android-side effects. It also owns the permission
 * launcher, whose results are reported back to the view model.
 */
@Composable
private fun NavigationActionHandler(model: NotificationMessagesViewModel, state: ToastHostState) {
    // Permission requests and activity starts need an Activity, not just a Context.
    val activity = LocalContext.current.requireActivity()
    val navigator = koinInject<INavigator>()
    val searchScreenNavContracts = koinInject<ISearchScreenNavContracts>()
    val installBrowserAppToast = stringResource(R.string.mobile_core_inbox_install_browser_app_toast)
    // Registered during composition, so it exists before any RequestNotificationPermissionAction
    // arrives and can be launched from the effect.
    val notificationPermissionLauncher =
        rememberLauncherForActivityResult(contract = NotificationPermissionContract(activity)) { result ->
            when (result) {
                // Permanent denial is reported to the view model so it can react, for example by
                // changing banner state.
                PermissionResult.DeniedPermanently -> model.onNotificationPermissionPermanentlyDenied()
                // When the system no longer shows the dialog, the user is sent to the app's
                // notification settings.
                PermissionResult.IgnoredBecauseDeniedPermanently -> activity.openNotificationSettings()
                PermissionResult.Granted -> model.onNotificationPermissionGranted()
                // Cancelled and single denial leave all state unchanged, so the banner can ask
                // again later.
                PermissionResult.Cancelled, PermissionResult.DeniedOnce -> Unit
            }
        }
    // Each action emitted by the view model is handled once here. Action types not listed fall
    // through to else and do nothing.
    NavigationEffect(model.navigationAction) { action ->
        when (action) {
            is NotificationMessagesViewModel.NavigationAction.RequestNotificationPermissionAction -> {
                notificationPermissionLauncher.launch(Unit)
            }
            is NotificationMessagesViewModel.NavigationAction.SearchAction -> {
                // Builds the search screen intent tagged with the notifications source and starts
                // it directly.
                searchScreenNavContracts.createSearchScreen(Source.NOTIFICATIONS).also(activity::startActivity)
            }
            is NotificationMessagesViewModel.NavigationAction.NavigableAction -> {
                // performNavigable reports whether the navigable could be handled. On false, a
                // toast asks the user to install a browser app.
                val isPerformed = navigator.performNavigable(activity, action.navigable)
                if (!isPerformed) {
                    state.showToast(installBrowserAppToast, IconName.Alert)
                }
            }
            else -> Unit
        }
    }
}
