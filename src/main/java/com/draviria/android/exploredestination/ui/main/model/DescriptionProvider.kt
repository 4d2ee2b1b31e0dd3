/*
 * Holds a name and a URL for a description source.
 */
package com.draviria.android.exploredestination.ui.main.model

data class DescriptionProvider(
    val name: String,
    val url: String
)
