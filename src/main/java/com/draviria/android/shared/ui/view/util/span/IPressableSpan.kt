package com.draviria.android.shared.ui.view.util.span

/**
 * Represents ClickableSpan that is able to tell that user pressed it.
 */
interface IPressableSpan {

    /**
     * Give priority to pressed color only in case if user pressed the text, otherwise give priority to the regular color.
     *
     * @param isPressed set true in case if user actually pressed the text, in case of some advanced handling of
     *                      touch events (like long click) user can add custom state setting based on this
     */
    fun setPressed(isPressed: Boolean)
}
