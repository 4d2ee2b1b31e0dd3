package com.draviria.android.shared.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.navigation as androidxNavigation
import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.composable as typedComposable
import com.draviria.navigationcompose.typed.createNavArguments
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.dialog as typedDialog
import com.draviria.navigationcompose.typed.registerDestinationType
import kotlinx.serialization.serializer

/**
 * The graph builder the feature graphs extend.
 */
typealias NavGraphBuilder = androidx.navigation.NavGraphBuilder

/**
 * A nested graph reached through the destination [T]; its arguments are handed to the start
 * destination [startDestination] (a route pattern) under the same names.
 */
inline fun <reified T : Destination> NavGraphBuilder.navigation(
    startDestination: String,
    noinline builder: NavGraphBuilder.() -> Unit,
) {
    registerDestinationType<T>()
    androidxNavigation(
        startDestination = startDestination,
        route = createRoutePattern<T>(),
        arguments = createNavArguments(serializer<T>()),
        builder = builder,
    )
}

/**
 * A screen destination [T] (typed navigation's composable, under the name the features import).
 */
inline fun <reified T : Destination> NavGraphBuilder.composable(
    noinline content: @Composable T.(NavBackStackEntry) -> Unit,
) {
    typedComposable<T>(content = content)
}

/**
 * A destination shown as a modal sheet over the screen beneath, full width.
 */
inline fun <reified T : Destination> NavGraphBuilder.experimentalModalSheet(
    noinline content: @Composable T.(NavBackStackEntry) -> Unit,
) {
    typedDialog<T>(dialogProperties = DialogProperties(usePlatformDefaultWidth = false), content = content)
}

/**
 * A destination shown as a picker over the screen beneath, coming in from the bottom.
 */
inline fun <reified T : Destination> NavGraphBuilder.picker(
    noinline content: @Composable T.(NavBackStackEntry) -> Unit,
) {
    typedDialog<T>(content = content)
}

/**
 * A dialog destination [T] (typed navigation's dialog, under the name the features import).
 */
inline fun <reified T : Destination> NavGraphBuilder.dialog(
    dialogProperties: DialogProperties = DialogProperties(),
    noinline content: @Composable T.(NavBackStackEntry) -> Unit,
) {
    typedDialog<T>(dialogProperties = dialogProperties, content = content)
}
