/*
 * Records passenger counts, bag counts and chosen classes.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

/**
 * The counts are plain Ints with no range check here, and classes may hold any number of entries.
 */
class SearchCarriageSelected(
    val adults: Int,
    val children: Int,
    val infants: Int,
    val cabinBags: Int,
    val checkedBags: Int,
    val classes: List<String>,
    val mixedClassesEnabled: Boolean,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
