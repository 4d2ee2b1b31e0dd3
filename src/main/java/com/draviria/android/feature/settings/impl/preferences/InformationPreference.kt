/*
 * Builds a navigable settings entry that targets Destinations.Information, with a fixed title,
 * description, information icon and ordinal. Each call produces a new object.
 */
package com.draviria.android.feature.settings.impl.preferences

import com.draviria.android.feature.settings.api.domain.INavigablePreference
import com.draviria.android.feature.settings.api.domain.IPreference
import com.draviria.android.feature.settings.impl.R
import com.draviria.android.feature.settings.impl.ui.Destinations
import com.draviria.android.shared.utils.StringValue
import com.draviria.navigationcompose.typed.Destination
import kiwi.orbit.compose.icons.R as IconR

internal fun informationPreference(): IPreference = object : INavigablePreference {
	override val title: StringValue = StringValue.SimpleString(R.string.mobile_settings_header_information)
	// This is a non-null override that is rebuilt as a new SimpleString on each access.
	override val summary: StringValue
		get() = StringValue.SimpleString(R.string.mobile_settings_header_information_description)
	override val icon: Int = IconR.drawable.ic_orbit_information_circle
	// appPermissionsPreference declares the same ordinal, 0.
	override val ordinal = 0
	override val destination: Destination = Destinations.Information
}
