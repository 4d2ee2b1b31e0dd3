/*
 * Builds the message detail screen, bound to a MessageDetailViewModel that Koin creates with the
 * screen arguments. The screen reads the model's state flows and shows one of three states: a
 * spinner while loading, an error illustration, or a scrollable header followed by the message's
 * detail components, which are markdown text, promo codes and buttons. Pull-to-refresh and link or
 * button clicks go back to the model. The model replies with navigation actions, and
 * NavigationActionHandler turns those into navigator calls or toasts in the scaffold's shared
 * toast host.
 */
@file:OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)

package com.draviria.android.feature.messages.impl.ui.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.annotation.FontRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.deeplink.api.INavigator
import com.draviria.android.feature.messages.api.domain.model.DetailedMessage
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.impl.R
import com.draviria.android.shared.ui.compose.controls.PullRefreshIndicator
import com.draviria.android.shared.ui.compose.controls.pullRefresh
import com.draviria.android.shared.ui.compose.controls.rememberPullRefreshState
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.uiview.R.font

import dev.jeziellago.compose.markdowntext.MarkdownText

import kiwi.orbit.compose.icons.IconName
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonDefaults
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.ButtonSecondary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.EmptyState
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.ToastHostState
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.controls.rememberToastHostState

import kotlinx.collections.immutable.ImmutableList

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

@Composable
fun MessageDetailScreen(
    arguments: MessageDetailViewModel.Arguments,
    onNavigateUp: () -> Unit,
) {
    // parametersOf hands the arguments to the view model's Koin definition, so the model is built
    // for this specific message.
    val model = koinViewModel<MessageDetailViewModel> { parametersOf(arguments) }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so each
    // value below is the latest one emitted while the screen was visible.
    val isLoading by model.isLoading.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()
    val isError by model.isError.collectAsStateWithLifecycle()
    val bookingNumber by model.bookingNumber.collectAsStateWithLifecycle()
    val time by model.time.collectAsStateWithLifecycle()
    val title by model.title.collectAsStateWithLifecycle()
    val tripInfo by model.tripInfo.collectAsStateWithLifecycle()
    val detailComponents by model.detailComponents.collectAsStateWithLifecycle()

    // The refresh spinner's visibility follows the model's isRefreshing flag rather than local
    // state, so it stays shown until the model reports that the reload has finished.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = model::onRefreshClick,
    )

    // One toast host is passed both to the handler that shows toasts and to the scaffold that
    // displays them, so toasts raised by navigation appear inside this screen.
    val toastHostState = rememberToastHostState()
    NavigationActionHandler(
        model = model,
        state = toastHostState,
    )

    // Keyed on the model, this effect calls onDisplayed once when the screen enters composition,
    // and again only if a different model instance arrives, not on every recomposition.
    LaunchedEffect(model) {
        model.onDisplayed()
    }

    MessageDetailScaffold(
        pullRefreshState = pullRefreshState,
        toastHostState = toastHostState,
        topBar = { TopBar(onNavigateUp) },
        content = { contentPadding ->
            MessageDetailContent(
                isLoading = isLoading,
                isError = isError,
                contentPadding = contentPadding,
                headerSection = {
                    HeaderSection(
                        bookingNumber = bookingNumber,
                        time = time,
                        title = title,
                        tripInfo = tripInfo,
                    )
                },
                detailSection = {
                    DetailSection(
                        detailComponents = detailComponents,
                        onTextActionClick = model::onTextActionClick,
                        onButtonActionClick = model::onButtonActionClick,
                        onPromoCodeCopied = model::onPromoCodeCopied,
                    )
                },
                pullRefreshIndicator = {
                    PullRefreshIndicator(
                        refreshing = isRefreshing,
                        state = pullRefreshState,
                        contentPadding = contentPadding,
                    )
                },
            )
        },
    )
}

@Composable
private fun TopBar(
    onNavigateUp: () -> Unit
) {
    // An empty title slot leaves only the up navigation in the app bar.
    TopAppBar(
        title = {},
        onNavigateUp = onNavigateUp,
    )
}

@Composable
private fun MessageDetailScaffold(
    pullRefreshState: PullRefreshState,
    toastHostState: ToastHostState,
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // pullRefresh is applied to the whole scaffold, so the gesture is picked up over any of its
    // content.
    Scaffold(
        modifier = Modifier
            .testTag("message_detail_screen")
            .pullRefresh(state = pullRefreshState),
        topBar = topBar,
        toastHostState = toastHostState,
        content = content,
    )
}

