/*
 * Stores two composable lambdas as top-level values: one draws the skip button's text inside a
 * row, the other draws LoginHomeFooter with an empty callback.
 */
package com.draviria.android.feature.onboarding.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.onboarding.R
import kiwi.orbit.compose.ui.controls.Text

/**
 * The RowScope receiver fits row-based content slots, and the label is read from the onboarding
 * module's string resources at composition time.
 */
@Suppress("all")
internal val lambda1: @Composable (RowScope.() -> Unit) = { Text(text = stringResource(R.string.mobile_account_onboarding_login_button_skip)) }

/**
 * Passes a no-op lambda, so any call LoginHomeFooter makes through that parameter does nothing.
 */
@Suppress("all")
internal val lambda2: @Composable (() -> Unit) = { LoginHomeFooter({}) }
