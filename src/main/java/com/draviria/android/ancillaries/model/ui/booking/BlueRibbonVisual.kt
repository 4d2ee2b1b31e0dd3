/*
 * Text, description visibility and learn-more callback for the BlueRibbon add/remove button; by
 * default the text is empty and the callback does nothing.
 */
package com.draviria.android.ancillaries.model.ui.booking

data class BlueRibbonVisual(
        val addButtonText: String = "",
        val addButtonDescriptionText: String = "",
        val onLearnMore: (String, String) -> Unit = { _, _ -> },
        val isDescriptionVisible: Boolean = false
)
