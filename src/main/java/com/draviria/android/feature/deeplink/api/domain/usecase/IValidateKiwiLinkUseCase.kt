/*
 * Answers yes or no for a URL. On yes, Navigator forces the link into a browser.
 */
package com.draviria.android.feature.deeplink.api.domain.usecase

import okhttp3.HttpUrl

interface IValidateKiwiLinkUseCase {
    operator fun invoke(url: HttpUrl): Boolean
}
