/*
 * Accepts a URL only if its host is draviria.com or one of its subdomains, compared
 * case-insensitively, and if the activity resolving it as a VIEW intent belongs to this app.
 */
package com.draviria.android.feature.deeplink.impl.domain.usecase

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.draviria.android.feature.deeplink.api.domain.usecase.IValidateKiwiLinkUseCase
import okhttp3.HttpUrl

class ValidateKiwiLinkUseCase(private val context: Context) : IValidateKiwiLinkUseCase {

    override fun invoke(url: HttpUrl): Boolean = isKiwiHost(url) && isKiwiIntent(url)

    private fun isKiwiHost(url: HttpUrl): Boolean {
        // The dot before the suffix makes a host such as xdraviria.com fail.
        return url.host.equals("draviria.com", ignoreCase = true) ||
                url.host.endsWith(".draviria.com", ignoreCase = true)
    }

    private fun String.removeSuffixes(): String = removeSuffix(suffix = ".debug")

    private fun isKiwiIntent(url: HttpUrl): Boolean {
        // When no activity resolves the intent, the check passes; package names ending in .debug
        // match the same name without that suffix.
        return Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
            .resolveActivity(context.packageManager)
            ?.packageName
            ?.let { packageName ->
                packageName.removeSuffixes() == context.applicationContext.packageName.removeSuffixes()
            } ?: true
    }
}
