/*
 * Empties the search properties store for every URL it processes, whatever the URL holds, so the
 * session id becomes empty and tier marketing null.
 */
package com.draviria.android.feature.search.tracking.impl

import com.draviria.android.feature.deeplink.api.domain.EffectProcessor
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import okhttp3.HttpUrl

class SearchCommonPropertiesEffectProcessor(
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore
) : EffectProcessor {

    override fun process(url: HttpUrl) {
        searchCommonPropertiesStore.clear()
    }
}
