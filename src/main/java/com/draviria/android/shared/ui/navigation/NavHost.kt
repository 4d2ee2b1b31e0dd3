package com.draviria.android.shared.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost as AndroidxNavHost
import androidx.navigation.compose.rememberNavController as androidxRememberNavController

/**
 * The app's navigation host: the graph built by [builder], opening on [startDestination] (a route
 * pattern).
 */
@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    builder: NavGraphBuilder.() -> Unit,
) {
    AndroidxNavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        builder = builder,
    )
}

@Composable
fun rememberNavController(): NavHostController = androidxRememberNavController()

/**
 * A nav controller whose navigateUp from the graph's first screen calls [onNavigateUp], so the
 * host can close the screen that holds the graph.
 */
@Composable
fun rememberNavController(onNavigateUp: () -> Unit): NavHostController {
    val context = LocalContext.current
    val currentOnNavigateUp by rememberUpdatedState(onNavigateUp)
    return remember(context) {
        object : NavHostController(context) {
            override fun navigateUp(): Boolean {
                if (super.navigateUp()) return true
                currentOnNavigateUp()
                return true
            }
        }.apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
    }
}
