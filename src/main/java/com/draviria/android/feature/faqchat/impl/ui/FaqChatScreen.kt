/*
 * Renders an FAQ chat screen with an introduction, the conversation's messages, an optional
 * pending message and an input row for a new query. The public FaqChatScreen collects five view
 * model flows and passes plain values, plus a remembered callbacks object, down to a stateless
 * tree. That tree is a Scaffold, then a crossfade between a full-screen spinner and a content
 * column that stacks the message list above the input row. Navigation actions from the view model
 * become activity calls. An error dialog is shown while its flag is set, and onDisplay is called
 * once when the screen enters composition.
 */
package com.draviria.android.feature.faqchat.impl.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.faqchat.impl.R
import com.draviria.android.feature.faqchat.impl.domain.model.FaqChat
import com.draviria.android.feature.faqchat.impl.ui.error.FaqChatErrorDialog
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.shared.ui.compose.controls.AnnotatedClickableText
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.utils.extension.requireActivity
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.TextField
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import kotlin.collections.emptyList
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun FaqChatScreen() {
    val viewModel: FaqChatScreenViewModel = koinViewModel()
    // Each flow is collected with lifecycle awareness, so collection pauses while the lifecycle is
    // below STARTED, and the delegated values trigger recomposition when they change.
    val faqChat by viewModel.faqChat.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val pendingMessage by viewModel.pendingMessage.collectAsStateWithLifecycle()
    val query by viewModel.query.collectAsStateWithLifecycle()
    val isErrorDialogVisible by viewModel.isErrorDialogVisible.collectAsStateWithLifecycle()
    NavigationActionHandler(viewModel)
    // Keyed on the view model, so the same callbacks object is reused across recompositions and
    // rebuilt only if a different view model instance arrives, keeping the lambdas handed to
    // children stable.
    val callbacks = remember(viewModel) { createCallbacks(viewModel) }
    FaqChatScreen(
        chat = faqChat,
        isLoading = isLoading,
        message = pendingMessage,
        query = query,
        callbacks = callbacks
    )
    // The dialog stays in composition only while isErrorDialogVisible is true. Dismissing it just
    // delegates to hideErrorDialog, and the dialog disappears once the flag emits false.
    if (isErrorDialogVisible) {
        FaqChatErrorDialog(onDismiss = { viewModel.hideErrorDialog() })
    }
    // Keyed on Unit, so onDisplay runs once per entry into composition rather than on every
    // recomposition. It runs again if this composable leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.onDisplay()
    }
}

@Composable
private fun NavigationActionHandler(model: FaqChatScreenViewModel) {
    // The activity is resolved once here and used both to launch the web view and to finish the
    // screen.
    val activity = LocalContext.current.requireActivity()
    val contracts = koinInject<IWebViewNavContracts>()
    // WebViewAction builds an intent for the given page through the injected contracts and starts
    // it. CloseAction finishes the hosting activity, which ends this screen.
    NavigationEffect(model.navigationAction) { action ->
        when (action) {
            is FaqChatScreenViewModel.NavigationAction.WebViewAction ->
                activity.startActivity(contracts.createWebView(action.webViewPage))

            is FaqChatScreenViewModel.NavigationAction.CloseAction ->
                activity.finish()
        }
    }
}

@Composable
@OptIn(ExperimentalComposeUiApi::class)
private fun FaqChatScreen(
    chat: FaqChat?,
    isLoading: Boolean,
    message: FaqChat.FaqChatMessage?,
    query: String,
    callbacks: FaqChatCallbacks,
) {
    // Setting testTagsAsResourceId exposes "faq_chat_screen" and the nested tags as resource ids
    // for UI tests; that API needs the ExperimentalComposeUiApi opt-in above. Back navigation in
    // the top bar routes to the onClose callback.
    Scaffold(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("faq_chat_screen"),
        topBar = {
            TopBar(
                onNavigateUp = { callbacks.onClose() }
            )
        },
        content = { contentPadding ->
            FaqChatContent(
                values = contentPadding,
                chat = chat,
                isLoading = isLoading,
                query = query,
                message = message,
                callbacks = callbacks
            )
        }
    )
}

