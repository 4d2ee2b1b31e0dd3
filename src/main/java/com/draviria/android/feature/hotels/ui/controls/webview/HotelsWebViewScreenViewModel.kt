/*
 * Backs the hotels web view screen. It builds the booking URL from the injected parameters,
 * reports a display event with a search source, and logs page loads. Each finished URL is checked
 * against a pattern. The first match sets a flag exposed as a read-only StateFlow, and this class
 * never sets it back to false.
 */
package com.draviria.android.feature.hotels.ui.controls.webview

import com.draviria.android.feature.hotels.api.domain.IHotelsParams
import com.draviria.android.feature.hotels.api.domain.tracking.IHotelsEventTracker
import com.draviria.android.feature.hotels.ui.domain.HotelsBookingUrlBuilder
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.ComposeViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import kotlin.text.Regex

internal class HotelsWebViewScreenViewModel(
    private val hotelParams: IHotelsParams,
    private val hotelsEventTracker: IHotelsEventTracker,
    private val urlBuilder: HotelsBookingUrlBuilder,
) : ComposeViewModel() {

    private val _isSuccessfulConversion = MutableStateFlow(false)
    val isSuccessfulConversion: StateFlow<Boolean> = _isSuccessfulConversion.asStateFlow()

    /**
     * matches() needs the whole URL to fit, so the booking host must come before "confirm". The
     * [.] parts match literal dots only.
     */
    private val successfulConversionPattern: Regex by lazy {
        ".*(secure[.]booking[.]com).*(confirm).*".toRegex()
    }

    fun buildUrl(): String = urlBuilder.buildUrl(hotelParams)

    fun onDisplayed() {
        hotelsEventTracker.trackHotelsWebViewDisplayed(source = Source.SEARCH)
    }

    fun onPageStarted(url: String?) {
        Timber.d("WebView page loading started, url: %s", url)
    }

    fun onPageFinished(url: String?) {
        Timber.d("WebView page loading finished, url: %s", url)
        // A null URL is skipped and leaves the flag as it is.
        if (url != null && successfulConversionPattern.matches(url)) {
            _isSuccessfulConversion.value = true
        }
    }
}
