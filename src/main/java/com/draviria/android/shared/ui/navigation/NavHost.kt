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
import com.draviria.android.shared.ui.navigation.bottomsheet.BottomSheetNavigator
import com.draviria.android.shared.ui.navigation.bottomsheet.ModalBottomSheet
import com.draviria.android.shared.ui.navigation.bottomsheet.rememberM3BottomSheetNavigator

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
    val bottomSheetNavigator = remember(navController) {
        navController.navigatorProvider.getNavigator(BottomSheetNavigator::class.java)
    }
    AndroidxNavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        builder = builder,
    )
    ModalBottomSheet(bottomSheetNavigator)
}

@Composable
fun rememberNavController(): NavHostController = androidxRememberNavController(rememberM3BottomSheetNavigator())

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
            navigatorProvider.addNavigator(BottomSheetNavigator())
        }
    }
}
