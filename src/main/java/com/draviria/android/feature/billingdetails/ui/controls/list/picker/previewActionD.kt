/*
 * Does nothing; a no-argument callback for the selected-item picker preview.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

internal fun previewActionD() {}
