/*
 * Shows a third-party ancillary offer in a web page and watches its navigation for a purchase. On
 * creation it emits the argument URL through urlLoadEvent, and the view reports page start and
 * finish to toggle isLoading; the first finished page records one display event. Each navigation
 * goes through shouldOverrideUrlLoading: a URL matching any argument pattern records a purchase
 * and sets boughtSuccessfully, and a URL rewritten by WebUtils is sent back through urlLoadEvent
 * instead. urlReloadEvent passes on the network helper's connect events so the view can reload.
 */
package com.draviria.android.feature.ancillaries.thirdparty.impl.webview

import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.ancillaries.thirdparty.api.AffilType
import com.draviria.android.feature.ancillaries.thirdparty.impl.domain.tracking.ThirdPartyTracker
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.ui.view.extension.liveData
import com.draviria.android.shared.ui.view.extension.liveEvent
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import com.draviria.android.shared.ui.view.state.ViewState
import com.draviria.android.shared.ui.view.util.LiveEvent
import com.draviria.android.shared.utils.PersistentData
import com.draviria.android.shared.utils.WebUtils
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class AffilsWebViewModel(
    state: SavedStateHandle,
    networkHelper: NetworkHelper,
    private val dispatchers: Dispatchers,
    private val eventTracker: ThirdPartyTracker,
) : BaseViewModel<AffilsWebViewModel.Arguments>(state) {

    val urlLoadEvent: LiveEvent<String> by liveEvent<String>()

    /**
     * Compiled on first use, once per view model; null patterns give an empty list, so no URL ever
     * counts as a purchase, and an invalid pattern throws from toRegex at that first use.
     */
    private val compiledRegExps by lazy {
        val patterns = arguments.patterns
        patterns?.map { pattern ->
            pattern.toRegex()
        } ?: emptyList()
    }

    /**
     * A plain field, unlike boughtSuccessfully, so it starts false again in every new instance of
     * this view model.
     */
    private var isDisplayedTracked = false

    /**
     * Starts false and is set to true only in trackAffil.
     */
    val boughtSuccessfully: MutableStateFlow<Boolean> by savedMutableStateFlow(false)

    val isLoading: LiveData<Boolean> by liveData(initialValue = true)

    val urlReloadEvent: Flow<Unit> = networkHelper.connectEvents

    init {
        // Reads arguments during construction, so a screen opened without Arguments fails here.
        setEvent(urlLoadEvent, arguments.url)
    }

    /**
     * There are no default Arguments; this throws whenever defaults are requested.
     */
    override fun createDefaultArguments() = throw MissingArgumentsException()

    fun onPageStarted() {
        setValue(isLoading, true)
    }

    fun onPageFinished() {
        setValue(isLoading, false)
        // onPageFinished runs for every loaded page, including redirects, but the display event is
        // sent only once per instance.
        if (isDisplayedTracked) {
            return
        }
        isDisplayedTracked = true
        // Runs in viewModelScope, so tracking still pending is cancelled when the view model is
        // cleared.
        viewModelScope.launch(dispatchers.default) {
            eventTracker.trackAncillaryDisplayed(arguments.affilType, arguments.source)
        }
    }

    /**
     * Returns true to cancel a URL
     */
    fun shouldOverrideUrlLoading(uri: Uri): Boolean {
        val urlString = uri.toString()
        if (compiledRegExps.any { urlString.matches(it) }) {
            // There is no guard, so every matching URL records another purchase.
            trackAffil()
            Timber.d("Url %s matches the pattern, affil has been bought.", urlString)
            // False lets the WebView go on to load the matching URL.
            return false
        }

        val urlAdjustedForPie = WebUtils.adjustSchemeForPie(uri)
        if (urlAdjustedForPie != uri) {
            // The adjusted URL is loaded through the event, and true cancels the original request.
            setEvent(urlLoadEvent, urlAdjustedForPie.toString())
            return true
        }
        // Any other URL is cancelled only if WebUtils.isMainKiwiLink accepts it.
        return WebUtils.isMainKiwiLink(urlString)
    }

    /**
     * Records the purchase with the tracker before setting boughtSuccessfully; when close is true
     * it also sets ViewState.Finished.
     */
    private fun trackAffil(close: Boolean = false) {
        eventTracker.trackAncillaryPurchased(arguments.affilType)
        boughtSuccessfully.value = true
        if (close) {
            setViewState(ViewState.Finished)
        }
    }

    /**
     * A null patterns array disables purchase detection, and the nullable affilType is passed as
     * it is to both tracker calls.
     */
    class Arguments(
        val source: Source,
        val url: String,
        val affilType: AffilType?,
        @StringRes val title: Int,
        val patterns: Array<String>?,
    ) : PersistentData
}
