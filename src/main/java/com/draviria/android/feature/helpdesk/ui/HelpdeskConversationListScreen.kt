/*
 * Shows the helpdesk conversation list in two forms: one embedded in a host that supplies padding,
 * and one standalone inside a scaffold with a top bar. Both forms get a view model from Koin built
 * with the screen arguments. Each reloads conversations when it first enters composition, then
 * collects the view state and the visual conversation list. Navigation actions from the model pass
 * through NavigationActionHandler, which starts web view or list activities, or raises a not-found
 * dialog through a shared saveable flag. HelpdeskConversationListContent picks a loading, error,
 * empty or list layout, and every user gesture goes back to the model as a
 * HelpdeskConversationListEvent.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.draviria.android.feature.helpdesk.ui

import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.helpdesk.R
import com.draviria.android.feature.helpdesk.domain.constant.toGeneralWebViewPage
import com.draviria.android.feature.helpdesk.ui.HelpdeskConversationListViewModel.NavigationAction
import com.draviria.android.feature.helpdesk.ui.model.HelpdeskConversationVisual
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.shared.ui.compose.controls.PullRefreshIndicator
import com.draviria.android.shared.ui.compose.controls.pullRefresh
import com.draviria.android.shared.ui.compose.controls.rememberPullRefreshState
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.state.ViewState
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.ButtonSecondary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.EmptyState
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import com.draviria.android.feature.helpdesk.domain.constant.WebViewPage as HelpdeskWebViewPage

/**
 * Empty padding for the LazyColumn when the real content padding has already been applied to the
 * surrounding Column.
 */
private val NoContentPadding = PaddingValues()

@Composable
private fun NavigationActionHandler(
    model: HelpdeskConversationListViewModel,
    showNotFoundError: () -> Unit
) {
    // Activities are started from the composition's context, so every branch below depends on it.
    val context = LocalContext.current
    val webViewNavContracts: IWebViewNavContracts = koinInject()
    // Each navigation action emitted by the model runs through the when below; any action that
    // cannot be navigated is handed back to the caller through showNotFoundError.
    com.draviria.android.shared.ui.compose.navigation.NavigationEffect(model.navigationAction) { navigationAction ->
        when (navigationAction) {
            is NavigationAction.ConversationSelectedAction -> {
                // The conversation page address is a fixed prefix with the conversation id
                // appended as the last path segment, then converted to the general web view page
                // type before the intent is built.
                val intent = webViewNavContracts.createWebView(
                    HelpdeskWebViewPage.Conversation(
                        "https://www.helpdesk.example/help/contact/message/" + navigationAction.conversationId
                    ).toGeneralWebViewPage()
                )
                context.startActivity(intent)
            }

            is NavigationAction.MessageNotFoundAction -> showNotFoundError()
            is NavigationAction.ContactUsAction -> {
                // The contact page is rebuilt as a custom web view page so that its title resource
                // and its close-warning flag reach the web view; confirmBeforeClosing follows
                // showCloseWarning.
                val page = HelpdeskWebViewPage.ContactUs
                webViewNavContracts.createWebView(
                    WebViewPage.Custom(page.url, page.titleResourceId, confirmBeforeClosing = page.showCloseWarning)
                )
                    .let(context::startActivity)
            }

            is NavigationAction.AllConversationsAction -> {
                // Opens the full list as its own activity and always tags it with
                // Source.MANAGE_MY_BOOKING, whatever source the current screen was opened with.
                Intent(context, HelpdeskConversationListActivity::class.java).putArguments(
                    HelpdeskConversationListViewModel.Arguments(
                        source = Source.MANAGE_MY_BOOKING
                    )
                ).let(context::startActivity)
            }
        }
    }
}

/**
 * Embedded variant: the host owns the padding, there is no top bar, and contact is offered through
 * the bottom section.
 */
