/*
 * Builds a clickable settings entry. It does not name a destination; it acts directly when
 * clicked. onClick builds an ACTION_APPLICATION_DETAILS_SETTINGS intent for the running app's own
 * package and starts it at once, which opens the system app details screen where the user can
 * adjust what the app is allowed to do.
 */
package com.draviria.android.feature.settings.impl.preferences

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.settings.api.domain.IClickablePreference
import com.draviria.android.feature.settings.api.domain.IPreference
import com.draviria.android.feature.settings.impl.R
import com.draviria.android.shared.utils.StringValue
import kiwi.orbit.compose.icons.R as IconR

internal fun appPermissionsPreference(): IPreference = object : IClickablePreference {
	override val title: StringValue = StringValue.SimpleString(R.string.mobile_core_settings_title_app_permissions)
	override val summary: StringValue?
		get() = StringValue.SimpleString(R.string.mobile_core_settings_text_adjust_system_settings)
	override val icon: Int = IconR.drawable.ic_orbit_security
	override val ordinal = 0

	// startActivity is not wrapped here, so if no activity can handle the intent, the platform
	// exception reaches the caller.
	override fun onClick(
		activity: AppCompatActivity,
	): Unit = activity.startActivity(getPermissionsIntent(activity))

	private fun getPermissionsIntent(context: Context): Intent {
		// The package: scheme plus this app's package name, for example package:com.example.app,
		// tells the details screen which app to show.
		val uri = Uri.parse("package:${context.packageName}")
		return Intent().apply {
			action = ACTION_APPLICATION_DETAILS_SETTINGS
			data = uri
		}
	}
}
