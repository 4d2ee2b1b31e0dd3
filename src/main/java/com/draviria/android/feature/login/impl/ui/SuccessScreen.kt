/*
 * Shows the end of the login flow and decides how it closes. Each overload either skips the
 * success UI and finishes once from a LaunchedEffect, or renders LoginSuccessScreen and finishes
 * when that screen calls back. The first overload leaves finishing to the caller's onLoginFinish.
 * The second finishes through the NavController: it stores an encoded LoginFinishedResult on the
 * back stack entry under the login root, then pops the login flow.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController

import com.draviria.android.feature.login.api.navigation.LoginFinishedResult
import com.draviria.android.feature.login.api.navigation.LoginRootDestination
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.navigationcompose.typed.createRoutePattern

import kotlinx.serialization.json.Json

/**
 * Finishing is left entirely to onLoginFinish, which runs either automatically or from the success
 * screen.
 */
@Composable
fun SuccessScreen(
    arguments: Destinations.Success,
    skipSuccess: Boolean,
    onLoginFinish: () -> Unit,
) {
    if (skipSuccess) {
        // Keyed on Unit, the effect runs once when this branch enters composition rather than on
        // every recomposition, so onLoginFinish is not called repeatedly.
        LaunchedEffect(Unit) { onLoginFinish.invoke() }
    } else {
        LoginSuccessScreen(
            arguments = arguments,
            onLoginFinish = onLoginFinish
        )
    }
}

@Composable
fun SuccessScreen(
    navController: NavController,
    arguments: Destinations.Success,
    skipSuccess: Boolean,
) {
    if (skipSuccess) {
        LaunchedEffect(Unit) {
            // Hands the result to the entry below the login root and pops the whole login flow.
            with(navController) {
                val backStack = currentBackStack.value
                val route = createRoutePattern(LoginRootDestination.serializer())
                val index = backStack.indexOfFirst { it.destination.route == route }
                val serializer = LoginFinishedResult.serializer()
                val encoded = Json.encodeToString(serializer, LoginFinishedResult)
                val key = serializer.descriptor.serialName + "_result"
                if (index != -1) {
                    // Example: for the stack [Home, LoginRoot, Email, Success] index is 1, so Home
                    // receives the result and the pop removes the last three; at index 0 no entry
                    // is there to receive it.
                    if (index > 0) {
                        backStack[index - 1].savedStateHandle[key] = encoded
                    }
                    popBackStack(route, inclusive = true, saveState = false)
                }
            }
        }
    } else {
        LoginSuccessScreen(
            arguments = arguments,
            onLoginFinish = {
                // Hands the result to the entry below the login root and pops the whole login flow.
                with(navController) {
                    val backStack = currentBackStack.value
                    val route = createRoutePattern(LoginRootDestination.serializer())
                    val index = backStack.indexOfFirst { it.destination.route == route }
                    val serializer = LoginFinishedResult.serializer()
                    val encoded = Json.encodeToString(serializer, LoginFinishedResult)
                    val key = serializer.descriptor.serialName + "_result"
                    if (index != -1) {
                        if (index > 0) {
                            backStack[index - 1].savedStateHandle[key] = encoded
                        }
                        popBackStack(route, inclusive = true, saveState = false)
                    }
                }
            }
        )
    }
}
