/*
 * Renders the offers inbox tab. The public entry point reads the view model's state flows and
 * marks messages as read while the tab is visible and resumed. It then hands plain state and item
 * lambdas to a stateless layout. That layout crossfades between a spinner, an empty state with an
 * explore button, and a lazy list holding an optional notification banner, the message cards and a
 * bottom spacer, all inside a pull-to-refresh container. Clicks go up to the view model as
 * callbacks, and the view model answers through navigationAction, which NavigationActionHandler
 * turns into navigator calls, a permission request or a search activity launch.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.draviria.android.feature.messages.impl.ui.offer

import androidx.compose.material.ExperimentalMaterialApi
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.draviria.android.feature.deeplink.api.INavigator
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.impl.R
import com.draviria.android.feature.messages.impl.ui.offer.visual.OfferMessageVisual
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
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.ButtonTextLinkPrimary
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
import kotlinx.coroutines.flow.mapLatest
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Stateful entry point. isVisible only gates the read-marking effect and does not affect what is
 * drawn; contentPadding is passed down so every branch respects the host's insets.
 */
@Composable
fun OfferMessagesScreen(isVisible: Boolean, toastHostState: ToastHostState, contentPadding: PaddingValues) {
    val viewModel = koinViewModel<OfferMessagesViewModel>()
    // Composed before any content so the view model's navigation actions are handled for as long
    // as this screen stays in composition.
    NavigationActionHandler(viewModel, toastHostState)
    // collectAsStateWithLifecycle stops collecting when the lifecycle falls below STARTED, so
    // these values freeze while the screen is in the background.
    val messages by viewModel.messages.collectAsStateWithLifecycle()
    val isNotificationBannerVisible by viewModel.isNotificationBannerVisible.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The keys restart the effect whenever isVisible changes, which cancels any running
    // collection. When the tab is hidden the effect returns at once, so messages shown on a hidden
    // tab are never marked as read.
    LaunchedEffect(isVisible, viewModel, lifecycle) {
        if (!isVisible) {
            return@LaunchedEffect
        }
        // mapLatest turns each list emission into a boolean without filtering out repeats, and
        // flowWithLifecycle only collects while RESUMED. Each non-empty emission therefore
        // triggers a new call: a list of 3 that becomes 4 while viewed emits true again, and
        // updateMessagesAsRead runs again. An empty list never triggers a call.
        viewModel.messages
            .mapLatest { messages -> messages.isNotEmpty() }
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .collect { hasMessages ->
                if (hasMessages) {
                    viewModel.updateMessagesAsRead()
                }
            }
    }
    // The lambdas capture the view model and the banner flag, so the stateless overload needs no
    // view model and the preview can reuse it with no-op callbacks.
    OfferMessagesScreen(
        messages = messages,
        isLoading = isLoading,
        isRefreshing = isRefreshing,
        contentPadding = contentPadding,
        messageItem = { message ->
            MessageItem(message, viewModel::onActionClick)
        },
        notificationBannerItem = {
            NotificationBannerItem(
                isNotificationBannerVisible = isNotificationBannerVisible,
                onTurnOnNotificationsClick = viewModel::onTurnOnNotificationsClick
            )
        },
        onExploreClick = viewModel::onExploreClick,
        onRefreshClick = viewModel::onRefreshClick
    )
}

/**
 * Preview-only content with three fixed messages. All images are empty strings, so no image
 * request is built. The third message has one secondary action, so it is the only one that shows
 * the action row. Every callback is a no-op and the banner item draws nothing.
 */
