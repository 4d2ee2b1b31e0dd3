// Stand-in for the typed-destination library over Navigation Compose
// (com.draviria.navigationcompose.typed), which is not available: navigating to a destination,
// registering composable and dialog destinations, and handing results back to an earlier entry
// through its SavedStateHandle, encoded with kotlinx-serialization.
package com.draviria.navigationcompose.typed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.compose.composable as androidxComposable
import androidx.navigation.compose.dialog as androidxDialog
import androidx.navigation.navOptions
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

fun <T : Any> NavController.navigate(
    route: T,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
) {
    navigate(createRoute(serializerOf(route), route), navOptions, navigatorExtras)
}

fun <T : Any> NavController.navigate(route: T, builder: NavOptionsBuilder.() -> Unit) {
    navigate(route, navOptions(builder))
}

inline fun <reified T : Destination> NavGraphBuilder.composable(
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    noinline exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    noinline popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    noinline popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    noinline content: @Composable T.(NavBackStackEntry) -> Unit,
) {
    composable(serializer<T>(), T::class, deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, content)
}

@PublishedApi
internal fun <T : Destination> NavGraphBuilder.composable(
    serializer: KSerializer<T>,
    kClass: kotlin.reflect.KClass<T>,
    deepLinks: List<NavDeepLink>,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
    content: @Composable T.(NavBackStackEntry) -> Unit,
) {
    registerDestinationType(kClass, serializer)
    androidxComposable(
        route = createRoutePattern(serializer),
        arguments = createNavArguments(serializer),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { entry: NavBackStackEntry ->
        decodeArguments(serializer, entry).content(entry)
    }
}

inline fun <reified T : Destination> NavGraphBuilder.dialog(
    deepLinks: List<NavDeepLink> = emptyList(),
    dialogProperties: DialogProperties = DialogProperties(),
    noinline content: @Composable T.(NavBackStackEntry) -> Unit,
) {
    dialog(serializer<T>(), T::class, deepLinks, dialogProperties, content)
}

@PublishedApi
internal fun <T : Destination> NavGraphBuilder.dialog(
    serializer: KSerializer<T>,
    kClass: kotlin.reflect.KClass<T>,
    deepLinks: List<NavDeepLink>,
    dialogProperties: DialogProperties,
    content: @Composable T.(NavBackStackEntry) -> Unit,
) {
    registerDestinationType(kClass, serializer)
    androidxDialog(
        route = createRoutePattern(serializer),
        arguments = createNavArguments(serializer),
        deepLinks = deepLinks,
        dialogProperties = dialogProperties,
    ) { entry: NavBackStackEntry ->
        decodeArguments(serializer, entry).content(entry)
    }
}

/** The SavedStateHandle key under which a result of this type is handed back. */
private fun resultKey(serializer: KSerializer<*>) = serializer.descriptor.serialName + "_result"

/** Hands [result] to the previous back-stack entry, where a [ResultEffect] for its type picks it up. */
fun <R> NavController.setResultImpl(serializer: KSerializer<R>, result: R) {
    val entry = previousBackStackEntry ?: return
    entry.savedStateHandle[resultKey(serializer)] = Json.encodeToString(serializer, result)
}

inline fun <reified R> NavController.setResult(result: R) {
    setResultImpl(serializer<R>(), result)
}

/**
 * Calls [block] with each result of type R handed to the back-stack entry of [resultRoutePattern],
 * once per result.
 */
@Composable
fun <R> ResultEffectImpl(
    navController: NavController,
    resultRoutePattern: String,
    serializer: KSerializer<R>,
    block: (R) -> Unit,
) {
    val currentBlock by rememberUpdatedState(block)
    LaunchedEffect(navController, resultRoutePattern) {
        val entry = navController.getBackStackEntry(resultRoutePattern)
        val key = resultKey(serializer)
        entry.savedStateHandle.getStateFlow<String?>(key, null).filterNotNull().collect { encoded ->
            // Cleared, not removed: removing the key would also drop the flow collected here, and later results
            // would never reach it.
            entry.savedStateHandle[key] = null
            currentBlock(Json.decodeFromString(serializer, encoded))
        }
    }
}

@Composable
inline fun <reified R> ResultEffect(
    navController: NavController,
    resultRoutePattern: String,
    noinline block: (R) -> Unit,
) {
    ResultEffectImpl(navController, resultRoutePattern, serializer<R>(), block)
}
