/*
 * Shows the terms and policies screen: a collapsing top bar above a scrollable list of three
 * entries, each of which opens a web view page. The public entry point gets its view model from
 * Koin and attaches a handler that turns the view model's navigation actions into web view
 * destinations. It then passes the view model's click methods to a stateless layout that only
 * reports clicks. A tap therefore goes to the view model and comes back as an action before any
 * navigation happens, while the up arrow calls the NavController directly.
 */
package com.draviria.android.feature.profile.impl.ui.terms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.draviria.android.feature.profile.impl.ui.ProfileListChoice
import com.draviria.android.feature.profile.impl.ui.terms.TermsAndPoliciesViewModel.NavigationAction
import com.draviria.android.feature.webview.api.R
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.WebViewRootDestination
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.TopAppBarLarge
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior
import org.koin.androidx.compose.koinViewModel

@Composable
fun TermsAndPoliciesScreen(navController: NavController) {

    val model = koinViewModel<TermsAndPoliciesViewModel>()
    // Attaching the handler in this composition is what makes clicks navigate; without it the view
    // model would receive clicks but no destination would ever be opened.
    model.NavigationActionHandler(navController)

    TermsAndPoliciesScreen(
        onTermsAndConditionsClick = model::onTermsAndConditionsClick,
        onTermsOfUseClick = model::onTermsOfUseClick,
        onPrivacyPolicyClick = model::onPrivacyPolicyClick,
        onNavigateUp = navController::navigateUp
    )
}

@Composable
private fun TermsAndPoliciesViewModel.NavigationActionHandler(navController: NavController) {

    // The context is captured here because the privacy policy page is the only one of the three
    // that is built with a context.
    val context = LocalContext.current
    // The lambda runs for each action that the view model emits, and each action maps to exactly
    // one web view destination.
    com.draviria.android.shared.ui.compose.navigation.NavigationEffect(navigationAction) { action ->
        when (action) {
            NavigationAction.TermsAndConditionsAction -> navController.navigate(
                WebViewRootDestination(WebViewPage.TermsAndConditions())
            )

            NavigationAction.TermsOfUseAction -> navController.navigate(
                WebViewRootDestination(WebViewPage.TermsOfUse())
            )

            NavigationAction.PrivacyPolicyAction -> navController.navigate(
                WebViewRootDestination(WebViewPage.PrivacyPolicy(context))
            )
        }
    }
}

/**
 * This overload takes only plain lambdas, so it can be rendered in tests or previews without a
 * view model or NavController.
 */
@Composable
internal fun TermsAndPoliciesScreen(
    onTermsAndConditionsClick: () -> Unit,
    onTermsOfUseClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onNavigateUp: () -> Unit,
) {

    // With exitUntilCollapsed, the large bar shrinks as the list scrolls up and expands again only
    // when the list scrolls back to the top.
    val scrollBehavior = TopAppBarScrollBehavior.exitUntilCollapsed()
    // The nestedScroll connection passes the column's scroll events up to the scroll behavior,
    // which is what drives the top bar's collapse.
    Scaffold(
        modifier = Modifier
            .testTag("terms_and_policies_screen")
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopBar(onNavigateUp, scrollBehavior)
        },
        containerColor = OrbitTheme.colors.surface.main,
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(contentPadding)
                .padding(vertical = 20.dp),
        ) {
            // All three entries share one icon and differ only in title, test tag and callback; UI
            // tests find the entries by these tags.
            ProfileListChoice(
                icon = Icons.TermsAndConditions,
                title = stringResource(R.string.mobile_core_profile_text_terms_and_conditions),
                modifier = Modifier.testTag("terms_and_conditions"),
                onClick = onTermsAndConditionsClick,
            )
            ProfileListChoice(
                icon = Icons.TermsAndConditions,
                title = stringResource(R.string.mobile_core_profile_text_terms_of_use),
                modifier = Modifier.testTag("ters_of_use"),
                onClick = onTermsOfUseClick,
            )
            ProfileListChoice(
                icon = Icons.TermsAndConditions,
                title = stringResource(R.string.mobile_core_profile_text_privacy_policy),
                modifier = Modifier.testTag("privacy_policy"),
                onClick = onPrivacyPolicyClick,
            )
        }
    }
}

@Composable
private fun TopBar(
    onNavigateUp: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
) {
    // The title slot is empty, so the bar shows only the up button.
    TopAppBarLarge(
        title = { },
        onNavigateUp = onNavigateUp,
        scrollBehavior = scrollBehavior
    )
}
