/*
 * Adds a typed destination T to the graph as a bottom-sheet destination. Its route pattern and
 * arguments are derived from T's serializer. When the sheet is shown, the back stack entry's
 * arguments are decoded back into a T, which receives the content as its receiver.
 */
package com.draviria.android.shared.ui.navigation.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.get
import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.createNavArguments
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.decodeArguments
import com.draviria.navigationcompose.typed.registerDestinationType
import kotlinx.serialization.serializer

/**
 * A destination [T] shown as a modal bottom sheet over the screen beneath, by the graph's
 * [BottomSheetNavigator] (the app's nav controllers carry one).
 */
inline fun <reified T : Destination> NavGraphBuilder.bottomSheet(
    deepLinks: List<NavDeepLink> = emptyList(),
    securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
    sheetProperties: ModalBottomSheetProperties = ModalBottomSheetProperties(),
    noinline dragHandle: (@Composable () -> Unit)? = null,
    noinline content: @Composable T.(NavBackStackEntry) -> Unit,
) {
    registerDestinationType<T>()
    val serializer = serializer<T>()
    // provider[BottomSheetNavigator::class] throws when the graph's navigator provider holds no
    // such navigator. The content lambda decodes the entry into T each time the sheet's content
    // composes.
    val destination = BottomSheetNavigator.Destination(
        navigator = provider[BottomSheetNavigator::class],
        securePolicy = securePolicy,
        sheetProperties = sheetProperties,
        dragHandle = dragHandle,
    ) { entry -> decodeArguments(serializer, entry).content(entry) }
    destination.route = createRoutePattern<T>()
    // The arguments come from the same serializer that decodeArguments later reads with, and each
    // is added under its own name.
    createNavArguments(serializer).forEach { destination.addArgument(it.name, it.argument) }
    deepLinks.forEach { destination.addDeepLink(it) }
    addDestination(destination)
}