@Composable
fun HelpdeskConversationListScreen(
    arguments: HelpdeskConversationListViewModel.Arguments,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier
) {
    // parametersOf hands the screen arguments to the view model definition so that it is built for
    // this source.
    val model = koinViewModel<HelpdeskConversationListViewModel> {
        parametersOf(arguments)
    }
    // rememberSaveable keeps the dialog open across configuration changes and process recreation.
    var showNotFoundErrorDialog by rememberSaveable { mutableStateOf(false) }

    // This callback is reached only for MessageNotFoundAction.
    NavigationActionHandler(model) {
        showNotFoundErrorDialog = true
    }

    if (showNotFoundErrorDialog) {
        NotFoundErrorDialog { showNotFoundErrorDialog = false }
    }

    // Fetch the conversation list when navigating to this screen
    LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit runs once each time the screen enters composition, not on
        // recomposition, so the list is refetched on every visit.
        model.reloadConversations()
    }

    // Until the flow emits, the content treats the state as Loading, so an empty list shows the
    // spinner rather than the empty state.
    val viewState by model.viewState.collectAsStateWithLifecycle(initialValue = ViewState.Loading)
    val visualConversations by model.visualConversations.collectAsStateWithLifecycle()

    Box(modifier = modifier.testTag("helpdesk_conversation_list_root")) {
        // The bottom contact bar appears only when conversations exist; with an empty list the
        // empty state supplies its own contact button instead.
        HelpdeskConversationListContent(
            viewState = viewState,
            visualConversationsList = visualConversations,
            showDescription = false,
            showViewAllButton = model.isShowAllVisible,
            showBottomSection = visualConversations.isNotEmpty(),
            contentPadding = contentPadding,
            onEvent = model::onEvent
        )
    }
}

/**
 * Standalone variant: contact moves to the top bar's plus button, the description header is shown
 * and the bottom section stays off.
 */
@Composable
fun StandaloneHelpdeskConversationListScreen(
    arguments: HelpdeskConversationListViewModel.Arguments,
    onNavigateUp: () -> Unit
) {
    val model = koinViewModel<HelpdeskConversationListViewModel> { parametersOf(arguments) }
    var showNotFoundErrorDialog by rememberSaveable { mutableStateOf(false) }

    NavigationActionHandler(model) {
        showNotFoundErrorDialog = true
    }

    if (showNotFoundErrorDialog) {
        NotFoundErrorDialog { showNotFoundErrorDialog = false }
    }

    // Fetch the conversation list when navigating to this screen
    LaunchedEffect(Unit) {
        model.reloadConversations()
    }

    val viewState by model.viewState.collectAsStateWithLifecycle(initialValue = ViewState.Loading)
    val visualConversations by model.visualConversations.collectAsStateWithLifecycle()

    // Resolves to the private overload below by its parameter list; that overload wraps the
    // content in a scaffold that supplies the padding.
    StandaloneHelpdeskConversationListScreen(
        onNavigateUp = onNavigateUp,
        onContactUs = { model.onEvent(HelpdeskConversationListEvent.OnContactUsClick) },
        content = { contentPadding ->
            HelpdeskConversationListContent(
                viewState = viewState,
                visualConversationsList = visualConversations,
                showDescription = true,
                showViewAllButton = model.isShowAllVisible,
                showBottomSection = false,
                contentPadding = contentPadding,
                onEvent = model::onEvent
            )
        }
    )
}

@Composable
private fun StandaloneHelpdeskConversationListScreen(
    onNavigateUp: () -> Unit,
    onContactUs: () -> Unit,
    content: @Composable (contentPadding: PaddingValues) -> Unit
) {
    // The scaffold computes the padding around the top bar and passes it to content, which
    // HelpdeskConversationListContent then places.
    Scaffold(
        topBar = { TopBar(onNavigateUp, onContactUs) },
        modifier = Modifier.testTag("helpdesk_conversation_list_root"),
        content = content
    )
}

@Composable
private fun TopBar(
    navigateUp: () -> Unit,
    onContactUs: () -> Unit
) {
    // The raised z-index keeps the bar drawn above sibling content in the scaffold.
    TopAppBar(
        title = { Text(stringResource(id = R.string.mobile_helpdesk_messages_helpdesk_label_messages_helpdesk)) },
        onNavigateUp = navigateUp,
        modifier = Modifier.zIndex(1f),
        navigationIcon = TopAppBarIcons.Back,
        actions = {
            IconButton(
                modifier = Modifier.testTag("plus_contact_us_button"),
                onClick = onContactUs
            ) {
                Icon(Icons.Plus, contentDescription = null)
            }
        }
    )
}