@Composable
fun OfferMessagesScreenPreviewContent() {
    OfferMessagesScreen(
        messages = persistentListOf(
            OfferMessageVisual(
                messageId = "message1",
                title = "Explore the world",
                message = "Explore the world cheaper than ever before." +
                    " Create your own journey or select one of our predefined travel packages." +
                    " Set your dates or length of stay, and enjoy.",
                time = "4 day ago",
                primaryAction = Message.Action(),
                secondaryActions = persistentListOf(),
                image = ""
            ),
            OfferMessageVisual(
                messageId = "message2",
                title = "Hey John!",
                message =
                "Thanks for staying with us." +
                    " Take the discount code ABCDEFGH to save 10 € on a booking over 100 €." +
                    " The code expires on 12.7.2023.",
                time = "9 Jun 2023",
                primaryAction = Message.Action(
                    url = "http://example.com/"
                ),
                secondaryActions = persistentListOf(),
                image = ""
            ),
            OfferMessageVisual(
                messageId = "message3",
                title = "I summon you to fulfill your oath!",
                message = "None but the king of Gondor may command me.",
                time = "12 Aug 3019",
                primaryAction = Message.Action(
                    url = "http://example.com/"
                ),
                secondaryActions = persistentListOf(
                    Message.Action(
                        title = "What say you?"
                    )
                ),
                image = ""
            )
        ),
        isLoading = false,
        isRefreshing = false,
        contentPadding = PaddingValues(),
        messageItem = { message ->
            MessageItem(
                message = message,
                onActionClick = { _, _ -> }
            )
        },
        notificationBannerItem = {},
        onExploreClick = {},
        onRefreshClick = {}
    )
}

/**
 * Stateless layout. Which branch is shown depends only on isLoading and on whether messages is
 * empty; isRefreshing only drives the pull indicator.
 */
@Composable
private fun OfferMessagesScreen(
    messages: ImmutableList<OfferMessageVisual>,
    isLoading: Boolean,
    isRefreshing: Boolean,
    contentPadding: PaddingValues,
    messageItem: @Composable LazyItemScope.(OfferMessageVisual) -> Unit,
    notificationBannerItem: @Composable LazyItemScope.() -> Unit,
    onExploreClick: () -> Unit,
    onRefreshClick: () -> Unit
) {
    // The state mirrors isRefreshing from the caller, and a completed pull calls onRefreshClick.
    // Hiding the indicator relies on the caller setting isRefreshing back to false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefreshClick
    )
    // The pullRefresh modifier sits on the Surface that wraps all three branches, but the
    // indicator is drawn only in the list branch below.
    Surface(
        modifier = Modifier
            .testTag("offer_messages_screen")
            .pullRefresh(
                state = pullRefreshState
            )
    ) {
        // Crossfade is keyed on isLoading alone, so switching between the empty state and the list
        // is not animated. The lambda's isLoading shadows the outer one on purpose, so the
        // fading-out frame keeps its old content. Loading wins over data: isLoading true with 5
        // messages still shows the spinner.
        Crossfade(
            targetState = isLoading
        ) { isLoading ->
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            } else if (messages.isEmpty()) {
                EmptyOverlay(
                    contentPadding = contentPadding,
                    onExploreClick = onExploreClick
                )
            } else {
                // The Box stacks the indicator on top of the list so it overlays the first rows
                // instead of pushing them down.
                Box {
                    MessagesContent(
                        messages = messages,
                        contentPadding = contentPadding,
                        messageItem = messageItem,
                        notificationBannerItem = notificationBannerItem
                    )
                    PullRefreshIndicator(
                        refreshing = isRefreshing,
                        state = pullRefreshState,
                        contentPadding = contentPadding,
                    )
                }
            }
        }
    }
}

@Composable
private fun MessagesContent(
    messages: ImmutableList<OfferMessageVisual>,
    contentPadding: PaddingValues,
    messageItem: @Composable LazyItemScope.(OfferMessageVisual) -> Unit,
    notificationBannerItem: @Composable LazyItemScope.() -> Unit,
) {
    // contentPadding goes to the LazyColumn instead of a padding modifier, so items scroll under
    // the insets while the first and last items can still be fully scrolled into view.
    LazyColumn(
        modifier = Modifier
            .testTag("messages_list")
            .background(OrbitTheme.colors.surface.subtle)
            .fillMaxSize(),
        contentPadding = contentPadding,
    ) {
        // The banner slot always exists with a fixed key, even when the banner draws nothing.
        // Message rows therefore always start at index 1.
        item("notification_banner", content = notificationBannerItem)
        // Keys come from messageId so animateItemPlacement can follow rows across updates. Compose
        // rejects duplicate keys, so two messages with the same id would fail at runtime.
        items(
            items = messages,
            key = { message -> message.messageId }
        ) { message ->
            messageItem(message)
        }
        // A fixed 32dp gap after the last message, on top of the bottom content padding.
        item("bottom_spacer") {
            Spacer(Modifier.height(32.dp))
        }
    }
}

