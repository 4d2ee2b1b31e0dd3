/*
 * Request input naming a cabin class and whether mixed classes may apply; @Keep protects it from
 * removal or renaming by code shrinking.
 */
package com.draviria.android.search.network.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
data class CabinClassInput(
    val cabinClass: CabinClassType,
    val applyMixedClasses: Boolean,
) {

    enum class CabinClassType {

        ECONOMY,
        PREMIUM_ECONOMY,
        BUSINESS,
        FIRST_CLASS,
    }
}
