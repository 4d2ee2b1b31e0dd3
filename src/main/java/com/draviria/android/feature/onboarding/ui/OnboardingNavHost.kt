/*
 * Runs the onboarding flow. The entry composable gets a StepsViewModel from Koin and, once, either
 * opens a token-login deeplink or starts onboarding. The inner composable turns the model's flows
 * into state: the first and last step, and the current screen. It renders a nav host of step
 * destinations with a footer and a top bar over it. Footer and top-bar clicks go through two
 * shared flows that the step contents collect. Later `model.screen` emissions drive navigation,
 * and the model's finish event ends the flow through `onFinish`.
 */
package com.draviria.android.feature.onboarding.ui

import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.draviria.android.feature.currency.api.navigation.ICurrencyNavContracts
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.INavigator
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.onboarding.domain.Screen
import com.draviria.android.feature.privacy.api.navigation.IPrivacyNavContracts
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.navigation.NavHost
import com.draviria.android.shared.ui.navigation.rememberNavController
import com.draviria.navigationcompose.typed.composable
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.dialog
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.IconButton
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Waits 89 ms and then runs for 1 ms, so the top bar's fade effectively jumps after the delay
 * instead of animating.
 */
private val sharedAxisCompatibleFloatSpecs = tween<Float>(
    durationMillis = 1,
    delayMillis = 89,
    easing = LinearOutSlowInEasing,
)

/**
 * Same timing as the float spec, for the expand and shrink size changes of the top bar.
 */
private val sharedAxisCompatibleIntSizeSpecs = tween<IntSize>(
    durationMillis = 1,
    delayMillis = 89,
    easing = LinearOutSlowInEasing,
)

/**
 * Both launched effects are keyed on Unit, so token-login handling and finish collection start
 * once per composition of this entry point, not on every recomposition.
 */
@Composable
internal fun OnboardingNavHost(
    source: Source,
    activityNavigable: ActivityNavigable,
    onFinish: (ActivityNavigable?) -> Unit,
) {
    // `source` and `activityNavigable` are passed to the view model's Koin definition as
    // construction parameters.
    val steps = koinViewModel<StepsViewModel> { parametersOf(source, activityNavigable) }

    // The callback reads a serialized ActivityNavigable under "navigable_result" from the returned
    // Intent. It hands it, or null, to the model.
    val startDeeplinkForResult = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Reads the navigable returned by the deeplink activity, if any
        val data = result.data
        // A result without an Intent still reaches onDeeplinkResult, with a null navigable.
        val navigable = if (data == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the typed overload checks the class itself; the older call below uses a
            // safe cast, so a value of another type also becomes null.
            data.getSerializableExtra("navigable_result", ActivityNavigable::class.java)
        } else {
            @Suppress("DEPRECATION")
            data.getSerializableExtra("navigable_result") as? ActivityNavigable
        }
        steps.onDeeplinkResult(navigable)
    }

    LaunchedEffect(Unit) {
        // `collectLatest` runs until the effect leaves composition. A new finish event cancels an
        // `onFinish` call that is still suspended, though `onFinish` itself is not suspending.
        steps.finishEvent.collectLatest { onFinish.invoke(it) }
    }

    val context = LocalContext.current
    val navigator = koinInject<INavigator>()
    // Exactly one branch runs. With a token-login navigable the deeplink is launched through the
    // launcher above, so its result comes back through onDeeplinkResult. Without one, onboarding
    // starts directly.
    LaunchedEffect(Unit) {
        val tokenLoginNavigable = steps.parseTokenLoginNavigable()
        if (tokenLoginNavigable != null) {
            navigator.performNavigable(
                context = context,
                navigable = tokenLoginNavigable,
                launcher = startDeeplinkForResult
            )
        } else {
            steps.initOnboarding()
        }
    }

    OnboardingNavHost(steps)
}

