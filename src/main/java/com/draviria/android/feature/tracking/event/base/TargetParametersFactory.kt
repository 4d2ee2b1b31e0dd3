package com.draviria.android.feature.tracking.event.base

import com.draviria.android.feature.deeplink.api.domain.IBookingMainParserComponent
import com.draviria.android.feature.deeplink.api.domain.IMmbMainParserComponent
import com.draviria.android.feature.deeplink.api.domain.ISearchMainParserComponent
import com.draviria.android.feature.tracking.event.model.enums.Category
import com.draviria.android.feature.tracking.event.model.enums.Target
import com.draviria.android.feature.tracking.event.model.enums.TargetParameters
import okhttp3.HttpUrl

/**
 * Tells which part of the app a link leads to. The first component that recognizes the link wins:
 * manage my booking, then booking, then search. No link, or one nobody recognizes, gives empty
 * parameters.
 */
class TargetParametersFactory(
    private val mmbParserComponent: IMmbMainParserComponent,
    private val bookingParserComponent: IBookingMainParserComponent,
    private val searchParserComponent: ISearchMainParserComponent,
) {

    fun create(url: HttpUrl?): TargetParameters = when {
        url == null -> TargetParameters()
        mmbParserComponent.isLinkRecognized(url) -> url.toMmbTargetParameters()
        bookingParserComponent.isLinkRecognized(url) -> TargetParameters(target = Target.BOOKING)
        searchParserComponent.isLinkRecognized(url) -> TargetParameters(target = Target.SEARCH)
        else -> TargetParameters()
    }

    // A manage-my-booking link without a "deeplink" query parameter gets empty parameters; an
    // unknown value still targets MMB, without a screen or category.
    private fun HttpUrl.toMmbTargetParameters(): TargetParameters {
        val deeplinkParameter = queryParameter("deeplink") ?: return TargetParameters()
        val category = Category.entries.firstOrNull { it.value == deeplinkParameter }
        return TargetParameters(target = Target.MMB, mmbScreen = category?.mmbScreen, category = category)
    }
}
