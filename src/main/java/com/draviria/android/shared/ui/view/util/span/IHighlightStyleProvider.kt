package com.draviria.android.shared.ui.view.util.span

/**
 * The style a highlight builder gives the matched text.
 */
interface IHighlightStyleProvider {

    /**
     * Leaving pressed at its default gives a style with no pressed change.
     */
    fun color(base: Int, pressed: Int = base)

    fun underline(underline: Boolean = true)
}