@Composable
private fun OnboardingNavHost(model: StepsViewModel) {
    val controller = rememberNavController()
    // With no subscriber, `tryEmit` drops the value and still returns true. With a busy
    // subscriber, the single buffer slot keeps one click. A further click while that slot is full
    // is dropped, because `tryEmit` never suspends.
    val continueClick = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }
    val skipClick = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }
    // `first()` and `last()` throw on an empty list, so `steps` must not emit one. Until its first
    // emission both values stay null, which keeps NavigationHost empty.
    val firstScreen by remember(model.steps) {
        model.steps.map { it.first() }
    }.collectAsStateWithLifecycle(initialValue = null)
    val lastScreen by remember(model.steps) {
        model.steps.map { it.last() }
    }.collectAsStateWithLifecycle(initialValue = null)
    // `model.screen` emits pairs of screen and a flag that NavigationEffect uses; only the screen
    // matters for the footer and top bar.
    val currentScreen by remember(model.screen) {
        model.screen.map { it.first }
    }.collectAsStateWithLifecycle(initialValue = null)
    // `derivedStateOf` re-reads the delegated `currentScreen` state, so this updates when the
    // screen changes. A null screen is not in the list, so skip is shown before the first screen
    // arrives.
    val showSkipAction by remember {
        derivedStateOf {
            currentScreen !in listOf(
                Screen.Tracking,
                Screen.Login
            )
        }
    }
    // Stays null until `firstScreen` is known; NavigationHost renders nothing for a null start.
    val startDestination by remember {
        derivedStateOf {
            createStartRoutePattern(firstScreen)
        }
    }
    val screensInIndicator: ImmutableList<Screen> by model.screensInIndicator.collectAsStateWithLifecycle()
    val screensWithIndicator: ImmutableList<Screen> by model.screensWithIndicator.collectAsStateWithLifecycle()

    Box(
        modifier = Modifier
            .semantics { }
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        Column(
            modifier = Modifier
        ) {

            // The weight gives the nav host all height the footer does not use.
            NavigationHost(
                controller = controller,
                model = model,
                startDestination = startDestination,
                continueClickEvents = continueClick,
                skipClickEvent = skipClick,
                modifier = Modifier.weight(1f)
            )

            // On finish, the model is told first and the continue event follows, so step contents
            // that collect it still react.
            Footer(
                screensWithFooter = screensWithIndicator,
                screensInIndicator = screensInIndicator,
                lastScreen = lastScreen,
                currentScreen = currentScreen,
                onNextStepClick = {
                    continueClick.tryEmit(Unit)
                },
                onFinishButtonClick = {
                    model.onFinishButtonClick(currentScreen)
                    continueClick.tryEmit(Unit) // may not have any subscribers, but we can try to emit anyway
                }
            )
        }

        // Drawn after the Column inside the Box, so the top bar overlays the top of the step
        // content.
        OnboardingTopBar(
            showSkipAction = showSkipAction,
            onSkipClick = {
                model.onCloseButtonClick(currentScreen)
                skipClick.tryEmit(Unit) // may not have any subscribers, but we can try to emit anyway
            }
        )
    }
}