@Composable
private fun MessageDetailContent(
    isLoading: Boolean,
    isError: Boolean,
    contentPadding: PaddingValues,
    headerSection: @Composable () -> Unit,
    detailSection: @Composable () -> Unit,
    pullRefreshIndicator: @Composable BoxScope.() -> Unit,
) {
    // The outer crossfade swaps the spinner for the content. The refresh indicator lives only in
    // the non-loading branch, so the first load shows the centred spinner and later refreshes show
    // the pull indicator.
    Crossfade(targetState = isLoading) { loading ->
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .testTag("loading_indicator")
                    .padding(contentPadding)
                    .fillMaxSize()
                    .wrapContentSize(),
            )
        } else {
            // The indicator is declared after the inner crossfade in this Box, so it is drawn on
            // top of both the error state and the message content.
            Box {
                Crossfade(targetState = isError) { error ->
                    if (error) {
                        ErrorOverlay(contentPadding)
                    } else {
                        // Padding comes after verticalScroll, so the scaffold insets become part
                        // of the scrolled content and do not shrink the scroll viewport.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .padding(contentPadding),
                        ) {
                            headerSection()
                            detailSection()
                        }
                    }
                }
                pullRefreshIndicator()
            }
        }
    }
}

@Composable
private fun NavigationActionHandler(
    model: MessageDetailViewModel,
    state: ToastHostState,
) {
    val context = LocalContext.current
    val navigator = koinInject<INavigator>()
    // stringResource is composable and cannot run inside the effect's callback, so both toast
    // texts are resolved here during composition.
    val installBrowserApp = stringResource(id = R.string.mobile_core_inbox_install_browser_app_toast)
    val promoCodeCopied = stringResource(id = R.string.mobile_core_notification_promo_code_copied_toast)
    // Each navigation action the model emits is handled here: navigable targets go to the
    // navigator, and promo code copies only show a confirmation toast.
    NavigationEffect(model.navigationAction) { navigationAction ->
        when (navigationAction) {
            is MessageDetailViewModel.NavigationAction.NavigableAction -> {
                // performNavigable reports whether anything could open the target. A false result
                // shows the install browser toast with an alert icon instead of failing silently.
                val couldNavigate = navigator.performNavigable(context, navigationAction.navigable)
                if (couldNavigate.not()) state.showToast(installBrowserApp, IconName.Alert)
            }
            is MessageDetailViewModel.NavigationAction.PromoCodeCopiedToastAction -> {
                state.showToast(promoCodeCopied, IconName.Copy)
            }
        }
    }
}

@Composable
private fun HeaderSection(
    bookingNumber: String,
    time: String,
    title: String,
    tripInfo: String,

    ) {
    Column(modifier = Modifier.padding(16.dp)) {
        // The booking number takes weight 1, so it fills the spare width and wraps if long, while
        // the time keeps its natural width at the end of the row.
        Row(verticalAlignment = Alignment.Top) {
            Text(
                text = bookingNumber,
                modifier = Modifier.weight(weight = 1f),
            )
            Text(
                text = time,
                modifier = Modifier.padding(start = 4.dp),
            )
        }
        Text(
            text = title,
            modifier = Modifier.testTag(tag = "message_title").padding(top = 16.dp),
            style = OrbitTheme.typography.title1,
        )
        // AnimatedContent animates between old and new text whenever the tripInfo string changes,
        // for example after a refresh.
        AnimatedContent(
            targetState = tripInfo,
            content = {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 16.dp),
                    style = OrbitTheme.typography.bodyNormal.copy(color = OrbitTheme.colors.content.highlight),
                )
            },
        )
    }
}

