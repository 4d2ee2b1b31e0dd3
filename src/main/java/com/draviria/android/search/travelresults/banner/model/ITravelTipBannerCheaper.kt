/*
 * Marker travel tip variant that adds nothing beyond the inherited index.
 */
package com.draviria.android.search.travelresults.banner.model

interface ITravelTipBannerCheaper : ITravelTipBanner
