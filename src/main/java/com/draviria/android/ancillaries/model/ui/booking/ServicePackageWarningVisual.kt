/*
 * Holds the warning text and its visibility; the defaults give a hidden, empty widget.
 */
package com.draviria.android.ancillaries.model.ui.booking

import com.draviria.mobile.util.model.JsonObject

data class ServicePackageWarningVisual(
    val warningText: String = "",
    val widgetVisible: Boolean = false
) : JsonObject()
