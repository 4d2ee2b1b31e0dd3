/*
 * Drives a web view screen: it builds the start URL once, seeds the page's cookies and decides for
 * each URL the page navigates to whether the app acts on it itself. Every outcome reaches the
 * screen as a NavigationAction sent through NavigationDelegate, such as dialing, closing with a
 * result, opening a downloaded file or asking for camera permission. Two pieces of state link the
 * calls: a pending camera PermissionRequest, held between onWebViewVideoCapturePermissionRequest
 * and onCameraPermissionResult, and caughtPatterns, which handleUrl fills and close reports.
 */
package com.draviria.android.feature.mmb.webview.impl.ui

import android.net.Uri
import android.webkit.PermissionRequest
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewArguments
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewResult
import com.draviria.android.feature.mmb.webview.api.domain.model.MonitoredUrlPattern
import com.draviria.android.feature.mmb.webview.api.util.MmbWebViewUtils.addCommonMmbParametersToUrl
import com.draviria.android.feature.mmb.webview.api.util.MmbWebViewUtils.addMmbInWebViewParametersToUrl
import com.draviria.android.feature.mmb.webview.impl.domain.usecase.GetDownloadableFileNameUseCase
import com.draviria.android.feature.webview.api.domain.Cookie
import com.draviria.android.feature.webview.api.domain.IKiwiCookieManager
import com.draviria.android.shared.base.domain.model.Document
import com.draviria.android.shared.base.helper.DownloadHelper
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.permission.contract.PermissionResult
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.AppVersion
import com.draviria.android.shared.utils.WebUtils
import com.draviria.android.shared.utils.addCommonParametersToUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class MmbWebViewViewModel(
    override val state: SavedStateHandle,
    private val arguments: MmbWebViewArguments,
    private val downloadHelper: DownloadHelper,
    private val getDownloadableFileNameUseCase: GetDownloadableFileNameUseCase,
    private val cookieManager: IKiwiCookieManager,
    networkHelper: NetworkHelper,
    appVersion: AppVersion,
) : ComposeViewModel(), ISavedStateHolder, INavigationDelegate<MmbWebViewViewModel.NavigationAction> {

    sealed interface NavigationAction : BaseNavigationAction {
        data class CloseAction(val result: MmbWebViewResult) : NavigationAction
        data class OpenFileInThirdPartyApp(val filePath: String, val mimeType: String) : NavigationAction
        data object ShowCameraPermissionRationaleAction : NavigationAction
        data object CameraPermissionRequestAction : NavigationAction
        data class OpenDialAction(val url: String) : NavigationAction
    }

    /**
     * Holds the page's request until the permission result arrives. It is cleared on denial but
     * kept after a grant.
     */
    private var webViewVideoCapturePermissionRequest: PermissionRequest? = null

    private val navigationDelegate = NavigationDelegate<NavigationAction>()

    val isInternetAvailable = networkHelper.connectivityState

    /**
     * Parameters are added in a fixed order: common ones first, then the common mmb ones with the
     * app version, then the in-web-view ones. handleUrl may later replace the value with a
     * scheme-adjusted URL.
     */
    private val _pageUrl = MutableStateFlow(
        addMmbInWebViewParametersToUrl(
            addCommonMmbParametersToUrl(
                url = arguments.page.url.addCommonParametersToUrl(),
                appVersion = appVersion,
            )
        )
    )
    val pageUrl: StateFlow<String> = _pageUrl.asStateFlow()
    val reloadPageEvent = networkHelper.connectEvents

    /**
     * Indexes into arguments.monitoredUrlPatterns of Monitor patterns matched so far. Each match
     * appends, so the same index can appear more than once.
     */
    private var caughtPatterns: MutableList<Int> by stateProperty(defaultValue = mutableListOf())

    /**
     * Each cookie pair becomes a CustomCookie, with the first element as its name and the second
     * as its value.
     */
    fun onWebViewDisplayed() {
        arguments.page.cookies.forEach { cookie ->
            cookieManager.setCookie(Cookie.CustomCookie(name = cookie.first, value = cookie.second))
        }
    }

    /**
     * The request is stored first so that the permission result, which comes back later through
     * onCameraPermissionResult, can grant or deny it.
     */
    fun onWebViewVideoCapturePermissionRequest(request: PermissionRequest) {
        webViewVideoCapturePermissionRequest = request
        sendNavigationAction(
            action = NavigationAction.CameraPermissionRequestAction,
        )
    }

    /**
     * The four refusal results all count as a denial and Granted counts as a grant. Any other
     * result does nothing, so the stored request stays pending.
     */
    fun onCameraPermissionResult(result: PermissionResult) {
        if (result == PermissionResult.Cancelled ||
            result == PermissionResult.DeniedOnce ||
            result == PermissionResult.DeniedPermanently ||
            result == PermissionResult.IgnoredBecauseDeniedPermanently
        ) {
            onCameraPermissionResult(isGranted = false)
        } else if (result == PermissionResult.Granted) {
            onCameraPermissionResult(isGranted = true)
        }
    }

    /**
     * A grant covers only video capture and keeps the stored request. A denial rejects it, drops
     * it and asks for the rationale, and the rationale is still sent when no request is stored.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            webViewVideoCapturePermissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        } else {
            webViewVideoCapturePermissionRequest?.deny()
            webViewVideoCapturePermissionRequest = null
            sendNavigationAction(
                action = NavigationAction.ShowCameraPermissionRationaleAction,
            )
        }
    }

    /**
     * A null result means a plain close, reported as Cancelled with a copy of the caught indexes
     * so later changes to the list don't alter it.
     */
    fun close(result: MmbWebViewResult? = null) {
        sendNavigationAction(NavigationAction.CloseAction(result ?: MmbWebViewResult.Cancelled(caughtPatterns.toList())))
    }

    /**
     * Returns true when the ViewModel takes over the URL. Checks run in order: tel links, then
     * monitored patterns, then downloadable files, then scheme adjustment. For example, with
     * patterns [A as Monitor, B as CloseImmediately], a URL containing both records index 0,
     * returns false and never reaches B.
     */
    fun handleUrl(url: String): Boolean {
        if (url.startsWith("tel:")) {
            sendNavigationAction(NavigationAction.OpenDialAction(url))
            return true
        }

        arguments.monitoredUrlPatterns.forEachIndexed { index, pattern ->
            if (url.contains(pattern.pattern)) {
                when (pattern.action) {
                    MonitoredUrlPattern.Action.CloseImmediately -> close(MmbWebViewResult.ClosedOnPattern(index))
                    MonitoredUrlPattern.Action.Monitor -> caughtPatterns.add(index)
                    else -> Unit
                }
                // Whatever its action, the first matching pattern returns false, so the download
                // and scheme checks are skipped for that URL.
                return false
            }
        }

        val downloadableFileName = getDownloadableFileNameUseCase(url)
        return if (downloadableFileName != null) {
            downloadPdfFile(url = url, fileName = downloadableFileName)
            true
        } else {
            val uri = Uri.parse(url)
            val adjustedUrl = WebUtils.adjustSchemeForPie(uri).toString()
            // If the scheme is unchanged, the answer comes from WebUtils.isMainKiwiLink. If it
            // changed, the adjusted URL is pushed as the new page URL and true is returned.
            if (adjustedUrl == url) {
                WebUtils.isMainKiwiLink(url)
            } else {
                _pageUrl.value = adjustedUrl
                true
            }
        }
    }

    /**
     * Collects the progress flow only up to the first finished state. The file opens only if that
     * state is Document.Downloaded, and any other finished state, or a flow that ends without one,
     * does nothing.
     */
    private fun downloadPdfFile(url: String, fileName: String) {
        viewModelScope.launch {
            val finishedDownloadingState = downloadHelper.downloadFileWithProgress(
                url = url,
                fileName = fileName,
                title = fileName,
            ).firstOrNull { it.isFinishedDownloading() }
            if (finishedDownloadingState is Document.Downloaded) {
                sendNavigationAction(
                    NavigationAction.OpenFileInThirdPartyApp(
                        filePath = finishedDownloadingState.filePath,
                        mimeType = finishedDownloadingState.mimeType,
                    )
                )
            }
        }
    }

    /**
     * Navigation is forwarded to navigationDelegate, which both sends and exposes the actions.
     */
    override val navigationAction: Flow<NavigationAction>
        get() = navigationDelegate.navigationAction

    override fun sendNavigationAction(action: NavigationAction) {
        navigationDelegate.sendNavigationAction(action)
    }

    private companion object
}
