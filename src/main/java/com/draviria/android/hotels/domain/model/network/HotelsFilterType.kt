/*
 * Each filter type carries a string key; SORT uses sort.
 */
package com.draviria.android.hotels.domain.model.network

enum class HotelsFilterType(val key: String) {
    SORT("sort")
}
