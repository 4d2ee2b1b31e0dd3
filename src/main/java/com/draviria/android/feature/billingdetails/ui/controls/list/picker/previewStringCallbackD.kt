/*
 * Ignores its non-null string argument; a no-op callback for the selected-item preview.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

internal fun previewStringCallbackD(it: String) {}
