/*
 * Renders the price alert list and connects it to its view model, navigation and notification
 * permission handling. The public stateful entry collects view model flows, registers the
 * permission launcher and the deletion result listener, builds the callbacks, and passes
 * everything to the internal overload that only takes values. That overload uses the web view when
 * one is supplied. Otherwise it picks one state inside a scaffold: offline, then loading, then the
 * list, then the empty state. Each list card maps a PriceAlert to plain display values, then draws
 * a header image, date rows and a price footer.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.list

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.draviria.android.feature.currency.api.Money
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.notification.banner.api.ui.INotificationBannerFactory
import com.draviria.android.feature.search.pricealert.api.remoteconfig.PriceAlertInWebViewAbTest
import com.draviria.android.feature.search.pricealert.impl.R
import com.draviria.android.feature.search.pricealert.impl.domain.CarrierType
import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlert
import com.draviria.android.feature.search.pricealert.impl.navigation.Destinations
import com.draviria.android.feature.search.pricealert.impl.ui.FormattedTravelInfo
import com.draviria.android.feature.search.travelparams.api.CabinClass
import com.draviria.android.feature.search.travelparams.api.TravelType
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.shared.base.R as SharedR
import com.draviria.android.shared.permission.contract.NotificationPermissionContract
import com.draviria.android.shared.permission.contract.PermissionResult
import com.draviria.android.shared.remoteconfig.ui.isEnabled
import androidx.compose.material.ExperimentalMaterialApi
import com.draviria.android.shared.ui.compose.controls.PullRefreshIndicator
import com.draviria.android.shared.ui.compose.controls.pullRefresh
import com.draviria.android.shared.ui.compose.controls.rememberPullRefreshState
import com.draviria.android.shared.utils.extension.openNotificationSettings
import com.draviria.android.shared.utils.extension.requireActivity
import com.draviria.navigationcompose.typed.navigate
import com.draviria.navigationcompose.typed.ResultEffectImpl
import kiwi.orbit.compose.icons.IconName
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.illustrations.R as IllustrationsR
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.EmptyState
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.ToastHostState
import kiwi.orbit.compose.ui.controls.TopAppBarLarge
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior
import kiwi.orbit.compose.ui.controls.rememberToastHostState
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalTextStyle
import kiwi.orbit.compose.ui.utils.plus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import kotlin.time.Duration.Companion.minutes

/**
 * Stateful entry: gets dependencies from Koin and state from the view model, and turns user
 * actions into navigation, activity launches or view model calls. The UI decisions themselves are
 * made in the internal overload further down.
 */
