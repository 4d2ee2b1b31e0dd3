/*
 * Does nothing; another no-argument callback for the selected-item preview.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

internal fun previewActionE() {}
