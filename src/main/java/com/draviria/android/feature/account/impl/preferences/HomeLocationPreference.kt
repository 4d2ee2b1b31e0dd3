package com.draviria.android.feature.account.impl.preferences

import com.draviria.android.feature.account.api.domain.IHomeLocationEngine
import com.draviria.android.feature.settings.api.domain.IPreference
import com.draviria.android.feature.settings.api.domain.IStringPreference
import com.draviria.android.shared.base.R
import com.draviria.android.shared.utils.StringValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The home locations by name, joined with ", ".
 */
internal suspend fun homeLocationPreference(
    coroutineScope: CoroutineScope,
    homeLocationEngine: IHomeLocationEngine,
): IPreference {
    val names = homeLocationEngine.homeLocations
        .map { places -> places.joinToString(", ") { it.name } }
        .stateIn(coroutineScope)

    return stringPreference(
        value = names,
        title = StringValue.SimpleString(R.string.mobile_core_settings_title_home_location),
        semanticsTestTag = "home_location_preference",
        ordinal = 0,
    )
}

/**
 * A preference that shows [value] under [title].
 */
internal fun stringPreference(value: StateFlow<String>, title: StringValue, semanticsTestTag: String, ordinal: Int): IPreference =
    object : IStringPreference {
        override val value: StateFlow<String> = value
        override val title: StringValue = title
        override val semanticsTestTag: String = semanticsTestTag
        override val ordinal: Int = ordinal
    }
