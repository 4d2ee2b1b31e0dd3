package com.draviria.android.search.travelform.viewmodel

import android.view.ViewGroup
import com.draviria.android.search.searchfragment.viewmodel.IBannerVisual
import com.draviria.android.webview.viewmodel.WebViewPage
import com.draviria.mobile.util.model.JsonObject

/**
 * Message with link banner visual
 */
data class LinkBannerVisual(
    val message: String,
    val url: WebViewPage,
    override val phoneHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    override val tabletHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : JsonObject(), IBannerVisual
