/*
 * Extension forms of the two URL helpers, each delegating to MmbWebViewUtils, with the generated
 * Java class name fixed by JvmName.
 */
@file:JvmName("MmbWebViewUtilsKt")

package com.draviria.android.feature.mmb.webview.api.util

import com.draviria.android.shared.utils.AppVersion

fun String.addCommonMmbParametersToUrl(appVersion: AppVersion): String =
    MmbWebViewUtils.addCommonMmbParametersToUrl(this, appVersion)

fun String.addMmbInWebViewParametersToUrl(): String =
    MmbWebViewUtils.addMmbInWebViewParametersToUrl(this)
