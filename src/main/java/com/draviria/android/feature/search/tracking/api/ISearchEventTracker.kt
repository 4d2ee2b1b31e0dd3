package com.draviria.android.feature.search.tracking.api

import com.draviria.android.feature.tracking.event.model.common.Source

interface ISearchEventTracker {
    /**
     * Source is non-null here, although the event factory also accepts null.
     */
    fun trackSearchCloseTapped(source: Source)
}
