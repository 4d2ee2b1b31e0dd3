/*
 * Builds the entry points other features use to reach login: an explicit Intent for the login
 * activity, activity result contracts, a deep-link navigable for token login, a navigation graph
 * hook and a composable screen. Each screen's inputs are packed into its view model's Arguments
 * type and attached with putArguments or createArgumentsMap, so the receiving view model can read
 * them back. The Context is used only to build the explicit Intent.
 */
package com.draviria.android.feature.login.impl.navigation

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.login.api.domain.model.Token
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.login.impl.ui.LoginActivity
import com.draviria.android.feature.login.impl.ui.LoginActivityViewModel
import com.draviria.android.feature.login.impl.ui.LoginWrapperScreen
import com.draviria.android.feature.login.impl.ui.LoginWrapperViewModel
import com.draviria.android.feature.login.impl.ui.contracts.StartLoginResultContract
import com.draviria.android.feature.login.impl.ui.contracts.StartProvidedEmailLoginResultContract
import com.draviria.android.feature.login.impl.ui.magic.TokenLoginActivity
import com.draviria.android.feature.login.impl.ui.magic.TokenLoginViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import com.draviria.android.shared.ui.view.extension.putArguments

class LoginNavContracts(private val context: Context) : ILoginNavContracts {
    /**
     * The activity arguments wrap the wrapper-screen arguments. A non-null email opens on the
     * ProvidedEmail screen, while null passes no initial screen.
     */
    override fun createShowLogin(source: Source, providedEmail: String?): Intent {
        return Intent(context, LoginActivity::class.java)
            .putArguments(
                LoginActivityViewModel.Arguments(
                    LoginWrapperViewModel.Arguments(
                        source,
                        providedEmail?.let { LoginWrapperViewModel.LoginInitialScreen.ProvidedEmail(it) }
                    )
                )
            )
    }

    /**
     * The source is the only input, and it is carried inside the returned contract.
     */
    override fun createProvidedEmailLogin(source: Source): StartProvidedEmailLoginResultContract {
        return StartProvidedEmailLoginResultContract(source)
    }

    /**
     * The returned contract takes a Source as input and yields a Boolean result, with the optional
     * home-screen options fixed when it is created.
     */
    override fun createStartLoginResultContract(
        homeScreenOptions: ILoginNavContracts.HomeScreenOptions?
    ): ActivityResultContract<Source, Boolean> {
        return StartLoginResultContract(
            homeScreenOptions = homeScreenOptions,
        )
    }

    override fun createTokenLoginNavigable(
        bookingId: String,
        simpleToken: String,
        targetNavigable: ActivityNavigable
    ): ActivityNavigable {
        // A booking id that is not an integer, such as "abc" or an empty string, falls back to 0.
        // The source is always DEEPLINK, and targetNavigable is stored in the arguments unchanged.
        return ActivityNavigable(
            activityClass = TokenLoginActivity::class.java,
            arguments = TokenLoginViewModel.Arguments(
                token = Token.SimpleToken(
                    bookingId = bookingId.toIntOrNull() ?: 0,
                    token = simpleToken,
                ),
                targetNavigable = targetNavigable,
                source = Source.DEEPLINK,
            ).createArgumentsMap()
        )
    }

    override fun onboardingNavigationGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
        loginSettings: ILoginNavContracts.LoginSettings,
    ) {
        // Delegates to the onboarding login navigation extension on the same builder, passing the
        // controller and settings through.
        navGraphBuilder.onboardingLoginNavigation(navController = navController, loginSettings = loginSettings)
    }

    @Composable
    override fun LoginLayout(
        source: Source,
        onFinish: () -> Unit,
        skipSuccessScreen: Boolean,
        homeScreenOptions: ILoginNavContracts.HomeScreenOptions,
    ) {
        // Forwards every parameter unchanged, in order, to the wrapper screen.
        LoginWrapperScreen(source, onFinish, skipSuccessScreen, homeScreenOptions)
    }
}
