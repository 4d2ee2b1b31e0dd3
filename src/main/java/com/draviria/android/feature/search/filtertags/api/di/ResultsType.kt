/*
 * Enumerates three kinds of search result listing.
 */
package com.draviria.android.feature.search.filtertags.api.di

enum class ResultsType {
    Classic, Nomad, TravelTip
}