@Composable
fun PriceAlertListScreen(navController: NavController) {
    // The local context is passed on to emptyButtonClick, the permission contract and the toast,
    // because those helpers are not composables and cannot read it themselves.
    val context = LocalContext.current
    val toastHostState = rememberToastHostState()
    // koinViewModel ties the view model to the current ViewModelStoreOwner, so the same instance
    // survives recomposition and configuration changes while this destination stays on the back
    // stack.
    val viewModel = koinViewModel<PriceAlertListViewModel>()
    val webViewNavContract = koinInject<IWebViewNavContracts>()
    val loginNavContract = koinInject<ILoginNavContracts>()
    val tabNavigationContract = koinInject<ITabNavigationContracts>()

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. Each
    // delegated property recomposes readers when its flow emits, and a flow's latest value is
    // picked up again when the screen returns to the foreground.
    val priceAlertToList by viewModel.priceAlerts.collectAsStateWithLifecycle()
    val showNotificationBanner by viewModel.showNotificationBanner.collectAsStateWithLifecycle()
    val isSignedIn by viewModel.isSignedIn.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isInternetAvailable by viewModel.isInternetAvailable.collectAsStateWithLifecycle()
    val isSwipeRefreshing by viewModel.swipeRefreshing.collectAsStateWithLifecycle()
    // Notification banner launcher
    val notificationPermissionLauncher = registerNotificationLauncher(context, viewModel)
    // Notification banner content
    val notificationBanner =
        getNotificationBanner(
            showNotificationBanner = showNotificationBanner,
            onAllowClick = { notificationPermissionLauncher.launch() },
        )

    // Keyed on the view model, so onDisplay runs once when this enters composition and again only
    // if a different view model instance arrives, not on every recomposition. The empty onDispose
    // means nothing is undone when the screen leaves.
    DisposableEffect(key1 = viewModel) {
        viewModel.onDisplay()
        onDispose { }
    }

    // Handle result after price alert deletion
    PriceAlertDeletedResult(
        viewModel = viewModel,
        navController = navController,
        toastHostState = toastHostState,
    )

    // The web view content is recomputed on each composition. When it is non-null it replaces the
    // whole native screen, so the other arguments are then unused.
    PriceAlertListScreen(
        priceAlerts = priceAlertToList,
        toastHostState = toastHostState,
        isInternetAvailable = isInternetAvailable,
        isSignedIn = isSignedIn,
        isLoading = isLoading,
        isSwipeRefreshing = isSwipeRefreshing,
        notificationBanner = notificationBanner,
        onNavigateUp = navController::navigateUp,
        onEmptyButtonClick = { emptyButtonClick(context, tabNavigationContract, loginNavContract, isSignedIn) },
        onSwipeRefresh = viewModel::onSwipeRefresh,
        onItemClick = { priceAlert ->
            navController.navigate(Destinations.PriceAlertDetail(priceAlert))
        },
        webViewContent = webViewContent(webViewNavContract, isSignedIn, navController),
    )
}

/**
 * Returns a composable lambda only while the banner should show. When null is returned,
 * PriceAlertListContent adds no banner item at all, so the list starts directly with the alerts.
 */
@Composable
private fun getNotificationBanner(
    showNotificationBanner: Boolean,
    onAllowClick: () -> Unit,
    notificationBannerFactory: INotificationBannerFactory = koinInject<INotificationBannerFactory>(),
): @Composable (() -> Unit)? {
    // Example: showNotificationBanner true gives a lambda that draws the factory's permission
    // banner, and its allow button launches the permission request. False gives null.
    return if (showNotificationBanner) {
        // Notification banner content
        {
            notificationBannerFactory.SimpleNotificationPermissionBanner(
                stringResource(id = R.string.mobile_search_price_alerts_banner_message_keep_an_eye),
                onAllowClick,
                Modifier,
            )
        }
    } else {
        null
    }
}

/**
 * Listens for a DeleteResult sent back to this screen's route, for example by the detail screen
 * after a deletion. The route of this screen's destination must be known first, and it may not be
 * available on the first composition.
 */
@Composable
private fun PriceAlertDeletedResult(
    viewModel: PriceAlertListViewModel,
    navController: NavController,
    toastHostState: ToastHostState,
) {
    val context = LocalContext.current
    // Keyed on the navController and holding its destination at first composition. If that
    // destination is null, the LaunchedEffect below fills it in exactly once, and the change
    // recomposes into the ResultEffectImpl branch.
    var currentDestination: NavDestination? by remember(navController) {
        mutableStateOf(navController.currentDestination)
    }

    // Deletion is handled in two steps: the view model is told the deleted id, then a confirmation
    // toast is shown on this screen's toast host.
    val onResultAdded: (Destinations.PriceAlertDetail.DeleteResult) -> Unit = { result ->
        viewModel.onPriceAlertDeleted(result.id)
        showPriceAlertDeletedToast(context, toastHostState)
    }
    val destination = currentDestination
    // No destination yet, so no result listener is registered until the first back stack entry
    // arrives.
    if (destination == null) {
        // Wait for the first back stack entry to learn the current destination
        LaunchedEffect(navController) {
            // filterNotNull().first() suspends until the first non-null back stack entry, takes
            // its destination and ends the collection. The effect is cancelled if this composable
            // leaves composition before that happens.
            val backStackFlow = navController.currentBackStackEntryFlow
            backStackFlow.filterNotNull().first().let { backStackEntry ->
                currentDestination = backStackEntry.destination
            }
        }
    } else {
        // Hands the route, the DeleteResult serializer and the callback to ResultEffectImpl. The
        // !! on the route throws a NullPointerException if the destination has no route.
        ResultEffectImpl(
            navController,
            destination.route!!,
            Destinations.PriceAlertDetail.DeleteResult.serializer(),
            onResultAdded,
        )
    }
}

