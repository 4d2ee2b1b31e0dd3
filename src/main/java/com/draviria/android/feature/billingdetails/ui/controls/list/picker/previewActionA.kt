/*
 * Does nothing; serves as a no-argument callback in the picker preview.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

internal fun previewActionA() {}
