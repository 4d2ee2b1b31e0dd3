/*
 * Holds the text and web page for each half of a two-part banner, plus the paragraph the user
 * picked. Only selectedParagraph can change after construction, and both heights default to wrap
 * content.
 */
package com.draviria.android.search.travelform.viewmodel

import android.view.ViewGroup
import com.draviria.android.search.searchfragment.viewmodel.IBannerVisual
import com.draviria.android.webview.viewmodel.WebViewPage
import com.draviria.mobile.util.model.JsonObject

data class DualBannerVisual(
        val firstMessage: String?,
        val secondMessage: String?,
        val firstUrl: WebViewPage?,
        val secondUrl: WebViewPage?,
        var selectedParagraph: SelectedParagraph? = null,
        override val phoneHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        override val tabletHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : JsonObject(), IBannerVisual {
    enum class SelectedParagraph {
        FIRST,
        SECOND,
        CLOSE
    }
}