/**
 * Chooses the activity behind the empty state button. Signed-in users get the tab navigation
 * screen opened on the search tab, and signed-out users get the login screen tagged with the price
 * alerts profile source. Either way, the result is started as an activity from the given context.
 */
private fun emptyButtonClick(
    context: Context,
    tabNavigationContracts: ITabNavigationContracts,
    loginNavContracts: ILoginNavContracts,
    isSignedIn: Boolean,
) {
    // The branch matches the button label in EmptyScreen, which shows find trip when signed in and
    // sign in otherwise.
    val screen = if (isSignedIn) {
        tabNavigationContracts.createTabNavigationScreen(
            TabNavigationArguments(TargetScreen.SEARCH),
        )
    } else {
        loginNavContracts.createShowLogin(Source.PRICE_ALERTS_PROFILE)
    }
    context.startActivity(screen)
}

/**
 * Non-null only when the remote config test is enabled and the user is signed in. Signed-out users
 * therefore always see the native screen, even with the test on. The web view uses the same
 * "price_alert_list" test tag as the native scaffold, so either variant can be found by that tag.
 */
@Composable
private fun webViewContent(
    webViewNavContract: IWebViewNavContracts,
    isSignedIn: Boolean,
    navController: NavController,
): @Composable (() -> Unit)? = if (PriceAlertInWebViewAbTest.isEnabled() && isSignedIn) {
    {
        webViewNavContract.WebViewScreen(
            WebViewPage.PriceAlerts(),
            navController,
            Modifier.testTag("price_alert_list"),
        )
    }
} else {
    null
}

/**
 * Takes only state values and callbacks, so it can be composed without a view model. Priority
 * order: web view if supplied; otherwise offline beats loading, loading beats content, and
 * anything else falls through to the empty state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PriceAlertListScreen(
    priceAlerts: ImmutableList<PriceAlert>,
    toastHostState: ToastHostState,
    isInternetAvailable: Boolean,
    isSignedIn: Boolean,
    isLoading: Boolean,
    isSwipeRefreshing: Boolean,
    notificationBanner: (@Composable () -> Unit)?,
    onNavigateUp: () -> Unit,
    onEmptyButtonClick: () -> Unit,
    onSwipeRefresh: () -> Unit,
    onItemClick: (PriceAlert) -> Unit,
    webViewContent: (@Composable () -> Unit)?,
) {
    if (webViewContent != null) {
        webViewContent()
    } else {
        // The pull refresh state follows isSwipeRefreshing and calls onSwipeRefresh when the user
        // pulls. It is attached to the whole scaffold, so a pull works in every state, including
        // the empty and loading states.
        val topAppBarScrollBehavior = TopAppBarScrollBehavior.exitUntilCollapsed()
        val swipeRefreshState = rememberPullRefreshState(
            isSwipeRefreshing,
            onSwipeRefresh,
        )
        // Root scaffold
        Scaffold(
            modifier = Modifier.pullRefresh(swipeRefreshState).testTag("price_alert_list"),
            topBar = {
                TopAppBarLarge(
                    title = { Text(text = stringResource(id = R.string.mobile_search_price_alerts_screen_title)) },
                    onNavigateUp = onNavigateUp,
                    scrollBehavior = topAppBarScrollBehavior,
                )
            },
            toastHostState = toastHostState,
        ) { contentPadding ->
            // Screen layout content
            if (!isInternetAvailable) {
                // Offline takes precedence over everything, so a device with no connection never
                // shows a stale list or a spinner, even while isLoading is true.
                OfflineScreen()
            } else if (isLoading) {
                // Loading hides existing alerts. Example: a signed-in user with 3 alerts sees only
                // the spinner while isLoading is true.
                LoadingScreen(contentPadding)
            } else if (isSignedIn && priceAlerts.isNotEmpty()) {
                // The list needs both a signed-in user and at least one alert. A signed-out user
                // with alerts in state, or a signed-in user with none, falls through to the empty
                // screen.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                    // List content
                    PriceAlertListContent(priceAlerts, contentPadding, notificationBanner, onItemClick)
                    // Declared after the list so it draws on top of it, offset by the scaffold's
                    // content padding so it appears under the app bar.
                    PullRefreshIndicator(
                        isSwipeRefreshing,
                        swipeRefreshState,
                        contentPadding,
                    )
                }
            } else {
                // Empty screen
                EmptyScreen(contentPadding, isSignedIn, onEmptyButtonClick)
            }
        }
    }
}

/**
 * Puts the optional banner as the first, unkeyed item, then one card per alert, keyed by id.
 * LazyColumn requires keys to be unique, so two alerts with the same id would fail at runtime. The
 * keys also keep item state attached to the right alert when the list changes.
 */
