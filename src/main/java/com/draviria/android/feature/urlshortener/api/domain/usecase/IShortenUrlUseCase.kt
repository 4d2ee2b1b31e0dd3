/*
 * Suspending callable contract that takes a URL and may yield its short form.
 */
package com.draviria.android.feature.urlshortener.api.domain.usecase

interface IShortenUrlUseCase {
    suspend operator fun invoke(url: String): String?
}
