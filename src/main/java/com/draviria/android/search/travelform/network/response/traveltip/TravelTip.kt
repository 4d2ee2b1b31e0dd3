package com.draviria.android.search.travelform.network.response.traveltip

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

/**
 * A single tip from travel tips.
 * @property type the type of this travel tip
 * @property changedParameters the search parameters changed by this tip
 * @property diff the difference between the main itinerary and this tip
 */
@JsonClass(generateAdapter = true)
class TravelTip(
    val type: TravelTipType,
    val changedParameters: TravelTipChangedParameters?,
    val diff: TravelTipDiff?
) : JsonObject() {
    /**
     * [Comparator] object that compares travel tips by their related rank.
     */
    object RankComparator : Comparator<TravelTip> {
        /**
         * A lower rank sorts first, so CHEAPER_ORIGIN (1) precedes SOME_DATE (6). Ranks are small,
         * so the subtraction cannot overflow.
         */
        override fun compare(o1: TravelTip, o2: TravelTip): Int = o1.type.rank - o2.type.rank
    }
}