@Composable
private fun TopBar(onNavigateUp: () -> Unit) {
    // zIndex 1 keeps the app bar drawn above the content beneath it.
    TopAppBar(
        title = {
            Text(text = stringResource(R.string.mobile_faqchat_screen_title))
        },
        onNavigateUp = onNavigateUp,
        modifier = Modifier.zIndex(1f),
        navigationIcon = TopAppBarIcons.Back,
    )
}

@Composable
private fun FaqChatContent(
    values: PaddingValues,
    chat: FaqChat?,
    isLoading: Boolean,
    query: String,
    message: FaqChat.FaqChatMessage?,
    callbacks: FaqChatCallbacks,
) {
    // The full-screen spinner appears only while loading with no chat yet. For example,
    // isLoading=true with chat=null shows the spinner, while isLoading=true with a chat present
    // shows Content, where BottomRow swaps the input for a small indicator.
    Crossfade(
        targetState = isLoading && chat == null,
    ) { animatedIsLoading ->
        if (animatedIsLoading) {
            LoadingConversationContent(values)
        } else {
            Content(
                values = values,
                chat = chat,
                isLoading = isLoading,
                message = message,
                query = query,
                callbacks = callbacks
            )
        }
    }
}

@Composable
private fun LoadingConversationContent(values: PaddingValues) {
    // fillMaxSize followed by wrapContentSize centers the indicator inside the padded area.
    CircularProgressIndicator(
        modifier = Modifier
            .padding(values)
            .fillMaxSize()
            .wrapContentSize()
    )
}

@Composable
private fun Content(
    values: PaddingValues,
    chat: FaqChat?,
    isLoading: Boolean,
    message: FaqChat.FaqChatMessage?,
    query: String,
    callbacks: FaqChatCallbacks,
) {
    // Background comes before padding, so the subtle surface color also fills the area behind the
    // scaffold insets while the children stay inset.
    Column(
        modifier = Modifier
            .background(OrbitTheme.colors.surface.subtle)
            .fillMaxSize()
            .padding(values)
            .testTag("faq_chat_screen_content"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            FaqChatMessages(
                chat = chat,
                message = message,
                onReadTermsClick = callbacks.onReadTermsClick,
                onLinkClick = callbacks.onLinkClick
            )
            BottomRow(
                isLoading = isLoading,
                query = query,
                onQueryChange = callbacks.onQueryChange,
                onSendQuery = callbacks.onSendQuery
            )
        }
    )
}

/**
 * The ColumnScope receiver is needed for weight(1f), which gives the list all the height left over
 * after BottomRow.
 */
@Composable
private fun ColumnScope.FaqChatMessages(
    chat: FaqChat?,
    message: FaqChat.FaqChatMessage?,
    onReadTermsClick: () -> Unit,
    onLinkClick: (String) -> Unit,
) {
    val listState = rememberLazyListState()
    val isKeyboardVisible by keyboardAsState()
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            FaqChatIntroduction(
                onReadTermsClick = onReadTermsClick
            )
        }
        // A null chat or conversation yields an empty list, so only the introduction, the pending
        // slot and the spacer render.
        val messages = chat?.conversation?.messages ?: emptyList()
        items(messages) { item ->
            FaqChatMessageItem(
                message = item,
                onLinkClick = onLinkClick
            )
        }
        item {
            // The inner null check gives the item a non-null message; the outer AnimatedVisibility
            // animates the slot in and out as the pending message appears or clears.
            AnimatedVisibility(visible = message != null) {
                if (message != null) {
                    FaqChatMessageItem(
                        message = message,
                        onLinkClick = onLinkClick
                    )
                }
            }
        }
        // Trailing space so the last card does not sit flush against the input row.
        item { Spacer(modifier = Modifier.height(16.dp)) }
    }
    // Scrolls past the introduction and all messages to the pending message item.
    LaunchedEffect(chat, isKeyboardVisible) {
        // Item 0 is the introduction, items 1..n are messages, n+1 is the pending slot and n+2 is
        // the spacer. With 2 messages the target index is 3. The effect reruns when chat changes
        // or the keyboard shows or hides, so the newest entry stays in view as the list resizes.
        listState.animateScrollToItem((chat?.conversation?.messages?.size ?: 0) + 1)
    }
}

