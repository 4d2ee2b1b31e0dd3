/*
 * Holds composable lambdas used by the saved-cards screen: a payment-options title text, a row
 * content block, and a SavedCardsScreen call.
 */
package com.draviria.android.feature.savedcards.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.persistentListOf

val lambda1: @Composable () -> Unit = {
    Text(stringResource(R.string.mobile_core_profile_text_payment_options))
}

val lambda2: @Composable RowScope.() -> Unit = {
    Text("TODO")
}

/**
 * Renders SavedCardsScreen with an empty card list and three callbacks that do nothing.
 */
val lambda3: @Composable () -> Unit = {
    SavedCardsScreen(true, persistentListOf(), {}, { }, {})
}
