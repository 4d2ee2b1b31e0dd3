/*
 * Ignores its nullable string argument; a no-op callback for the picker preview.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

internal fun previewStringCallbackA(it: String?) {}
