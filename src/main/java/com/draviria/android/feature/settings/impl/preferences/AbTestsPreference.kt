/*
 * Builds a navigable settings entry that targets Destinations.AbTests. It has a fixed title,
 * description, icon and ordinal, and each call returns a new anonymous object.
 */
package com.draviria.android.feature.settings.impl.preferences

import com.draviria.android.feature.settings.api.domain.INavigablePreference
import com.draviria.android.feature.settings.api.domain.IPreference
import com.draviria.android.feature.settings.impl.R
import com.draviria.android.feature.settings.impl.ui.Destinations
import com.draviria.android.shared.utils.StringValue
import com.draviria.navigationcompose.typed.Destination
import kiwi.orbit.compose.icons.R as IconR

internal fun abTestsPreference(): IPreference = object : INavigablePreference {
	override val title: StringValue = StringValue.SimpleString(R.string.mobile_settings_header_ab_tests)
	// Because this is a getter, each read creates a new SimpleString, while title is created once
	// per object.
	override val summary: StringValue?
		get() = StringValue.SimpleString(R.string.mobile_settings_header_ab_tests_description)
	// This is the same tips icon that featureFlagsPreference uses.
	override val icon: Int = IconR.drawable.ic_orbit_tips
	// privacyPreference declares the same value 2.
	override val ordinal = 2
	override val destination: Destination = Destinations.AbTests
}
