/*
 * Lets callers answer page permission and file chooser requests; permissions are denied unless
 * onPermissionRequested is overridden.
 */
package com.draviria.android.feature.webview.ui.api

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback

interface IWebViewChromeClient {
    fun onPermissionRequested(permissionRequest: PermissionRequest) = permissionRequest.deny()

    fun onShowFileChooserRequested(valueCallback: ValueCallback<Array<Uri>>): Boolean
}
