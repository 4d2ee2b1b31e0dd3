/*
 * Declares the entry points other features use to start login. These are intents and activity
 * result contracts for the standalone flow, a navigable for token sign-in, a nav graph for
 * onboarding and a composable layout. The two nested data classes carry the options these entry
 * points take.
 */
package com.draviria.android.feature.login.api.ui

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.utils.PersistentData

/**
 * Ways into the login flow: its activity, result contracts, an embeddable layout and the onboarding graph.
 */
interface ILoginNavContracts {
    /**
     * prefillEmail defaults to null, so callers may start the login without an e-mail.
     */
    fun createShowLogin(source: Source, prefillEmail: String? = null): Intent

    fun createProvidedEmailLogin(source: Source): ActivityResultContract<String, Boolean>

    fun createStartLoginResultContract(homeScreenOptions: HomeScreenOptions? = null): ActivityResultContract<Source, Boolean>

    fun createTokenLoginNavigable(
        bookingId: String,
        simpleToken: String,
        targetNavigable: ActivityNavigable,
    ): ActivityNavigable

    /**
     * Adds the login steps to the host's graph. The settings carry the source and whether Google
     * sign-in is offered.
     */
    fun onboardingNavigationGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
        settings: LoginSettings,
    )

    @Composable
    fun LoginLayout(
        source: Source,
        gotoNextFlow: () -> Unit,
        showDefaultContent: Boolean,
        screenOptions: HomeScreenOptions,
    )

    /** Customises the login home screen; null resources keep the default heading and text. */
    data class HomeScreenOptions(
        val navigateUpVisible: Boolean,
        val headingRes: Int?,
        val textRes: Int? = null,
    ) : PersistentData

    data class LoginSettings(
        val source: Source,
        val isGoogleLoginEnabled: Boolean,
    )
}