@Composable
private fun NavigationHost(
    controller: NavHostController,
    model: StepsViewModel,
    startDestination: String?,
    continueClickEvents: Flow<Unit>,
    skipClickEvent: Flow<Unit>,
    modifier: Modifier = Modifier
) {
    // The early return also skips NavigationEffect, so screen emissions are not collected until a
    // start route exists.
    if (startDestination == null) return
    val currencyNavContracts = koinInject<ICurrencyNavContracts>()
    val loginNavContracts = koinInject<ILoginNavContracts>()
    val privacyNavContracts = koinInject<IPrivacyNavContracts>()
    NavHost(
        navController = controller,
        startDestination = startDestination,
        modifier = modifier
    ) {
        composable<Destinations.Tracking> {
            TrackingContent(model = model, navController = controller)
        }
        composable<Destinations.PrivacySettings> {
            PrivacySettingsContent(
                privacyNavContracts = privacyNavContracts,
                controller = controller,
                model = model,
            )
        }
        composable<Destinations.Login> {
            LoginContent(model = model, controller = controller)
        }
        composable<Destinations.Welcome> {
            WelcomeContent(
                model = model,
                skipClickEvent = skipClickEvent
            )
        }
        composable<Destinations.Search> {
            SearchContent(
                model = model,
                continueClickEvents = continueClickEvents,
                skipClickEvent = skipClickEvent
            )
        }
        composable<Destinations.PriceAlerts> {
            PriceAlertsContent(
                model = model,
                continueClickEvents = continueClickEvents,
                skipClickEvent = skipClickEvent
            )
        }
        // Notification is registered as a dialog destination, so it appears over the step below it
        // in the back stack.
        dialog<Destinations.Notification> {
            NotificationContent(model = model)
        }
        composable<Destinations.Currency> {
            CurrencyContent(
                model = model,
                controller = controller,
                continueClickEvents = continueClickEvents,
                skipClickEvent = skipClickEvent
            )
        }
        composable<Destinations.HomeAirport> {
            HomeAirportContent(
                model = model,
                continueClickEvents = continueClickEvents,
                skipClickEvent = skipClickEvent
            )
        }
        // The currency and login features add their own destinations to this same graph builder,
        // next to the steps above.
        currencyNavContracts.navigationGraph(this, controller)
        with(loginNavContracts) {
            onboardingNavigationGraph(
                navGraphBuilder = this@NavHost,
                navController = controller,
                settings = ILoginNavContracts.LoginSettings(
                    source = if (model.isLoginOnly()) Source.DEEPLINK else Source.ONBOARDING,
                    isGoogleLoginEnabled = !model.isLoginOnly()
                )
            )
        }
    }

    // Keeps the nav controller following `model.screen` after the start destination is shown.
    NavigationEffect(controller, model.screen)
}

/**
 * The `when` covers every Screen value and null. A new Screen value therefore needs a branch here
 * before this compiles. Only a null screen yields a null route.
 */
private fun createStartRoutePattern(screen: Screen?): String? {
    return when (screen) {
        null -> null
        Screen.Login -> createRoutePattern(Destinations.Login.serializer())
        Screen.Welcome -> createRoutePattern(Destinations.Welcome.serializer())
        Screen.Search -> createRoutePattern(Destinations.Search.serializer())
        Screen.PriceAlerts -> createRoutePattern(Destinations.PriceAlerts.serializer())
        Screen.Notification -> createRoutePattern(Destinations.Notification.serializer())
        Screen.Currency -> createRoutePattern(Destinations.Currency.serializer())
        Screen.HomeAirport -> createRoutePattern(Destinations.HomeAirport.serializer())
        Screen.Tracking -> createRoutePattern(Destinations.Tracking.serializer())
    }
}

/**
 * Opens [screen]'s step; when its second value is set, the steps walked so far leave the back
 * stack first (the steps were resolved again).
 */
private fun navigateToScreen(controller: NavHostController, screen: Pair<Screen, Boolean>) {
    // The mapping returns null only for a null screen, so for a real screen navigation always
    // happens.
    val route = createStartRoutePattern(screen.first) ?: return
    controller.navigate(route) {
        // Popping up to and including the graph's own id removes every entry, so the new step
        // becomes the only one on the back stack.
        if (screen.second) popUpTo(controller.graph.id) { inclusive = true }
    }
}

/**
 * Three equal-weight slots: an empty spacer on the left, the step indicator in the middle and the
 * continue link at the end. A screen missing from the list gives `indexOf` -1 as the current step.
 */
@Composable
private fun StepIndicatorFooter(
    stepAlpha: Float,
    screensInIndicator: ImmutableList<Screen>,
    screen: Screen?,
    onNextStepClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
            .navigationBarsPadding()
            .alpha(alpha = stepAlpha),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier.weight(1f)
        ) {
            StepIndicator(
                stepCount = screensInIndicator.size,
                currentStep = screensInIndicator.indexOf(screen)
            )
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd
        ) {
            ButtonLinkPrimary(
                onClick = onNextStepClick,
                modifier = Modifier.testTag("steps_continue_button"),
            ) {
                ContinueLabel()
            }
        }
    }
}

