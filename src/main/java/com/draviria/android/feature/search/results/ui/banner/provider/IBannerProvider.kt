/*
 * Contract for one banner type: which type it serves, whether the input allows it, and how to
 * build it at an index.
 */
package com.draviria.android.feature.search.results.ui.banner.provider

import com.draviria.android.feature.search.results.ui.banner.model.IBanner

internal interface IBannerProvider {

    val supportedBanner: BannersFactory.BannerType

    fun isAvailable(input: BannersFactory.BannerInput): Boolean

    fun create(index: Int, input: BannersFactory.BannerInput): IBanner
}
