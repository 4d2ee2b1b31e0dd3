/*
 * Banner model holding a list index and a destination, based on PersistentData rather than
 * JsonObject.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.android.architecture.model.PersistentData

data class FlyToCampaignBanner(
    override val index: Int,
    val destination: String
) : PersistentData(), IBanner
