/*
 * Holds an integer icon, a label and a value, none of them nullable.
 */
package com.draviria.android.search.traveldetail.viewmodel

import com.draviria.mobile.util.model.JsonObject

data class DetailInfoVisual(val icon: Int, val label: String, val value: String) : JsonObject()
