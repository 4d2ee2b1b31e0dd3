/*
 * Contract for banner visuals exposing separate heights for phone and tablet layouts.
 */
package com.draviria.android.search.searchfragment.viewmodel

interface IBannerVisual {
    val phoneHeight: Int
    val tabletHeight: Int
}
