/*
 * Builds the login home screen in three composable layers. The first public entry turns optional
 * navigation options into heading and text resource ids and a back-arrow flag. The second obtains
 * a view model scoped to the tracking source, reports display once, installs navigation handling
 * and routes user actions to the view model. The private stateless layout stacks social sign-in
 * content, the email button, an optional caller footer and the terms and privacy footer.
 * PrivacyPolicyFooter turns clicked link indices from one annotated string into the two callbacks.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.login.impl.R
import com.draviria.android.feature.login.impl.ui.controls.EmailButton
import com.draviria.android.feature.login.impl.ui.controls.LoginInfoScreen
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.controls.AnnotatedClickableText
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.LocalTextStyle
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun LoginHomeScreen(
    source: Source,
    options: ILoginNavContracts.HomeScreenOptions?,
    navController: NavController,
    footer: (@Composable () -> Unit)? = null,
) {
    // Null options give null resource ids, so the layout falls back to its default heading and
    // text; the back arrow shows unless options turn it off, e.g. options null gives
    // navigateUpVisible true.
    LoginHomeScreen(
        source = source,
        titleRes = options?.headingRes,
        subtitleRes = options?.textRes,
        navController = navController,
        navigateUpVisible = options?.navigateUpVisible ?: true,
        footer = footer
    )
}

@Composable
fun LoginHomeScreen(
    source: Source,
    titleRes: Int?,
    subtitleRes: Int?,
    navController: NavController,
    navigateUpVisible: Boolean,
    footer: (@Composable () -> Unit)? = null,
) {
    // The source is handed to Koin as a constructor parameter, so the view model is created for
    // this entry point and kept across recompositions by its owner.
    val homeViewModel: LoginHomeViewModel = koinViewModel {
        parametersOf(source)
    }

    // Keyed on the view model instance, onDisplay runs once when the screen enters composition and
    // again only if a different instance is supplied, not on every recomposition.
    LaunchedEffect(homeViewModel) {
        homeViewModel.onDisplay()
    }

    LoginNavigationHandler(homeViewModel, navController)

    // The social sign-in block gets the same source and controller as this screen but builds its
    // own view model in AVAILABLE mode; only back, email, terms and policy actions go to the home
    // view model.
    LoginHomeScreen(
        title = titleRes,
        subtitle = subtitleRes,
        socialsContent = {
            LoginSocialsScreen(
                source = source,
                mode = LoginSocialsViewModel.Mode.AVAILABLE,
                navController = navController
            )
        },
        navigateUpVisible = navigateUpVisible,
        onNavigateUp = navController::navigateUp,
        onEmailButtonClick = homeViewModel::onEmailSignIn,
        onTermsClick = homeViewModel::onTermsClick,
        onPolicyClick = homeViewModel::onPolicyClick,
        footer = footer,
    )
}

@Composable
private fun LoginHomeScreen(
    @StringRes title: Int?,
    @StringRes subtitle: Int?,
    socialsContent: @Composable () -> Unit,
    navigateUpVisible: Boolean,
    onNavigateUp: () -> Unit,
    onEmailButtonClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPolicyClick: () -> Unit,
    footer: (@Composable () -> Unit)? = null,
) {
    // With navigateUpVisible false the top bar receives a null icon, while onNavigateUp is still
    // passed unchanged.
    val navigateUpIcon = if (navigateUpVisible) TopAppBarIcons.Back else null
    LoginInfoScreen(
        illustration = Illustrations.Login,
        onNavigateUp = onNavigateUp,
        topAppBarIcon = navigateUpIcon,
        title = {
            Text(
                text = stringResource(title ?: R.string.mobile_account_login_sign_in_heading),
                style = OrbitTheme.typography.title2,
            )
        },
        subtitle = {
            Text(stringResource(subtitle ?: R.string.mobile_account_login_sign_in_text))
        },
        modifier = Modifier.testTag("login_home_screen"),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            socialsContent()
            Spacer(modifier = Modifier.height(16.dp))
            EmailButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("email_button"),
                onClick = onEmailButtonClick
            )
            // The spacer is added only together with the footer, so a missing footer leaves no
            // extra 16dp gap.
            if (footer != null) {
                Spacer(modifier = Modifier.height(16.dp))
                footer()
            }
            // Its top padding supplies the 16dp gap after the email button or footer, and the 24dp
            // bottom padding closes the column.
            PrivacyPolicyFooter(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 24.dp)
                    .fillMaxWidth()
                    .testTag("step_login_terms_policy_footer"),
                onTermsClick = onTermsClick,
                onPolicyClick = onPolicyClick
            )
        }
    }
}

@Composable
fun PrivacyPolicyFooter(
    onTermsClick: () -> Unit,
    onPolicyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This single resource holds both link annotations whose indices the click handler below
    // receives.
    val text = stringResource(R.string.mobile_account_login_sign_in_privacy_policy)
    AnnotatedClickableText(
        text = text,
        modifier = modifier,
        onAppLinkClick = {
            // Clicked annotation index: 1 is the terms link, 2 the privacy policy link
            when (it) {
                // Any index other than 1 or 2 is ignored, because the when has no else branch.
                1 -> onTermsClick()

                2 -> onPolicyClick()
            }
        },
        style = LocalTextStyle.current.copy(color = OrbitTheme.colors.content.normal),
    )
}
