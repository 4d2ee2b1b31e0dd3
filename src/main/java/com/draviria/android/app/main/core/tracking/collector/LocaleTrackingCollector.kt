/*
 * Sends the device locale and the app-resource locale to the event sender once, after the app
 * prerequisites have been awaited. Nothing here subscribes to changes, so later locale changes are
 * not re-sent by this code.
 */
package com.draviria.android.app.main.core.tracking.collector

import androidx.core.os.LocaleListCompat
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.feature.tracking.collector.domain.ITrackingCollector
import com.draviria.android.feature.tracking.collector.domain.info.LocaleInfo
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.extension.updatedLanguage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocaleTrackingCollector(
    private val appScope: CoroutineScope,
    private val eventSender: EventSender,
    private val awaitAppPrerequisitesUseCase: IAwaitAppPrerequisitesUseCase,
    private val localeProvider: ILocaleProvider,
) : ITrackingCollector {

    override fun initialize() {
        appScope.launch {
            awaitAppPrerequisitesUseCase()
            initializeLocale()
        }
    }

    private fun initializeLocale() {
        eventSender.setLocaleInfo(collectLocaleInfo())
    }

    private fun collectLocaleInfo(): LocaleInfo {
        // Only the first entry of the default locale list is used. An empty list gives null, which
        // the orEmpty calls below turn into empty codes.
        val currentLocale = LocaleListCompat.getDefault()[0]
        // A code such as "en-GB" splits into language "en" and country "GB". A code like "fr" has
        // no second part, so its country comes out empty.
        val resourceLocale = localeProvider.resourceLocaleCode.split('-')
        return LocaleInfo(
            defaultLanguageCode = currentLocale?.updatedLanguage.orEmpty(),
            defaultCountryCode = currentLocale?.country.orEmpty(),
            resourceLanguageCode = resourceLocale.getOrNull(0).orEmpty(),
            resourceCountryCode = resourceLocale.getOrNull(1).orEmpty(),
        )
    }
}
