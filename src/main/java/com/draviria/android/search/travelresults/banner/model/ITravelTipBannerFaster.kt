/*
 * Marker travel tip variant that adds no members beyond the inherited index.
 */
package com.draviria.android.search.travelresults.banner.model

interface ITravelTipBannerFaster : ITravelTipBanner
