/*
 * Copies the store's session id and both tier marketing values into the common properties of
 * search log events.
 */
package com.draviria.android.feature.search.tracking.api

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

fun ISearchCommonPropertiesStore.createCommonProperties() = SearchBaseLogEvent.CommonProperties(
    searchSessionID = searchSessionId,
    approximateTierMarketing = approximateTierMarketing,
    tierMarketing = tierMarketing
)
