/*
 * Ignores its nullable string argument; a no-op callback for the selected-item preview.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

internal fun previewStringCallbackC(it: String?) {}
