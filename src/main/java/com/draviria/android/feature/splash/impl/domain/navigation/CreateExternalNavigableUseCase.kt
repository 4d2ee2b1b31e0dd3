package com.draviria.android.feature.splash.impl.domain.navigation

import android.content.Intent
import com.draviria.android.feature.deeplink.api.ExternalNavigable

/**
 * The web page to open instead of the app: the launch intent's web link, or the web home.
 */
class CreateExternalNavigableUseCase(
    private val intent: Intent,
) {
    operator fun invoke(): ExternalNavigable {
        val link = intent.data?.takeIf { it.scheme == "http" || it.scheme == "https" }
        return ExternalNavigable(link?.toString() ?: WEB_URL)
    }

    private companion object {
        const val WEB_URL = "https://www.draviria.com/"
    }
}
