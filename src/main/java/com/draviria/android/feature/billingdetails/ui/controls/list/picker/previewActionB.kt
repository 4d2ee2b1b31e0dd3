/*
 * Does nothing; another no-argument callback handed to the picker preview.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

internal fun previewActionB() {}
