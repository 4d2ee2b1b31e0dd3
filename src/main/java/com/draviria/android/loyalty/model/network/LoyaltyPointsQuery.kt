/*
 * Base for points query models: a JsonObject with an optional loyalty section.
 */
package com.draviria.android.loyalty.model.network

import com.draviria.mobile.util.model.JsonObject

abstract class LoyaltyPointsQuery: JsonObject() {
  abstract val loyalty: LoyaltyPointsQueryComposition?
}
