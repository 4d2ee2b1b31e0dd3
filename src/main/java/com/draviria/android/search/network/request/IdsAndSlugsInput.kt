/*
 * Request input selecting items by an id list, a slug list, or both.
 */
package com.draviria.android.search.network.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
data class IdsAndSlugsInput(
    val ids: List<String>? = null,
    val slugs: List<String>? = null,
)