/**
 * Shared body of both variants; the flags choose which extras appear, and all interaction leaves
 * through onEvent.
 */
@Composable
private fun HelpdeskConversationListContent(
    viewState: ViewState,
    visualConversationsList: ImmutableList<HelpdeskConversationVisual>,
    showDescription: Boolean,
    showViewAllButton: Boolean,
    showBottomSection: Boolean,
    contentPadding: PaddingValues,
    onEvent: (HelpdeskConversationListEvent) -> Unit
) {
    // Only the model's own Refreshing state drives the pull indicator; ViewState.Loading does not,
    // so the first load shows the full-screen spinner instead.
    val refreshing = viewState == HelpdeskConversationListViewModel.HelpdeskConversationListViewState.Refreshing
    // Pulling the list down sends OnRefresh; the indicator stops once the model leaves Refreshing.
    val pullRefreshState = rememberPullRefreshState(refreshing, { onEvent(HelpdeskConversationListEvent.OnRefresh) })
    Box(modifier = Modifier.pullRefresh(pullRefreshState), contentAlignment = Alignment.Center) {
        // With a bottom section the padding goes on the Column, so the bottom bar sits inside it
        // and the list gets NoContentPadding; without one the padding becomes the list's
        // contentPadding, so items can scroll into the padded area.
        Column(modifier = if (showBottomSection) Modifier.padding(contentPadding) else Modifier) {
            // weight(1f) lets the list take all the height left over by the bottom action.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(OrbitTheme.colors.surface.subtle)
                    .testTag("content"),
                contentPadding = if (showBottomSection) NoContentPadding else contentPadding
            ) {
                content(
                    viewState = viewState,
                    showDescription = showDescription,
                    showViewAllButton = showViewAllButton,
                    conversations = visualConversationsList,
                    onEvent = onEvent
                )
            }

            if (showBottomSection) {
                BottomAction(onContactUs = { onEvent(HelpdeskConversationListEvent.OnContactUsClick) })
            }
        }
        // Declared after the Column inside the Box, so the indicator is drawn over the list; it
        // also receives the content padding.
        PullRefreshIndicator(refreshing, pullRefreshState, contentPadding)
    }
}

/**
 * The order of branches matters: Loading with 2 cached conversations falls through to the list,
 * Loading with none shows the spinner, Error wins even over cached conversations, and an empty
 * list in any other state shows the empty state.
 */
private fun LazyListScope.content(
    viewState: ViewState,
    showDescription: Boolean,
    showViewAllButton: Boolean,
    conversations: List<HelpdeskConversationVisual>,
    onEvent: (HelpdeskConversationListEvent) -> Unit
) {
    when {
        viewState is ViewState.Loading && conversations.isEmpty() -> item {
            LoadingContent(modifier = Modifier.fillParentMaxSize())
        }

        viewState is ViewState.Error -> item {
            ErrorContent(
                onActionClick = { onEvent(HelpdeskConversationListEvent.OnRefresh) },
                modifier = Modifier.fillParentMaxSize()
            )
        }

        conversations.isEmpty() -> item {
            EmptyContent(
                onActionClick = { onEvent(HelpdeskConversationListEvent.OnContactUsClick) },
                modifier = Modifier.fillParentMaxSize()
            )
        }

        else -> conversationList(
            showDescription = showDescription,
            showViewAllButton = showViewAllButton,
            conversations = conversations,
            onConversationClick = { conversationId ->
                onEvent(HelpdeskConversationListEvent.OnConversationClick(conversationId))
            },
            onViewAllClick = { onEvent(HelpdeskConversationListEvent.OnViewAllClick) }
        )
    }
}