@Composable
fun PriceAlertListContent(
    priceAlerts: ImmutableList<PriceAlert>,
    contentPadding: PaddingValues,
    notificationBanner: (@Composable () -> Unit)?,
    onItemClick: (PriceAlert) -> Unit,
) {
    // The scaffold's contentPadding becomes outer padding. The fixed 16 dp contentPadding adds
    // inner space around the items, and spacedBy puts 16 dp between items, including between the
    // banner and the first alert.
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.fillMaxSize()
            .padding(contentPadding)
            .testTag("alert_list"),
    ) {
        if (notificationBanner != null) {
            item { notificationBanner() }
        }
        items(priceAlerts, key = { it.id }) { priceAlert ->
            PriceAlertListItem(priceAlert, onItemClick)
        }
    }
}

/**
 * Converts the domain alert into display values with getPriceAlertVisualInfo and passes them to
 * the private overload that only takes values.
 */
@Composable
internal fun PriceAlertListItem(
    priceAlert: PriceAlert,
    onClick: (PriceAlert) -> Unit,
    modifier: Modifier = Modifier,
) {
    val priceAlertVisualInfo = getPriceAlertVisualInfo(LocalContext.current, priceAlert)
    // The click lambda is remembered per alert and callback, so the card keeps the same lambda
    // across recompositions and gets a new one only when either key changes.
    val onItemClick = remember(priceAlert, onClick) { { onClick(priceAlert) } }
    PriceAlertListItem(
        destinationImageUrl = priceAlertVisualInfo.destinationImageUrl,
        originName = priceAlertVisualInfo.originName,
        destinationName = priceAlertVisualInfo.destinationName,
        expired = priceAlertVisualInfo.expired,
        travelIcon = priceAlertVisualInfo.travelIcon,
        formattedTravelInfo = priceAlertVisualInfo.formattedTravelInfo,
        currentPrice = priceAlertVisualInfo.currentPrice,
        priceChangeInfo = priceAlertVisualInfo.priceChangeInfo,
        onClick = onItemClick,
        modifier = modifier,
    )
}

/**
 * Lays out one card: the header image with its title, the date rows, a 1 dp divider and the price
 * footer, top to bottom. The whole card surface is clickable.
 */
