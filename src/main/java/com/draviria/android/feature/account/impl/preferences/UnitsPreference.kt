/*
 * Builds the units entry of settings as a list preference with two keys, metric and imperial. The
 * repository's boolean flow is mapped to a key and then to its label, and both are held as state
 * flows in the caller's scope. setValue turns a chosen key back into a boolean, saves it and
 * reports it.
 */
package com.draviria.android.feature.account.impl.preferences

import android.content.Context
import com.draviria.android.feature.account.api.domain.tracking.IAccountEventTracker
import com.draviria.android.feature.settings.api.domain.IListPreference
import com.draviria.android.feature.settings.api.domain.IPreference
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.R
import com.draviria.android.shared.units.preference.IUnitsPreferenceRepository
import com.draviria.android.shared.utils.StringValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * These are the keys of the list; names maps each key to its localized label.
 */
private const val METRIC = "metric"
private const val IMPERIAL = "imperial"

/**
 * The measurement system distances and weights are shown in, picked from a list; the choice is
 * kept and reported in [appScope], so it outlives the settings screen.
 */
internal suspend fun unitsPreference(
    coroutineScope: CoroutineScope,
    context: Context,
    appScope: CoroutineScope,
    accountEventTracker: IAccountEventTracker,
    unitsPreferenceRepository: IUnitsPreferenceRepository,
): IPreference {
    val names = mapOf(
        METRIC to context.getString(R.string.mobile_core_settings_units_metric),
        IMPERIAL to context.getString(R.string.mobile_core_settings_units_imperial),
    )
    // Suspends until the repository gives its first value, which is why the builder is a suspend
    // function. True maps to METRIC and false to IMPERIAL.
    val system = unitsPreferenceRepository.isUsingMetricSystem()
        .map { metric -> if (metric) METRIC else IMPERIAL }
        .stateIn(coroutineScope)
    // getValue cannot throw here, because system only ever holds METRIC or IMPERIAL, and both are
    // keys of names.
    val systemName = system.map { names.getValue(it) }.stateIn(coroutineScope)

    return object : IListPreference {
        override val id: String = "units"
        override val title: StringValue = StringValue.SimpleString(R.string.mobile_core_settings_title_units)
        override val key: StateFlow<String?> = system
        override val value: StateFlow<String> = systemName
        override val values: Map<String, String> = names
        override val semanticsTestTag: String = "units_preference"
        override val ordinal: Int = 2

        override fun setValue(key: String) {
            // Any key other than METRIC, including an unknown one, is saved as imperial.
            val isMetric = key == METRIC
            // The event is sent only after the write returns, so a write that throws sends no
            // event.
            appScope.launch {
                unitsPreferenceRepository.setUsingMetricSystem(isMetric)
                accountEventTracker.onUnitsSet(Source.ACCOUNT, isMetric)
            }
        }
    }
}