/**
 * Builds the list as a header item, one item per conversation and an optional trailing view-all
 * item, all inside the caller's LazyListScope.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.conversationList(
    showDescription: Boolean,
    showViewAllButton: Boolean,
    conversations: List<HelpdeskConversationVisual>,
    onConversationClick: (String) -> Unit,
    onViewAllClick: () -> Unit
) {
    item {
        ConversationListHeader(showDescription)
    }
    // Items are keyed by id so that animateItemPlacement can animate reordering; duplicate ids
    // would make the LazyColumn throw.
    items(conversations, key = { it.id }) { conversation ->
        Column(modifier = Modifier.animateItemPlacement()) {
            ConversationItem(conversation, onConversationClick)
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
    if (showViewAllButton) {
        item {
            ViewAllMessagesButton(onViewAllClick)
        }
    }
}

/**
 * Both branches carry the "messages" test tag; without a description an 8dp spacer stands in as
 * top spacing.
 */
@Composable
private fun ConversationListHeader(showDescription: Boolean) {
    val modifier = Modifier.testTag("messages")
    if (showDescription) {
        Text(
            text = stringResource(R.string.mobile_helpdesk_messages_helpdesk_text_questions_or_comments),
            modifier = modifier
                .padding(16.dp)
                .testTag("description")
        )
    } else {
        Spacer(modifier = modifier.height(8.dp))
    }
}

/**
 * Both the confirm button and a dismissal outside the dialog call the same callback, which clears
 * the shared flag.
 */
@Composable
private fun NotFoundErrorDialog(onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onDismissRequest) { Text("Ok") } },
        text = {
            Text("We're sorry, we couldn't find your message. Kindly contact our support team for assistance")
        }
    )
}

/**
 * Full-size centred spinner on the main surface colour, used while nothing has loaded yet.
 */
@Composable
internal fun LoadingContent(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(OrbitTheme.colors.surface.main)
            .testTag("content_loading"),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Empty state; the caller wires its button to contact, so it replaces the bottom contact bar.
 */
@Composable
private fun EmptyContent(
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    EmptyState(
        modifier = modifier
            .background(OrbitTheme.colors.surface.main)
            .testTag("content_empty"),
        title = stringResource(R.string.mobile_core_support_empty_title),
        illustration = Illustrations.NoResults,
        message = stringResource(R.string.mobile_core_support_empty_subtitle),
        action = { ButtonPrimary(onClick = onActionClick) { Text(stringResource(R.string.mobile_core_support_empty_action)) } }
    )
}

/**
 * Error layout reuses EmptyState with different text; the caller wires its button to a refresh.
 */
@Composable
private fun ErrorContent(
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    EmptyState(
        modifier = modifier
            .background(OrbitTheme.colors.surface.main)
            .testTag("content_error"),
        title = stringResource(R.string.mobile_helpdesk_messages_helpdesk_subtitle_something_went_wrong),
        illustration = Illustrations.NoResults,
        message = stringResource(R.string.mobile_mmb_helpdesk_messages_text_try_again),
        action = { ButtonPrimary(onClick = onActionClick) { Text(stringResource(R.string.mobile_mmb_helpdesk_messages_action_try_again)) } }
    )
}

/**
 * Extra bottom padding of 32dp leaves space under the last item of the list.
 */
@Composable
private fun ViewAllMessagesButton(
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("all_messages_button"),
        contentAlignment = Alignment.Center
    ) {
        ButtonSecondary(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 32.dp
            ),
            onClick = onClick
        ) {
            Text(text = stringResource(R.string.mobile_mmb_helpdesk_messages_action_view_all_messages))
        }
    }
}

/**
 * A Box overlays the chevron at the end of the row on top of the text column; the whole surface is
 * clickable and reports only the conversation id.
 */
@Composable
private fun ConversationItem(
    conversation: HelpdeskConversationVisual,
    onConversationClicked: (String) -> Unit
) {
    Surface(onClick = { onConversationClicked(conversation.id) }) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column {
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    ConversationItemTitleRow(conversation)
                    ConversationItemContentColumn(conversation)
                }
                Separator()
            }
            Icon(
                Icons.ChevronForward,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 8.dp),
                emphasis = ContentEmphasis.Minor
            )
        }
    }
}

