/*
 * Error row content for the results list: an image resource, texts and visibility flags, with
 * IResultVisual's default index and emptiness.
 */
package com.draviria.android.search.travelresults.viewmodel

data class ErrorVisual(
    val image: Int,
    val title: String,
    val description: String,
    val actionLabel: String,
    val isDescriptionVisible: Boolean,
    val isActionLabelVisible: Boolean
) : IResultVisual {

    override val index: Int get() = super.index
    override fun isEmpty() = super.isEmpty()

}
