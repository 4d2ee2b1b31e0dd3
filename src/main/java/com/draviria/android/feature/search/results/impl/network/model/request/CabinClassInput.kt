/*
 * Cabin class part of a search request, with both the class and the mixed-classes flag nullable
 * and no default values.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.android.feature.search.results.api.network.ICabinClassInputFactory
import com.draviria.android.feature.search.results.impl.network.model.common.CabinClassType
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

/**
 * Keep stops R8 from removing or renaming the class, and implementing the api interface lets code
 * typed against ICabinClassInput receive it.
 */
@Keep
@IgnoreNulls
data class CabinClassInput(

    val cabinClass: CabinClassType?,
    val applyMixedClasses: Boolean?
) : ICabinClassInputFactory.ICabinClassInput