@Composable
private fun PriceAlertListItem(
    destinationImageUrl: String,
    originName: String,
    destinationName: String,
    expired: Boolean,
    travelIcon: Painter,
    formattedTravelInfo: FormattedTravelInfo,
    currentPrice: String,
    priceChangeInfo: PriceChangeVisualInfo?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SurfaceCard(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ListItemHeader(
                destinationImageUrl = destinationImageUrl,
                originName = originName,
                destinationName = destinationName,
                travelIcon = travelIcon,
                expired = expired,
            )
            ListItemContent(formattedTravelInfo)
            // A full-width spacer, 1 dp tall, filled with the subtle surface color, acts as the
            // divider between the dates and the price.
            Spacer(
                modifier = Modifier.fillMaxWidth()
                    .height(1.dp)
                    .background(OrbitTheme.colors.surface.subtle),
            )
            ListItemFooter(priceChangeInfo, currentPrice)
        }
    }
}

/**
 * Centres a spinner in the area left after the scaffold's padding.
 */
@Composable
private fun LoadingScreen(contentPadding: PaddingValues) {
    Box(
        modifier = Modifier.fillMaxSize().padding(contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Used both for signed-out users and for signed-in users with no alerts. isSignedIn controls the
 * extra sign-in message and the button label, while the click handler makes the matching choice in
 * emptyButtonClick.
 */
@Composable
private fun EmptyScreen(contentPadding: PaddingValues, isSignedIn: Boolean, onButtonClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(contentPadding + PaddingValues(horizontal = 30.dp)).fillMaxSize()
            .testTag("empty_screen"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The illustration has a fixed required height of 120 dp, and the texts below are centred
        // across the 30 dp horizontal insets.
        Image(
            modifier = Modifier.requiredHeight(120.dp),
            painter = Illustrations.NoFavoriteFlights,
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.mobile_search_price_alerts_title_none_set_up),
            style = OrbitTheme.typography.title4,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        EmptyScreenText()
        // Only signed-out users see the sign-in-first message, separated from the text above by 24
        // dp.
        if (isSignedIn.not()) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(id = R.string.mobile_search_price_alerts_message_but_sign_in_first),
                color = OrbitTheme.colors.content.minor,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The button's test tag stays the same in both modes, and only its label string changes
        // with isSignedIn.
        ButtonPrimary(
            onClick = onButtonClick,
            modifier = Modifier.testTag("empty_screen_button"),
        ) {
            Text(
                text = stringResource(
                    id = if (isSignedIn) {
                        R.string.mobile_search_price_alerts_button_find_trip
                    } else {
                        SharedR.string.account_sign_in
                    },
                ),
            )
        }
    }
}

/**
 * Shows the instruction text with the notification-add icon drawn inline. The string is split on
 * "%s" and the icon goes between the first and last pieces. Example: "Tap %s to add" splits into
 * "Tap " and " to add", which become "Tap ", icon, " to add". The template must contain exactly
 * one %s, because only the first and last pieces are appended.
 */
@Composable
private fun EmptyScreenText() {
    val icon = Icons.NotificationAdd
    val textStyle = LocalTextStyle.current
    val textTemplate =
        stringResource(id = R.string.mobile_search_price_alerts_message_tap_price_alerts_icon)
            .split("%s")
    // The same id links the appended inline span to its entry in the inlineContent map. Both sides
    // must use this exact string.
    val inlineContentId = "iconId"
    // Remembered without keys, so the annotated string is built on the first composition only and
    // then reused.
    val textWithIcon = remember {
        buildAnnotatedString {
            append(textTemplate.first())
            // The "%s" passed here is the alternate text that the inline content stands in for,
            // not a format argument.
            appendInlineContent(inlineContentId, "%s")
            append(textTemplate.last())
        }
    }
    // The placeholder is a square sized to the current line height, so the icon scales with the
    // text style. It is keyed on the icon only, so a later change of text style does not resize an
    // already built placeholder.
    val inlineIconContent = remember(icon) {
        mapOf(
            inlineContentId to InlineTextContent(
                Placeholder(
                    width = textStyle.lineHeight,
                    height = textStyle.lineHeight,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                ),
                children = {
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        tint = OrbitTheme.colors.content.minor,
                    )
                },
            ),
        )
    }

    Text(
        text = textWithIcon,
        inlineContent = inlineIconContent,
        textAlign = TextAlign.Center,
        emphasis = ContentEmphasis.Minor,
    )
}

/**
 * Draws the destination photo cropped to 102 dp, then a darkening gradient over it, then the route
 * title at the bottom start. All three share the Box, so the gradient and the title sit over the
 * image.
 */
@Composable
private fun ListItemHeader(
    destinationImageUrl: String,
    originName: String,
    destinationName: String,
    travelIcon: Painter,
    expired: Boolean,
) {
    val imageHeight = remember { 102.dp }
    // For expired alerts, a saturation-0 color matrix turns the photo grayscale. A null filter
    // leaves it unchanged. It is remembered per value of expired.
    val imageFilter = remember(expired) {
        if (expired) ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) }) else null
    }
    Box(
        contentAlignment = Alignment.BottomStart,
    ) {
        // The gradient runs from transparent at the top to black at the bottom and is drawn at 90
        // % opacity. This darkens the lower part of the image where the title text sits.
        val alpha = 0.9f
        val topColor = Color.Transparent
        val bottomColor = Color.Black
        // Coil shows the destination placeholder drawable both while loading and when the load
        // fails, and crossfades to the real image once it arrives.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(destinationImageUrl)
                .placeholder(IllustrationsR.drawable.il_orbit_placeholder_destination)
                .error(IllustrationsR.drawable.il_orbit_placeholder_destination)
                .crossfade(true)
                .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().requiredHeight(imageHeight),
            colorFilter = imageFilter,
        )
        // Top-to-bottom gradient layer over the image, under the title
        Box(
            modifier = Modifier
                .matchParentSize()
                .alpha(alpha)
                .background(Brush.verticalGradient(listOf(topColor, bottomColor))),
        )
        // Declared last so it draws above the image and the gradient. The Box's BottomStart
        // alignment pins it to the lower left.
        ListItemHeaderTitle(
            originName = originName,
            destinationName = destinationName,
            travelIcon = travelIcon,
        )
    }
}

