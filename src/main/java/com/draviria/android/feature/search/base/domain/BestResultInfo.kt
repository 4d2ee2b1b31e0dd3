/*
 * Serializable value pairing a sort type with a price and a duration; as a data class, it is
 * compared by value.
 */
package com.draviria.android.feature.search.base.domain

import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.shared.money.domain.Money
import java.io.Serializable
import org.joda.time.Duration

data class BestResultInfo(
    val type: SortType,
    val price: Money,
    val duration: Duration
) : Serializable
