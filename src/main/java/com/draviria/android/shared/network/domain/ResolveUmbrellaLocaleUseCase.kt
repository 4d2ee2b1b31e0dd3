package com.draviria.android.shared.network.domain

import com.draviria.android.shared.base.locale.ILocaleProvider

/**
 * The locale the search backend answers in: the app's language.
 */
class ResolveUmbrellaLocaleUseCase(private val localeProvider: ILocaleProvider) {
    operator fun invoke(): String = localeProvider.languageCode
}
