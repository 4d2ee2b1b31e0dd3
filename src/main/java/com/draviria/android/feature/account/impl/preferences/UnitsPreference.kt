package com.draviria.android.feature.account.impl.preferences

import android.content.Context
import com.draviria.android.feature.account.api.domain.tracking.IAccountEventTracker
import com.draviria.android.feature.settings.api.domain.IPreference
import com.draviria.android.shared.base.R
import com.draviria.android.shared.units.preference.IUnitsPreferenceRepository
import com.draviria.android.shared.utils.StringValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The measurement system distances and weights are shown in.
 */
internal suspend fun unitsPreference(
    coroutineScope: CoroutineScope,
    context: Context,
    appScope: CoroutineScope,
    accountEventTracker: IAccountEventTracker,
    unitsPreferenceRepository: IUnitsPreferenceRepository,
): IPreference {
    val system = unitsPreferenceRepository.isUsingMetricSystem()
        .map { metric -> context.getString(if (metric) R.string.mobile_core_settings_units_metric else R.string.mobile_core_settings_units_imperial) }
        .stateIn(coroutineScope)

    return stringPreference(
        value = system,
        title = StringValue.SimpleString(R.string.mobile_core_settings_title_units),
        semanticsTestTag = "units_preference",
        ordinal = 2,
    )
}
