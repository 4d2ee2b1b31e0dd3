package com.draviria.android.feature.deeplink.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf

/**
 * An activity of the app with its extras (arguments), the intent data (uri, read by the
 * destinations' deep links) and flags. onboardingMode tells the splash which onboarding may come
 * first.
 */
data class ActivityNavigable(
    val activityClass: Class<out Activity>,
    val arguments: Map<String, Any?> = emptyMap(),
    val uri: String? = null,
    val flags: Int = 0,
    val onboardingMode: OnboardingMode = OnboardingMode.None,
) : Navigable {

    enum class OnboardingMode {
        None,
        LoginWhenNeeded,
        FullWhenNeeded,
    }
}

/**
 * The intent that starts the activity: arguments as extras, the flags, and the uri as data.
 */
fun ActivityNavigable.toIntent(context: Context): Intent =
    Intent(context, activityClass)
        .putExtras(bundleOf(*arguments.toList().toTypedArray()))
        .addFlags(flags)
        .also { intent -> uri?.let { intent.data = Uri.parse(it) } }
