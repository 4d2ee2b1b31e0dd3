/*
 * Reads the "partner" query parameter from an OkHttp URL, returning null when it is absent.
 */
package com.draviria.android.feature.search.partner.api

import okhttp3.HttpUrl

fun HttpUrl.toPartner(): String? = this.queryParameter("partner")