@Composable
private fun NavigationEffect(
    controller: NavHostController,
    screens: Flow<Pair<Screen, Boolean>>
) {
    // Keyed on the flow and the controller. If either changes, collection restarts and the first
    // emission of the new collection is dropped again.
    LaunchedEffect(screens, controller) {
        screens
            .drop(1) // exclude the initial screen
            .collect { navigateToScreen(controller, it) }
    }
}

/**
 * Picks between the finish button and the step indicator. For example, with steps Welcome, Search,
 * PriceAlerts and Notification, PriceAlerts is treated as last, so the finish button already shows
 * there. On Notification the indicator position stays on PriceAlerts, and the finish button still
 * shows because Notification is the real last screen.
 */
@Composable
private fun Footer(
    screensWithFooter: ImmutableList<Screen>,
    screensInIndicator: ImmutableList<Screen>,
    lastScreen: Screen?,
    currentScreen: Screen?,
    onNextStepClick: () -> Unit,
    onFinishButtonClick: () -> Unit
) {
    // On the Notification screen the indicator keeps showing the PriceAlerts step
    val screen = if (currentScreen == Screen.Notification) Screen.PriceAlerts
    else currentScreen
    // When Notification is the last screen, PriceAlerts counts as the last one
    val last = if (
        currentScreen == Screen.PriceAlerts &&
        lastScreen == Screen.Notification
    ) Screen.PriceAlerts
    else lastScreen

    // This state lives as long as Footer, so when the current screen becomes the last one the
    // value animates from 0 to 1 over one second and fades the finish button in.
    val buttonAlpha by animateFloatAsState(
        targetValue = if (currentScreen == last) 1f else 0f,
        animationSpec = tween(
            durationMillis = 1000,
            easing = LinearOutSlowInEasing
        ),
        label = "buttonAlpha"
    )

    // Fades the step indicator in over one second when the screen enters the footer list, and out
    // when it leaves.
    val stepAlpha by animateFloatAsState(
        targetValue = if (currentScreen in screensWithFooter) 1f else 0f,
        animationSpec = tween(
            durationMillis = 1000,
            easing = LinearOutSlowInEasing
        ),
        label = "stepAlpha"
    )

    // Tracking never gets the finish button, even as the last screen. It falls through to the
    // indicator branch when it is listed among the screens with a footer.
    if (currentScreen != null && currentScreen == last && currentScreen != Screen.Tracking) {
        ButtonPrimary(
            onClick = onFinishButtonClick,
            modifier = Modifier
                .testTag("steps_finish_action")
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                .fillMaxWidth()
                .alpha(alpha = buttonAlpha)
        ) {
            FinishLabel()
        }
    } else if (currentScreen in screensWithFooter) {
        StepIndicatorFooter(
            stepAlpha = stepAlpha,
            screen = screen,
            screensInIndicator = screensInIndicator,
            onNextStepClick = onNextStepClick
        )
    }
}

/**
 * Shows or hides the skip button with the near-instant delayed fade and size specs above; the
 * caller decides visibility from the current screen.
 */
@Composable
private fun OnboardingTopBar(
    showSkipAction: Boolean,
    onSkipClick: () -> Unit
) {
    val enter = fadeIn(
        animationSpec = sharedAxisCompatibleFloatSpecs
    ) + expandVertically(
        animationSpec = sharedAxisCompatibleIntSizeSpecs
    )
    val exit = fadeOut(
        animationSpec = sharedAxisCompatibleFloatSpecs
    ) + shrinkVertically(
        animationSpec = sharedAxisCompatibleIntSizeSpecs
    )
    AnimatedVisibility(
        visible = showSkipAction,
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars),
        enter = enter,
        exit = exit
    ) {
        if (showSkipAction) {
            IconButton(
                modifier = Modifier.testTag("steps_skip_action"),
                onClick = onSkipClick,
            ) {
                SkipIcon()
            }
        }
    }
}