/**
 * The empty state scrolls vertically so it can still be reached on short screens. The padding
 * comes after verticalScroll, so the insets are part of the scrolled content.
 */
@Composable
private fun EmptyOverlay(contentPadding: PaddingValues, onExploreClick: () -> Unit) {
    EmptyState(
        image = Illustrations.NoResults,
        title = stringResource(R.string.mobile_core_offers_empty_title),
        description = stringResource(R.string.mobile_core_offers_text_find_options_here),
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
    ) {
        // The test tag lets UI tests find the explore button.
        ButtonPrimary(
            onClick = onExploreClick,
            modifier = Modifier.testTag("explore_button")
        ) { Text(stringResource(R.string.mobile_core_offers_button_explore)) }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LazyItemScope.MessageItem(
    message: OfferMessageVisual,
    onActionClick: (messageId: String, action: Message.Action) -> Unit
) {
    // Each row is an 8dp top gap, the card and a trailing separator, so separators sit between
    // consecutive messages.
    Column(
        modifier = Modifier.animateItemPlacement(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // top
        Spacer(Modifier.height(8.dp))
        // content
        MessageItemContent(
            message = message,
            onActionClick = {
                onActionClick(message.messageId, it)
            }
        )
        // bottom
        Separator()
    }
}

@Composable
private fun MessageItemContent(
    message: OfferMessageVisual,
    onActionClick: (Message.Action) -> Unit
) {
    // Tapping anywhere on the card sends primaryAction, even when that action is empty; emptiness
    // only decides whether the chevron is drawn. Secondary action buttons handle their own clicks
    // and report their own action instead.
    Surface(
        onClick = {
            onActionClick(message.primaryAction)
        },
        modifier = Modifier.testTag("message_item")
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Box lets the chevron overlay the texts at the centre-end, instead of taking its
            // own column.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    MessageItemTexts(message)
                    if (message.secondaryActions.isNotEmpty()) {
                        MessageItemActions(
                            actions = message.secondaryActions,
                            onActionClick = onActionClick
                        )
                    }
                }
                // The chevron is drawn only when the primary action is not empty.
                if (!message.primaryAction.isEmpty()) {
                    MessageItemChevron()
                }
            }
            // An empty image string skips the image entirely, so no request or empty space is
            // produced.
            if (message.image.isNotEmpty()) {
                MessageItemImage(
                    imageUrl = message.image
                )
            }
        }
    }
}

@Composable
private fun BoxScope.MessageItemChevron() {
    // The chevron is decorative, so contentDescription is null. The horizontal padding keeps it
    // off the card's end edge.
    Icon(
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(
                horizontal = 8.dp
            ),
        painter = Icons.ChevronForward,
        contentDescription = null,
        emphasis = ContentEmphasis.Minor
    )
}

@Composable
private fun MessageItemTexts(message: OfferMessageVisual) {
    // The padding is 24dp at the start, 16dp at the end and 16dp above and below. It lines the
    // texts up with the action row and the image, which also use a 24dp start inset.
    Column(
        modifier = Modifier
            .padding(
                start = 24.dp,
                end = 16.dp
            )
            .padding(
                vertical = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all width the time label does not need. A long title
            // wraps rather than pushing the time off screen.
            Text(
                modifier = Modifier.weight(1f),
                text = message.title,
                style = OrbitTheme.typography.title4,
            )
            // The time keeps its natural width after the title's weighted share, separated by a
            // 4dp gap.
            Text(
                modifier = Modifier
                    .alignByBaseline()
                    .padding(
                        start = 4.dp
                    ),
                text = message.time,
                emphasis = ContentEmphasis.Minor
            )
        }
        // The extra 20dp end padding keeps the body text clear of the chevron drawn at the card's
        // end.
        Text(
            modifier = Modifier
                .padding(
                    top = 4.dp,
                    end = 20.dp
                ),
            text = message.message,
            style = OrbitTheme.typography.bodyLarge
        )
    }
}

