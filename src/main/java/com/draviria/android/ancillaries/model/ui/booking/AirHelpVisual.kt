/*
 * Holds the text, description visibility and learn-more callback for the AirHelp add/remove
 * button; by default the text is empty, the description hidden and the callback does nothing.
 */
package com.draviria.android.ancillaries.model.ui.booking

import com.draviria.mobile.util.model.JsonObject

data class AirHelpVisual(
    val addButtonText: String = "",

    val addButtonDescriptionText: String = "",

    val isDescriptionVisible: Boolean = false,

    val onLearnMore: (deployType: String, deployScreen: String) -> Unit = { _, _ -> }
) : JsonObject()
