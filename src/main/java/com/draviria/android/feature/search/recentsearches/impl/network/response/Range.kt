package com.draviria.android.feature.search.recentsearches.impl.network.response

/**
 * The recent-search arguments' ranges read the same start/end pair as the search results' ranges.
 */
typealias Range = com.draviria.android.feature.search.results.impl.network.model.response.Range
