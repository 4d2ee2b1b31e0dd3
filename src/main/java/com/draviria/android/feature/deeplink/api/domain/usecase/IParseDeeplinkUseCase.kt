package com.draviria.android.feature.deeplink.api.domain.usecase

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import okhttp3.HttpUrl

interface IParseDeeplinkUseCase {

    operator fun invoke(url: HttpUrl, componentsSet: ComponentsSet): ActivityNavigable?

    /**
     * Which effect processors run: all, all but attribution, or attribution only (no parsing).
     */
    enum class ComponentsSet {
        DefaultOrder,
        DefaultNoAttribution,
        AttributionOnly,
    }
}
