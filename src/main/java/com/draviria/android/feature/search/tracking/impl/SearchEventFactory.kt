package com.draviria.android.feature.search.tracking.impl

import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.createCommonProperties
import com.draviria.android.feature.tracking.event.model.SearchCloseTapped
import com.draviria.android.feature.tracking.event.model.common.Source

class SearchEventFactory(
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore
) {

    /**
     * Common properties are read from the store when the event is built, not when it is sent.
     */
    fun createSearchCloseTapped(source: Source?): SearchCloseTapped = SearchCloseTapped(
        screen = source.getSourceString(),
        commonProperties = searchCommonPropertiesStore.createCommonProperties()
    )

    /**
     * A null source becomes an empty string, so sourceString is never null.
     */
    private fun Source?.getSourceString(): String {
        return this?.value ?: ""
    }
}