/**
 * A single row with the origin, the travel type icon and the destination, spaced 6 dp apart. The
 * text and the icon tint both use surface.main so they stand out against the dark gradient
 * underneath.
 */
@Composable
private fun ListItemHeaderTitle(
    originName: String,
    destinationName: String,
    travelIcon: Painter,
) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Origin name
        Text(
            text = originName,
            style = OrbitTheme.typography.bodyLargeBold,
            color = OrbitTheme.colors.surface.main,
        )
        // The icon's width is fixed at 16 dp whatever the painter's own size, and it is tinted to
        // match the text.
        Image(
            painter = travelIcon,
            contentDescription = null,
            modifier = Modifier.requiredWidth(16.dp),
            colorFilter = ColorFilter.tint(OrbitTheme.colors.surface.main),
        )
        // Destination name
        Text(
            text = destinationName,
            style = OrbitTheme.typography.bodyLargeBold,
            color = OrbitTheme.colors.surface.main,
        )
    }
}

/**
 * Two columns: date tags on the left, date contents on the right. IntrinsicSize.Min gives the Row
 * the height of its tallest child, and fillMaxHeight on the left column fills it. Each weight(1f)
 * box takes an equal share of the column, so each tag sits level with its content. Example: a
 * one-way alert has empty return strings, so each column shows one entry.
 */
