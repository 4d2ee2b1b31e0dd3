/*
 * Ignores its non-null string argument; a no-op callback for the picker preview.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

internal fun previewStringCallbackB(it: String) {}
