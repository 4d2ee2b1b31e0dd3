/*
 * Builds a navigable settings entry that targets Destinations.Background, with a fixed title, a
 * description and a download icon. Each call returns a new object, and its summary is recomputed
 * on every read.
 */
package com.draviria.android.feature.settings.impl.preferences

import com.draviria.android.feature.settings.api.domain.INavigablePreference
import com.draviria.android.feature.settings.api.domain.IPreference
import com.draviria.android.feature.settings.impl.R
import com.draviria.android.feature.settings.impl.ui.Destinations
import com.draviria.android.shared.utils.StringValue
import com.draviria.navigationcompose.typed.Destination
import kiwi.orbit.compose.icons.R as IconR

internal fun backgroundPreference(): IPreference = object : INavigablePreference {
	override val title: StringValue = StringValue.SimpleString(R.string.mobile_core_settings_title_background)
	override val summary: StringValue?
		get() = StringValue.SimpleString(R.string.mobile_core_settings_text_background_description)
	override val icon: Int = IconR.drawable.ic_orbit_download
	// featureFlagsPreference declares the same ordinal, 1.
	override val ordinal = 1
	override val destination: Destination = Destinations.Background
}
