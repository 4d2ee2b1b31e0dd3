/*
 * Starts whatever a Navigable points at. An activity starts from its own intent, either directly
 * or through an ActivityResultLauncher, and an outside link starts as a VIEW intent. Every start
 * goes through startActivity, which turns ActivityNotFoundException into a logged false, so
 * callers learn only whether something opened. Links that pass the validate use case get a
 * selector that only browsers match.
 */
package com.draviria.android.feature.deeplink.impl

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.ExternalNavigable
import com.draviria.android.feature.deeplink.api.INavigator
import com.draviria.android.feature.deeplink.api.Navigable
import com.draviria.android.feature.deeplink.api.domain.usecase.IValidateKiwiLinkUseCase
import com.draviria.android.feature.deeplink.api.toIntent
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

internal class Navigator(
    private val validateKiwiLinkUseCase: IValidateKiwiLinkUseCase,
) : INavigator {

    override fun performNavigable(context: Context, navigable: Navigable): Boolean =
        startActivity(context) {
            // The when covers the sealed Navigable's subtypes, so a new subtype won't compile
            // until it is handled here.
            when (navigable) {
                is ActivityNavigable -> context.startActivity(navigable.toIntent(context))
                is ExternalNavigable -> context.startActivity(navigable.toIntent(context))
            }
        }

    override fun performNavigable(
        context: Context,
        navigable: ActivityNavigable,
        launcher: ActivityResultLauncher<Intent>,
    ): Boolean = startActivity(context) { launcher.launch(navigable.toIntent(context)) }

    /**
     * Only ActivityNotFoundException is caught; any other exception from start reaches the caller.
     */
    private fun startActivity(context: Context, start: () -> Unit): Boolean = try {
        start()
        true
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "performNavigable(): nothing opens it from %s", context)
        false
    }

    /**
     * A link opened by another app, never this one: a link of this app's own site opens in the browser (the
     * selector, a web link of no site, is one that only browsers take).
     */
    private fun ExternalNavigable.toIntent(context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            val httpUrl = url.toHttpUrlOrNull()
            // A string that okhttp can't parse as an http or https URL skips the check and gets no
            // selector.
            if (httpUrl != null && validateKiwiLinkUseCase(httpUrl)) {
                selector = Intent(Intent.ACTION_VIEW, Uri.parse("https:")).addCategory(Intent.CATEGORY_BROWSABLE)
            }
            // A context that isn't an activity, such as the application, needs NEW_TASK for
            // startActivity to work.
            if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
}
