package com.draviria.android.core.helper

/**
 * The old name of the app's download helper, which sharedBaseModule builds.
 */
typealias DownloadHelper = com.draviria.android.shared.base.helper.DownloadHelper
