package com.draviria.android.feature.search.recentsearches.impl.network.response

/**
 * The recent-search places' coordinates read the same lat/lng pair as the search results' places.
 */
typealias Gps = com.draviria.android.feature.search.results.impl.network.model.response.Gps
