/*
 * Holds a required label together with an optional image URL and an optional value.
 */
package com.draviria.android.search.traveldetail.viewmodel

import com.draviria.mobile.util.model.JsonObject

data class DetailAsyncInfoVisual(val imageUrl: String?, val label: String, val value: String?) : JsonObject()
