/*
 * Turns a back stack entry into a typed EmailSignUp destination through the supplied serializer
 * and forwards it, with the original entry, to the content lambda; no screen logic lives here,
 * only argument decoding.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.navigationcompose.typed.decodeArguments
import kotlinx.serialization.KSerializer

public class EmailSignUpComposable(
    private val serializer: KSerializer<Destinations.EmailSignUp>,
    private val content: @Composable (Destinations.EmailSignUp, NavBackStackEntry) -> Unit,
) {
    /**
     * Callable only with an AnimatedContentScope receiver in scope, which ties it to animated
     * content blocks.
     */
    @Composable
    public operator fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        val destination = serializer.decodeArguments(navBackStackEntry)
        content(destination, navBackStackEntry)
    }
}