@Composable
private fun MessageItemImage(imageUrl: String) {
    // A Coil request with crossfade fades the image in once it loads. FillWidth scales it to the
    // padded full width and lets its height follow the aspect ratio.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = Modifier
            .padding(
                horizontal = 24.dp
            )
            .padding(
                bottom = 16.dp,
            )
            .fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun MessageItemActions(
    actions: ImmutableList<Message.Action>,
    onActionClick: (Message.Action) -> Unit
) {
    // FlowRow wraps action links onto new lines when they don't fit, with 16dp between links both
    // horizontally and vertically.
    FlowRow(
        modifier = Modifier.padding(
            start = 24.dp,
            end = 16.dp,
            bottom = 24.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Each link reports its own Message.Action, which MessageItem then pairs with the message
        // id.
        actions.forEach { action ->
            ButtonTextLinkPrimary(
                text = action.title,
                onClick = {
                    onActionClick(action)
                }
            )
        }
    }
}

/**
 * Turns the view model's one-off navigation actions into platform work: the navigator, a
 * notification permission request or a search activity launch.
 */
@Composable
private fun NavigationActionHandler(viewModel: OfferMessagesViewModel, toastHostState: ToastHostState) {
    val activity = LocalContext.current.requireActivity()
    val navigator: INavigator = koinInject()
    val searchScreenNavContract: ISearchScreenNavContracts = koinInject()
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the effect's callback.
    val showInstallBrowserAppMessage =
        stringResource(R.string.mobile_core_inbox_install_browser_app_toast)
    // The launcher is registered during composition, as the activity result API requires, so it
    // can be launched later from the navigation effect. Granted and DeniedPermanently are reported
    // to the view model. IgnoredBecauseDeniedPermanently opens the system notification settings
    // instead.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        contract = NotificationPermissionContract(activity)
    ) { permissionResult ->
        if (permissionResult == PermissionResult.Granted) {
            viewModel.onNotificationPermissionGranted()
        } else if (permissionResult == PermissionResult.DeniedPermanently) {
            viewModel.onNotificationPermissionPermanentlyDenied()
        } else if (permissionResult == PermissionResult.IgnoredBecauseDeniedPermanently) {
            activity.openNotificationSettings()
        } else {
            // Every other result, including Cancelled and DeniedOnce, is deliberately ignored.
            when (permissionResult) {
                PermissionResult.Cancelled -> Unit
                PermissionResult.DeniedOnce -> Unit
                else -> Unit
            }
        }
    }
    NavigationEffect(viewModel.navigationAction) { action: OfferMessagesViewModel.NavigationAction ->
        when (action) {
            is OfferMessagesViewModel.NavigationAction.NavigableAction -> {
                // performNavigable reports whether it could handle the target. On false, the user
                // sees an alert toast with the install-browser message instead of nothing
                // happening.
                val navigationPerformed = navigator.performNavigable(activity, action.navigable)
                if (!navigationPerformed) {
                    toastHostState.showToast(
                        message = showInstallBrowserAppMessage,
                        iconName = IconName.Alert
                    )
                }
            }

            is OfferMessagesViewModel.NavigationAction.RequestNotificationPermissionAction -> {
                // The contract takes Unit as input, so launch needs no arguments beyond it.
                notificationPermissionLauncher.launch(Unit)
            }

            is OfferMessagesViewModel.NavigationAction.SearchAction -> {
                // Source.OFFERS is passed so the search screen knows it was opened from this tab.
                val intent = searchScreenNavContract.createSearchScreen(Source.OFFERS)
                activity.startActivity(intent)
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LazyItemScope.NotificationBannerItem(
    isNotificationBannerVisible: Boolean,
    onTurnOnNotificationsClick: () -> Unit
) {
    // Returning early leaves the banner's list slot empty, but the slot and its key still exist in
    // the LazyColumn.
    if (!isNotificationBannerVisible) {
        return
    }
    // The factory is injected only when the banner is visible, so nothing is resolved while it is
    // hidden.
    val notificationBannerFactory: INotificationBannerFactory = koinInject()
    Column(
        modifier = Modifier.animateItemPlacement(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // top
        Spacer(Modifier.height(8.dp))
        // content
        notificationBannerFactory.NotificationPermissionBanner(
            onTurnOnNotificationsClick,
            null,
            Modifier,
            OrbitTheme.elevations.none,
            RectangleShape,
        )
        // The separator matches the message rows, so the banner reads as the first row of the
        // list.
        Separator()
    }
}