@Composable
private fun DetailSection(
    detailComponents: ImmutableList<DetailedMessage.Detail.Component>,
    onTextActionClick: (Message.Action) -> Unit,
    onButtonActionClick: (Message.Action) -> Unit,
    onPromoCodeCopied: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
    ) {
        // For the first item, getOrNull(-1) gives null, so it falls into the spacing rule's
        // default and gets no top padding.
        detailComponents.forEachIndexed { index, component ->
            val previousComponent = detailComponents.getOrNull(index - 1)
            // Component types not matched below render nothing, but they still count as the
            // previous component for the next item, which then gets 0 top padding.
            when (component) {
                is DetailedMessage.Detail.Component.Text -> {
                    TextComponent(
                        markdown = component.markdown,
                        modifier = Modifier.componentTopPadding(component, previousComponent),
                        onTextActionClick = onTextActionClick,
                    )
                }
                is DetailedMessage.Detail.Component.PromoCode -> {
                    PromoCodeComponent(
                        code = component.code,
                        modifier = Modifier.componentTopPadding(component, previousComponent),
                        onCopiedToClipboard = onPromoCodeCopied,
                    )
                }
                is DetailedMessage.Detail.Component.Button -> {
                    ButtonComponent(
                        action = component.action,
                        isPrimaryButton = component.isPrimary,
                        modifier = Modifier.componentTopPadding(component, previousComponent),
                        onButtonActionClick = onButtonActionClick,
                    )
                }
                else -> Unit
            }
        }
    }
}

@Composable
fun PromoCodeComponent(
    code: String,
    modifier: Modifier = Modifier,
    onCopiedToClipboard: () -> Unit,
) {
    val clipboard = LocalClipboardManager.current
    // Spaces out the characters of the code for readability
    val formattedCode = remember(code) { code.replace(".".toRegex(), "$0 ").trimEnd() }
    // The displayed text is spaced, so "AB12" becomes "A B 1 2 " and then "A B 1 2" after trimEnd.
    // Taps and long presses both copy the raw unspaced code and then notify the model. Clip comes
    // before combinedClickable, so the press ripple keeps the rounded shape. Padding comes last,
    // so it sits inside the clickable area.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .dashedBorder(
                color = OrbitTheme.colors.surface.strong,
                cornerRadius = DashedBorderCornersRadius,
            )
            .clip(shape = RoundedCornerShape(DashedBorderCornersRadius))
            .combinedClickable(
                onClick = {
                    clipboard.setText(AnnotatedString(text = code))
                    onCopiedToClipboard()
                },
                onLongClick = {
                    clipboard.setText(AnnotatedString(text = code))
                    onCopiedToClipboard()
                },
            )
            .padding(ButtonDefaults.contentPadding),
        color = OrbitTheme.colors.content.highlight,
        style = OrbitTheme.typography.bodyNormalMedium,
        textAlign = TextAlign.Center,
        text = formattedCode,
    )
}

@Composable
fun TextComponent(
    markdown: String,
    modifier: Modifier = Modifier,
    onTextActionClick: (Message.Action) -> Unit,
) {
    // The link handler is remembered per onTextActionClick, so MarkdownText gets the same lambda
    // across recompositions until the callback changes. The font is passed only if it loads,
    // otherwise null is passed.
    MarkdownText(
        modifier = modifier.fillMaxWidth(),
        isTextSelectable = true,
        fontResource = validateFont(font.circular20),
        style = OrbitTheme.typography.bodyNormal,
        markdown = markdown,
        onLinkClicked = remember(onTextActionClick) { { link ->
            val type = if (link.toHttpUrlOrNull() != null) Message.Action.Type.Deeplink() else Message.Action.Type.Browser
            onTextActionClick(Message.Action(url = link, type = type))
        } },
    )
}

@Composable
fun ButtonComponent(
    action: Message.Action,
    isPrimaryButton: Boolean,
    modifier: Modifier = Modifier,
    onButtonActionClick: (Message.Action) -> Unit,
) {
    // The action is captured here, so the callback always receives the action of this component's
    // own button.
    val onClick = { onButtonActionClick(action) }
    val buttonModifier = modifier
        .testTag(tag = "button_component")
        .fillMaxWidth()
    // Primary and secondary buttons share the same modifier, click handler and title. Only the
    // button style differs.
    if (isPrimaryButton) {
        ButtonPrimary(
            onClick = onClick,
            modifier = buttonModifier,
        ) {
            Text(text = action.title)
        }
    } else {
        ButtonSecondary(
            onClick = onClick,
            modifier = buttonModifier,
        ) {
            Text(text = action.title)
        }
    }
}

@Composable
private fun ErrorOverlay(contentPadding: PaddingValues) {
    // The error state is full size and vertically scrollable, and it is inset by the scaffold
    // padding in the same way as the normal content.
    EmptyState(
        illustration = Illustrations.Error404,
        title = stringResource(R.string.mobile_core_notification_error_title),
        subtitle = stringResource(R.string.mobile_core_notification_error_subtitle),
        modifier = Modifier
            .testTag(tag = "error_overlay")
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .padding(contentPadding),
    )
}

