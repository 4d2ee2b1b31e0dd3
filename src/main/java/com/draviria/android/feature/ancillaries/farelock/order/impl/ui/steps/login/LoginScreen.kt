/*
 * Shows the shared login layout inside the Fare Lock flow. The login contracts come from Koin, and
 * onLoginFinish is passed through so the caller learns when login finishes.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.login

import androidx.compose.runtime.Composable
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.tracking.event.model.common.Source
import org.koin.compose.koinInject

@Composable
internal fun LoginScreen(
    onLoginFinish: () -> Unit,
) {
    val loginNavContracts: ILoginNavContracts = koinInject()
    // Up navigation is hidden, and Fare Lock heading and subtitle texts are supplied.
    loginNavContracts.LoginLayout(
        Source.FARE_LOCK,
        onLoginFinish,
        true,
        ILoginNavContracts.HomeScreenOptions(
            navigateUpVisible = false,
            headingRes = R.string.mobile_ancillaries_farelock_login_title,
            textRes = R.string.mobile_ancillaries_farelock_login_subtitle,
        ),
    )
}