@Composable
private fun ListItemContent(formattedInfo: FormattedTravelInfo) {
    Row(
        modifier = Modifier.padding(12.dp).fillMaxWidth().height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = formattedInfo.departureDateTag,
                    style = OrbitTheme.typography.bodySmallBold,
                )
            }
            // Is optional
            if (formattedInfo.returnDateTag.isNotEmpty()) {
                // The return tag row only appears when returnDateTag is non-empty, so one-way
                // alerts show a single tag line.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = formattedInfo.returnDateTag,
                        style = OrbitTheme.typography.bodySmallBold,
                    )
                }
            }
        }
        // A fixed 10 dp gap separates the tag column from the content column.
        Spacer(modifier = Modifier.width(10.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = formattedInfo.departureDateContent,
                    style = OrbitTheme.typography.bodyNormal,
                    emphasis = ContentEmphasis.Subtle,
                )
            }
            // Is optional
            if (formattedInfo.returnDateContent.isNotEmpty()) {
                // The return content row depends on its own string, returnDateContent, which is
                // checked separately from the tag.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = formattedInfo.returnDateContent,
                        style = OrbitTheme.typography.bodyNormal,
                        emphasis = ContentEmphasis.Subtle,
                    )
                }
            }
        }
    }
}

/**
 * The price change indicator, when present, sits on the left. The weight(1f) spacer takes all
 * remaining width, pushing the current price to the right edge.
 */
@Composable
private fun ListItemFooter(priceChangeInfo: PriceChangeVisualInfo?, currentPrice: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null priceChangeInfo leaves out the icon and change text, so only the right-aligned
        // price remains.
        if (priceChangeInfo != null) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon and the change text share priceChangeInfo.color, so the arrow and the
                // amount always match.
                Image(
                    painter = priceChangeInfo.icon,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(priceChangeInfo.color),
                    modifier = Modifier.requiredHeight(16.dp),
                )
                Text(
                    text = priceChangeInfo.priceChange,
                    style = OrbitTheme.typography.bodySmall,
                    color = priceChangeInfo.color,
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = currentPrice,
            style = OrbitTheme.typography.title3,
        )
    }
}

/**
 * A full-size empty state with the shared offline illustration, heading and text. It ignores the
 * scaffold's content padding.
 */
@Composable
internal fun OfflineScreen() {
    EmptyState(
        Illustrations.Offline,
        stringResource(id = SharedR.string.mobile_search_results_offline_heading),
        Modifier.fillMaxSize(),
        stringResource(id = SharedR.string.mobile_search_results_offline_text),
    )
}

/**
 * Not a composable, so the message comes from context.getString rather than stringResource. It is
 * shown with the notification-off icon on the shared toast host.
 */
private fun showPriceAlertDeletedToast(context: Context, toastHostState: ToastHostState) {
    toastHostState.showToast(
        context.getString(R.string.mobile_search_price_alerts_toast_well_stop_sending_you_alerts),
        IconName.NotificationOff,
    )
}

/**
 * Remembers an activity result launcher for the notification permission contract, built on the
 * activity that hosts the context. Granted and permanent denial are reported to the view model. A
 * request ignored because of an earlier permanent denial opens the system notification settings
 * instead. Any other result is dropped.
 */
@Composable
private fun registerNotificationLauncher(
    context: Context,
    viewModel: PriceAlertListViewModel,
): ManagedActivityResultLauncher<Unit, PermissionResult> =
    rememberLauncherForActivityResult(
        contract = NotificationPermissionContract(context.requireActivity()),
        onResult = { result ->
            when (result) {
                // The view model is told that the user granted the permission.
                PermissionResult.Granted -> {
                    viewModel.onPermissionGranted()
                }
                PermissionResult.DeniedPermanently -> {
                    // This denial is final, so it is reported separately from other outcomes.
                    viewModel.onPermissionPermanentDenial()
                }
                PermissionResult.IgnoredBecauseDeniedPermanently -> {
                    // No dialog was shown, so the settings screen is the only way to enable
                    // notifications, and it is opened directly.
                    context.openNotificationSettings()
                }
                else -> {}
            }
        },
    )

// Dummy data

