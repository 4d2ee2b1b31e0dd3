/*
 * Records a sector lock or unlock swipe, with the sector index and commonProperties passed to
 * SearchBaseLogEvent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchSectorLockSwiped(
    val type: Type,
    val sectorIndex: Int,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties) {

    enum class Type {
        Lock,
        Unlock
    }
}
