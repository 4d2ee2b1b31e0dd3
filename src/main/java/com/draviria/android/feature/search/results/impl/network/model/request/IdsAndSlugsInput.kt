/*
 * Selects items by a list of ids, a list of slugs, or both; either list may be null and defaults
 * to null, and it implements IIdsAndSlugsInput.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.android.feature.search.results.api.network.ICommonInputFactory
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
data class IdsAndSlugsInput(
    val ids: List<String>? = null,
    val slugs: List<String>? = null
) : ICommonInputFactory.IIdsAndSlugsInput
