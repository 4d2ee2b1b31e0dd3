/*
 * Builds a navigable settings entry that targets Destinations.FeatureFlags, with a fixed title,
 * description, tips icon and ordinal. Each call returns a new object.
 */
package com.draviria.android.feature.settings.impl.preferences

import com.draviria.android.feature.settings.api.domain.INavigablePreference
import com.draviria.android.feature.settings.api.domain.IPreference
import com.draviria.android.feature.settings.impl.R
import com.draviria.android.feature.settings.impl.ui.Destinations
import com.draviria.android.shared.utils.StringValue
import com.draviria.navigationcompose.typed.Destination
import kiwi.orbit.compose.icons.R as IconR

internal fun featureFlagsPreference(): IPreference = object : INavigablePreference {
	override val title: StringValue = StringValue.SimpleString(R.string.mobile_settings_header_feature_flags)
	// This is declared as a non-null StringValue, unlike the StringValue? in some other entries.
	// The getter still builds a new value on every read.
	override val summary: StringValue
		get() = StringValue.SimpleString(R.string.mobile_settings_header_feature_flags_description)
	override val icon: Int = IconR.drawable.ic_orbit_tips
	// backgroundPreference declares the same ordinal, 1.
	override val ordinal = 1
	override val destination: Destination = Destinations.FeatureFlags
}
