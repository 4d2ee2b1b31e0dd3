package com.draviria.android.feature.login.api.ui

import androidx.annotation.StringRes
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * Navigation contract of the login feature (only the members the onboarding uses are here yet).
 */
interface ILoginNavContracts {

    /**
     * Adds the login screens shown inside the onboarding to the caller's graph.
     */
    fun onboardingNavigationGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
        loginSettings: LoginSettings,
    )

    data class LoginSettings(
        val source: Source,
        val isGoogleLoginEnabled: Boolean,
    )

    data class HomeScreenOptions(
        val showLoginBenefitsSection: Boolean,
        @StringRes val titleRes: Int,
        @StringRes val subtitleRes: Int,
    )
}