// Returns the font resource only if it can be loaded, otherwise null
@Composable
private fun validateFont(
    @FontRes fontResId: Int,
): Int? {
    val context = LocalContext.current
    // remember has no key, so the load check runs once on first composition, and its result stays
    // cached for this call site even if fontResId later differs.
    val fontIsValid = remember {
        // ResourcesCompat.getFont throws when the resource cannot be loaded. runCatching turns
        // that into a failed result, so a broken font leads to null rather than a crash.
        runCatching { ResourcesCompat.getFont(context, fontResId) }.isSuccess
    }
    return if (fontIsValid) fontResId else null
}

private fun Modifier.componentTopPadding(
    currentComponent: DetailedMessage.Detail.Component,
    previousComponent: DetailedMessage.Detail.Component?,
): Modifier {
    // The spacing depends on the pair of current and previous types. Text after text gets 0. Text
    // next to a promo code or button, in either order, gets 24, except that a button follows a
    // text with 24 as well. A promo code after a button gets 16, and a button after a promo code
    // gets 16. The same type repeated gets 8 for promo codes and buttons. A null previous or any
    // other pair gets 0.
    val topPadding = when {
        currentComponent is DetailedMessage.Detail.Component.Text && previousComponent is DetailedMessage.Detail.Component.Text -> 0
        currentComponent is DetailedMessage.Detail.Component.Text && previousComponent is DetailedMessage.Detail.Component.PromoCode -> 24
        currentComponent is DetailedMessage.Detail.Component.Text && previousComponent is DetailedMessage.Detail.Component.Button -> 24
        currentComponent is DetailedMessage.Detail.Component.PromoCode && previousComponent is DetailedMessage.Detail.Component.Text -> 24
        currentComponent is DetailedMessage.Detail.Component.PromoCode && previousComponent is DetailedMessage.Detail.Component.PromoCode -> 8
        currentComponent is DetailedMessage.Detail.Component.PromoCode && previousComponent is DetailedMessage.Detail.Component.Button -> 16
        currentComponent is DetailedMessage.Detail.Component.Button && previousComponent is DetailedMessage.Detail.Component.Text -> 24
        currentComponent is DetailedMessage.Detail.Component.Button && previousComponent is DetailedMessage.Detail.Component.PromoCode -> 16
        currentComponent is DetailedMessage.Detail.Component.Button && previousComponent is DetailedMessage.Detail.Component.Button -> 8
        else -> 0
    }
    // then appends the padding to the caller's modifier, so the spacing sits outside any border or
    // clickable area that the caller adds afterwards.
    return this.then(Modifier.padding(top = topPadding.dp))
}

private fun Modifier.dashedBorder(
    color: Color,
    strokeWidth: Dp = DashedBorderStrokeWidth,
    strokeLength: Dp = DashedBorderStrokeLength,
    cornerRadius: Dp = 0.dp,
) = drawWithCache {
    val strokeWidthPx = strokeWidth.toPx()
    val strokeLengthPx = strokeLength.toPx()
    val cornerRadiusPx = cornerRadius.toPx()

    // A stroke is centred on its path, so the rectangle is inset by half the stroke on each side
    // to keep the line inside the bounds. For example, with 1dp at density 2 the stroke is 2px,
    // topLeft is (1, 1), and the width is the full width minus 2.
    val halfStrokeWidth = strokeWidthPx / 2f
    val topLeft = Offset(x = halfStrokeWidth, y = halfStrokeWidth)
    val widthSize = size.width - strokeWidthPx
    val heightSize = size.height - strokeWidthPx
    // This local size shadows the draw scope's size from here on, so the drawRoundRect call below
    // uses the inset rectangle.
    val size = Size(width = widthSize, height = heightSize)
    val corner = CornerRadius(x = cornerRadiusPx)
    val style = Stroke(
        width = strokeWidthPx,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(strokeLengthPx, strokeLengthPx * 0.7f)),
    )

    // onDrawBehind paints the border beneath the text's own content.
    onDrawBehind {
        drawRoundRect(
            color = color,
            topLeft = topLeft,
            size = size,
            cornerRadius = corner,
            style = style,
        )
    }
}

/**
 * The same radius is used for both the dashed border and the clip shape, so the ripple and the
 * border corners line up.
 */
private val DashedBorderCornersRadius = 6.dp
private val DashedBorderStrokeWidth = 1.dp
private val DashedBorderStrokeLength = 12.dp
