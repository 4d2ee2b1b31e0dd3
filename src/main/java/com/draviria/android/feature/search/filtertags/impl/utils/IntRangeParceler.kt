package com.draviria.android.feature.search.filtertags.impl.utils

import android.os.Parcel
import kotlin.ranges.IntRange

object IntRangeParceler {

    /**
     * Reads start, then endInclusive, which matches write. For example, 2..5 is stored as 2, 5.
     */
    fun create(parcel: Parcel): IntRange =
            parcel.readInt()
                    .rangeTo(parcel.readInt())

    fun IntRange.write(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(endInclusive)
    }
}