@Composable
internal fun FaqChatIntroduction(onReadTermsClick: () -> Unit) {
    // Clicks on any other annotation index are ignored.
    AnnotatedClickableText(
        text = stringResource(R.string.mobile_faqchat_introduction),
        modifier = Modifier.padding(16.dp),
        onAppLinkClick = { index ->
            // The second annotation of the introduction text links to the terms.
            if (index == 1) {
                onReadTermsClick()
            }
        }
    )
}

@Composable
internal fun FaqChatMessageItem(
    message: FaqChat.FaqChatMessage,
    onLinkClick: (String) -> Unit,
) {
    // Only start, top and end get padding, so stacked cards are separated by 16dp above each one.
    // Clipping comes after padding, so the rounded shape applies to the card itself.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .clip(OrbitTheme.shapes.normal),
        elevation = OrbitTheme.elevations.level4,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // isUser selects both the icon and the speaker label. The icon is decorative, so its
            // contentDescription is null and the label identifies the speaker.
            Icon(
                painter = if (message.isUser) Icons.Passenger else Icons.Android,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(20.dp)
            )
            Column {
                Text(
                    text = stringResource(
                        if (message.isUser) R.string.mobile_faqchat_text_you else R.string.mobile_faqchat_text_bot
                    ),
                    style = OrbitTheme.typography.title4
                )
                // Only the URL argument of the click is forwarded; the first argument is dropped.
                AnnotatedClickableText(
                    text = message.content,
                    onLinkClick = { _, url -> onLinkClick(url) },
                    style = OrbitTheme.typography.bodyNormalMedium
                )
            }
        }
    }
}

@Composable
private fun BottomRow(
    isLoading: Boolean,
    query: String,
    onQueryChange: (String) -> Unit,
    onSendQuery: () -> Unit,
) {
    // isNotBlank treats empty or whitespace-only text as invalid. For example, "  " gives false
    // and keeps the send button hidden.
    val isQueryValid = query.isNotBlank()
    // The indicator and the input row are mutually exclusive: while loading, the spinner shows and
    // the text field and send button are removed, so no query can be sent.
    LoadingIndicator(isLoading)
    AnimatedVisibility(
        visible = !isLoading,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        // Bottom alignment keeps the send button level with the last line when the field grows to
        // several lines.
        Row(
            modifier = Modifier
                .background(OrbitTheme.colors.surface.main)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Center
        ) {
            // weight(1f) gives the field all the width the send button does not take.
            TextField(
                value = query,
                onValueChange = { onQueryChange(it) },
                modifier = Modifier
                    .testTag("faq_chat_screen_text_field")
                    .weight(1f),
                placeholder = {
                    Text(text = stringResource(
                        id = R.string.mobile_faqchat_message_field_placeholder
                    ))
                }
            )
            // The send button appears only for a non-blank query.
            AnimatedVisibility(
                visible = isQueryValid,
                content = {
                    IconButton(onClick = onSendQuery) {
                        Icon(
                            painter = Icons.ChevronForward,
                            contentDescription = null,
                        )
                    }
                }
            )
        }
    }
}

@Composable
private fun LoadingIndicator(isLoading: Boolean) {
    // fillMaxWidth plus wrapContentSize centers the indicator horizontally across the row.
    AnimatedVisibility(
        visible = isLoading,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
        content = {
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = 16.dp)
                    .wrapContentSize()
            )
        }
    )
}

@Composable
private fun keyboardAsState() : State<Boolean> {
    val density = LocalDensity.current
    // The keyboard counts as visible when the IME bottom inset is above 0 pixels. The value is
    // recomputed on each recomposition of the caller and exposed as State for the scroll effect
    // key.
    return rememberUpdatedState(WindowInsets.ime.getBottom(density) > 0)
}

/**
 * Two sample messages with ids 1 and 2, using the role strings "user" and "assistant" as the
 * second argument.
 */
private val previewFaqChatMessages = listOf(
    FaqChat.FaqChatMessage(
        1,
        "user",
        "Hi, where can I find what are the limits for baggage?"
    ),
    FaqChat.FaqChatMessage(
        2,
        "assistant",
        "You can find your baggage allowance during booking, and later in your account and e-ticket." +
            " Simply sign in to your booking and check the Baggage section."
    )
)

/**
 * Wraps the sample messages in a conversation to form a complete FaqChat value.
 */
private val previewFaqChat = FaqChat(
    conversation = FaqChat.FaqChatConversation(
        messages = previewFaqChatMessages
    )
)
