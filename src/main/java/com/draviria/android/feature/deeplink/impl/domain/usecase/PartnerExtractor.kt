/*
 * Reads the partner query parameter from a URL, or null when it is absent.
 */
package com.draviria.android.feature.deeplink.impl.domain.usecase

import okhttp3.HttpUrl

fun HttpUrl.toPartner(): String? = queryParameter(name = "partner")
