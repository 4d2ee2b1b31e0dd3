/*
 * Bundles a dialog's title and message text with a no-argument dismiss callback.
 */
package com.draviria.android.feature.promocode.api

data class PromoCodeDialog(
    val title: CharSequence,
    val message: CharSequence,
    val dismissListener: () -> Unit
)
