/*
 * Holds the banner tracking attributes as one mutable, replaceable value.
 */
package com.draviria.android.feature.search.results.ui.viewmodel

internal class BannerSession {

    var bannerTrackingAttributes: BannerTrackingAttributes = BannerTrackingAttributes()
}
