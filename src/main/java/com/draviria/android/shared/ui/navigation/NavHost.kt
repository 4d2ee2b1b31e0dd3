package com.draviria.android.shared.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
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
