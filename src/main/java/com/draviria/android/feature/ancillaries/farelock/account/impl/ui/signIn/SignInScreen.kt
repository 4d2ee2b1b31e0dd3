/*
 * Shows the fare lock sign-in screen by handing the login feature's LoginLayout the fare lock
 * source, this module's title string and the caller's finish callback.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.signIn

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.draviria.android.feature.ancillaries.farelock.account.impl.R
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.tracking.event.model.common.Source
import org.koin.compose.currentKoinScope

@Composable fun SignInScreen(onLoginFinish: () -> Unit) {
    val loginNavContracts = currentKoinScope().run {
        // Keyed on the scope, so the Koin lookup runs once and repeats only when the current scope
        // changes.
        remember(null, this) { get<ILoginNavContracts>() }
    }
    loginNavContracts.LoginLayout(
        source = Source.FARE_LOCK,
        gotoNextFlow = onLoginFinish,
        showDefaultContent = true,
        screenOptions = ILoginNavContracts.HomeScreenOptions(false,
            R.string.mobile_ancillaries_farelock_account_sign_in_title
        )
    )
}
