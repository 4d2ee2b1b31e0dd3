/*
 * Memberless abstract JsonObject subtype, so only concrete subclasses of it can be instantiated.
 */
package com.draviria.android.search.travelform.network.request

import com.draviria.mobile.util.model.JsonObject

abstract class RetroGraphRequestArguments : JsonObject()
