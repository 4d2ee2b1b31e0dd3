/*
 * Builds a navigable settings entry that targets Destinations.Privacy, with a fixed title,
 * description, lock icon and ordinal. Each call returns a new object.
 */
package com.draviria.android.feature.settings.impl.preferences

import com.draviria.android.feature.settings.api.domain.INavigablePreference
import com.draviria.android.feature.settings.api.domain.IPreference
import com.draviria.android.feature.settings.impl.R
import com.draviria.android.feature.settings.impl.ui.Destinations
import com.draviria.android.shared.utils.StringValue
import com.draviria.navigationcompose.typed.Destination
import kiwi.orbit.compose.icons.R as IconR

internal fun privacyPreference(): IPreference = object : INavigablePreference {
	override val title: StringValue = StringValue.SimpleString(R.string.mobile_core_settings_title_privacy)
	// This is a non-null getter, so every read creates a new SimpleString.
	override val summary: StringValue
		get() = StringValue.SimpleString(R.string.mobile_core_settings_text_privacy)
	override val icon: Int = IconR.drawable.ic_orbit_lock
	// abTestsPreference declares the same ordinal, 2.
	override val ordinal = 2
	override val destination: Destination = Destinations.Privacy
}
