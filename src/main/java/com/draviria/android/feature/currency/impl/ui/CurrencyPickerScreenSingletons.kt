/*
 * Holds composable lambdas as static fields on a single object, so each is created once and shared
 * by reference. They cover the currency title text, the search placeholder text, the search icon,
 * an empty column slot, and a sample rendering of the picker screen.
 */
package com.draviria.android.feature.currency.impl.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.currency.impl.R
import com.draviria.android.feature.currency.impl.domain.Currency
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.persistentListOf

internal object CurrencyPickerScreenSingletons {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Text(stringResource(R.string.mobile_core_settings_title_currency))
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        Text(stringResource(R.string.mobile_profile_currency_search_input_search))
    }

    @JvmField
    val lambda3: @Composable () -> Unit = {
        Icon(Icons.Search, null)
    }

    /**
     * Renders nothing, for a slot whose content needs a ColumnScope receiver.
     */
    @JvmField
    val lambda4: @Composable ColumnScope.() -> Unit = {}

    /**
     * Renders the screen with two fixed currencies, an empty string, null and three no-op
     * callbacks, so it draws without any live state.
     */
    @JvmField
    val lambda5: @Composable () -> Unit = {
        CurrencyPickerScreen(
            persistentListOf(
                Currency("CZK", "Czech Crown", symbol = "Kč"),
                Currency("EUR", "Euro", symbol = "€"),
            ),
            "",
            null,
            { },
            { },
            { },
        )
    }
}