val dummyPriceAlert1 =
    PriceAlert(
        id = "price-alert-123",
        creationDate = LocalDate.parse("2020-05-01"),
        travel = PriceAlert.Travel(
            type = TravelType.ONE_WAY,
            sectors = listOf(
                PriceAlert.TravelSector(
                    from = listOf(
                        PriceAlert.Place(
                            name = "Brno",
                            cityId = "brno_cz",
                            countryId = "cz",
                            code = "BRN",
                        ),
                    ),
                    to = listOf(
                        PriceAlert.Place(
                            name = "Prague",
                            cityId = "prague_cz",
                            countryId = "cz",
                            code = "PRG",
                        ),
                    ),
                    departure = PriceAlert.Status(
                        startDate = null,
                        endDate = null,
                    ),
                    arrival = null,
                ),
            ),
            passengers = PriceAlert.Passengers(
                adults = 3,
                children = 2,
                infants = 1,
            ),
            bags = PriceAlert.Bags(
                cabin = 1,
                checked = 2,
            ),
            cabinClass = CabinClass.ECONOMY,
        ),
        price = Money.from(123),
        priceChange = Money.from(-10),
        currencyCode = "EUR",
        searchDeepLink = "http://travel.example/searchDeep?brno-to-prague",
        bookingDeepLink = "http://travel.example/booking?token=123",
        itinerary = PriceAlert.Itinerary(
            listOf(
                PriceAlert.Carrier(
                    code = "BA",
                    name = "British Airways",
                    type = CarrierType.AIRLINE,
                ),
            ),
            listOf(
                PriceAlert.ItinerarySector(
                    localDepartureAt = LocalDateTime.parse("2020-06-10T08:00:00"),
                    localArrivalAt = LocalDateTime.parse("2020-06-01T12:10:00"),
                    duration = 120.minutes,
                    stopovers = 1,
                ),
            ),
        ),
    )
/**
 * Differs from the first PriceAlert value: a return trip, two origin places in one sector,
 * departure and arrival date windows, a positive price change, and empty deep link strings.
 */
val dummyPriceAlert2 =
    PriceAlert(
        id = "price-alert-abc",
        creationDate = LocalDate.parse("2020-05-01"),
        travel = PriceAlert.Travel(
            type = TravelType.RETURN,
            sectors = listOf(
                PriceAlert.TravelSector(
                    from = listOf(
                        PriceAlert.Place(
                            name = "Brno",
                            cityId = "brno_cz",
                            countryId = "cz",
                            code = "BRN",
                        ),
                        PriceAlert.Place(
                            name = "Prague",
                            cityId = "prague_cz",
                            countryId = "cz",
                            code = "PRG",
                        ),
                    ),
                    to = listOf(
                        PriceAlert.Place(
                            name = "Milan",
                            cityId = "milan_it",
                            countryId = "it",
                            code = "MXP",
                        ),
                    ),
                    departure = PriceAlert.Status(
                        startDate = LocalDate.parse("2020-06-01"),
                        endDate = LocalDate.parse("2020-06-10"),
                    ),
                    arrival = PriceAlert.Status(
                        startDate = LocalDate.parse("2020-07-01"),
                        endDate = LocalDate.parse("2020-07-10"),
                    ),
                ),
            ),
            passengers = PriceAlert.Passengers(
                adults = 3,
                children = 2,
                infants = 1,
            ),
            bags = PriceAlert.Bags(
                cabin = 1,
                checked = 2,
            ),
            cabinClass = CabinClass.ECONOMY,
        ),
        price = Money.from(2000),
        priceChange = Money.from(150),
        currencyCode = "CZK",
        searchDeepLink = "",
        bookingDeepLink = "",
        itinerary = PriceAlert.Itinerary(
            listOf(
                PriceAlert.Carrier(
                    code = "BA",
                    name = "British Airways",
                    type = CarrierType.AIRLINE,
                ),
            ),
            listOf(
                PriceAlert.ItinerarySector(
                    localDepartureAt = LocalDateTime.parse("2020-06-01T12:10:00"),
                    localArrivalAt = LocalDateTime.parse("2020-06-10T08:00:00"),
                    duration = 120.minutes,
                    stopovers = 1,
                ),
            ),
        ),
    )