/**
 * The unread dot takes 8dp of size plus 8dp of padding on each side, 24dp in all, so the 24dp
 * spacer keeps read and unread titles aligned.
 */
@Composable
private fun ConversationItemTitleRow(conversation: HelpdeskConversationVisual) {
    Row(modifier = Modifier.fillMaxWidth()) {
        val titleStyle = OrbitTheme.typography.title4
        if (conversation.hasUnreadMessages) {
            UnreadIndicator(titleStyle)
        } else {
            Spacer(modifier = Modifier.width(24.dp))
        }
        Text(
            text = conversation.title,
            modifier = Modifier
                .weight(1f)
                .testTag("messages_title"),
            style = titleStyle
        )
        // The time has no weight, so it keeps its natural width and the title, with weight(1f),
        // gets the rest of the row.
        Text(
            text = conversation.time,
            modifier = Modifier
                .alignByBaseline()
                .padding(horizontal = 16.dp),
            emphasis = ContentEmphasis.Minor,
            style = OrbitTheme.typography.bodyNormal
        )
    }
}

@Composable
private fun ConversationItemContentColumn(conversation: HelpdeskConversationVisual) {
    // The start padding of 24dp matches the dot or spacer width in the title row; the end padding
    // of 36dp keeps the text clear of the chevron drawn at the end.
    Column(modifier = Modifier.padding(start = 24.dp, end = 36.dp)) {
        Text(
            text = conversation.preview,
            modifier = Modifier.padding(top = 4.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = OrbitTheme.typography.bodyLarge
        )
        Text(
            text = conversation.tripInfo,
            modifier = Modifier.padding(top = 4.dp),
            emphasis = ContentEmphasis.Minor
        )
    }
}

/**
 * Worked example: with a title line height of 24dp, the top padding is (24 - 8) / 2 = 8dp, which
 * puts the dot's centre in the middle of the first line.
 */
@Composable
private fun UnreadIndicator(titleStyle: TextStyle) {
    val lineHeight = with(LocalDensity.current) { titleStyle.lineHeight.toDp() }
    val indicatorSize = 8.dp
    // Centres the dot vertically on the first line of the title
    Box(
        modifier = Modifier
            .padding(top = (lineHeight - indicatorSize) / 2)
            .padding(horizontal = 8.dp)
            .size(indicatorSize)
            .clip(CircleShape)
            .background(OrbitTheme.colors.critical.normal)
    )
}

/**
 * The label takes the remaining width and a fixed 48dp gap separates it from the contact button.
 */
@Composable
private fun BottomAction(
    onContactUs: () -> Unit
) {
    Surface {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Separator()
            Row(
                modifier = Modifier
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.mobile_helpdesk_messages_helpdesk_label_contact_us),
                    modifier = Modifier.weight(1f)
                )
                Spacer(modifier = Modifier.width(48.dp))

                ButtonPrimary(
                    onClick = onContactUs
                ) {
                    Text(text = stringResource(R.string.mobile_helpdesk_messages_helpdesk_action_get_in_touch))
                }
            }
        }
    }
}

/**
 * Sample conversation for previews.
 */
private val previewConversation = HelpdeskConversationVisual(
    id = "1",
    preview = "Thanks for your message. We'll get back to you as soon as we can. Response times might vary according to events in the travel industry, so please be patient.",
    time = "13 minutes ago",
    title = "Payments",
    tripInfo = "Trip to London – Apr 20, 2023",
    hasUnreadMessages = false
)

/**
 * Both entries start with id "1", so mapIndexed reassigns ids as "0" and "1" to keep list keys
 * unique, and marks even indices unread: index 0 is unread and index 1 is read.
 */
private val previewConversationList = listOf(
    previewConversation,
    previewConversation.copy(
        title = "Changes, cancellations & refunds",
        preview = "Your refund request is being processed.",
        tripInfo = "Trip to Vienna – Apr 4, 2023",
    )
).mapIndexed { index, conversation ->
    conversation.copy(id = index.toString(), hasUnreadMessages = index % 2 == 0)
}.toImmutableList()
