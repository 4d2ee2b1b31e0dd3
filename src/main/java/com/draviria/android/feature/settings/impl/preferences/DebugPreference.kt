/*
 * Builds a navigable settings entry that targets Destinations.Debug, with a fixed title,
 * description, bug icon and ordinal. A new object is created on each call.
 */
package com.draviria.android.feature.settings.impl.preferences

import com.draviria.android.feature.settings.api.domain.INavigablePreference
import com.draviria.android.feature.settings.api.domain.IPreference
import com.draviria.android.feature.settings.impl.R
import com.draviria.android.feature.settings.impl.ui.Destinations
import com.draviria.android.shared.utils.StringValue
import com.draviria.navigationcompose.typed.Destination
import kiwi.orbit.compose.icons.R as IconR

internal fun debugPreference(): IPreference = object : INavigablePreference {
	override val title: StringValue = StringValue.SimpleString(R.string.mobile_settings_header_debug)
	override val summary: StringValue?
		get() = StringValue.SimpleString(R.string.mobile_settings_header_debug_description)
	override val icon: Int = IconR.drawable.ic_orbit_bug
	// At 3, this is the highest ordinal among the entries in this package; the others range from 0
	// to 2.
	override val ordinal = 3
	override val destination: Destination = Destinations.Debug
}
