/*
 * Supplies a fixed persistent list of two sample price alerts, dummyPriceAlert1 then
 * dummyPriceAlert2, through a companion factory.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.list

import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlert
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

class PriceAlertParamProvider {
    companion object {
        fun createDummyList(): PersistentList<PriceAlert> =
            persistentListOf(dummyPriceAlert1, dummyPriceAlert2)
    }
}
