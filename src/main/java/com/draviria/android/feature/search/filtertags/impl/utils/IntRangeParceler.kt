/*
 * Stores an IntRange as two ints, start then endInclusive, and create reads them back in that
 * order, so an empty range such as 5..3 round-trips unchanged.
 */
package com.draviria.android.feature.search.filtertags.impl.utils

import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlin.ranges.IntRange

object IntRangeParceler : Parceler<IntRange> {

    override fun create(parcel: Parcel): IntRange =
            parcel.readInt()
                    .rangeTo(parcel.readInt())

    override fun IntRange.write(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(endInclusive)
    }
}
