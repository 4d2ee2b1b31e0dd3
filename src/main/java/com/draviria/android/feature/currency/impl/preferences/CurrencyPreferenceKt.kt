/*
 * Builds the settings entry for currency. Its value follows the code of the currently selected
 * currency, and choosing it opens the currency picker with the account source.
 */
package com.draviria.android.feature.currency.impl.preferences

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.currency.api.navigation.CurrencyPickerDestination
import com.draviria.android.feature.currency.impl.R
import com.draviria.android.feature.settings.api.domain.INavigablePreference
import com.draviria.android.feature.settings.api.domain.IPreference
import com.draviria.android.feature.settings.api.domain.IStringPreference
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.utils.StringValue
import com.draviria.navigationcompose.typed.Destination

import kiwi.orbit.compose.icons.R as IconsR

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Suspends because stateIn without an initial value waits for the first currency state before it
 * returns.
 */
internal suspend fun currencyPreference(
    coroutineScope: CoroutineScope,
    currencyHelper: ICurrencyHelper,
): IPreference {
    // The selected currency code, shared as a state flow in the given scope
    val currencyCode = currencyHelper.currencyState
        .map { it.first.code }
        .stateIn(coroutineScope)

    return object : INavigablePreference, IStringPreference {

        // The value changes whenever the helper's currency state changes, so the entry shows the
        // new code after the user switches currency.
        override val value: StateFlow<String> = currencyCode

        override val title: StringValue = StringValue.SimpleString(R.string.mobile_core_settings_title_currency)

        override val icon: Int = IconsR.drawable.ic_orbit_money

        // Unlike title, summary is a getter, so each read creates a new StringValue.
        override val summary: StringValue
            get() = StringValue.SimpleString(R.string.mobile_core_settings_text_set_preferred_currency)

        // Opening the entry leads to the currency picker, tagged with the account source.
        override val destination: Destination = CurrencyPickerDestination(Source.ACCOUNT)

        override val semanticsTestTag: String = "currency_preference"

        override val ordinal: Int = 1
    }
}
