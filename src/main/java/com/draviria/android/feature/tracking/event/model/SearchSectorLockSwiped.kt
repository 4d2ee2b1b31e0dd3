/*
 * Log event for a swiped sector lock, recording whether it was locked or unlocked and at which
 * sector index.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchSectorLockSwiped(
    val type: Type,
    val sectorIndex: Int,
    commonProperties: CommonProperties,
): SearchBaseLogEvent(commonProperties) {

    enum class Type {
        Lock,
        Unlock
    }
}
