/*
 * Stores an IntRange as a pair of its inclusive bounds, so 2..5 becomes (2, 5) and reads back as
 * 2..5.
 */
package com.evtevia.skypicker.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import kotlin.Pair
import kotlin.ranges.IntRange

class IntRangeAdapter {

    @ToJson
    fun toJson(intRange: IntRange) = Pair(intRange.start, intRange.endInclusive)

    @FromJson
    fun fromJson(intPair: Pair<Int, Int>) = intPair.first..intPair.second
}
