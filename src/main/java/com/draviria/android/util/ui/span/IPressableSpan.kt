/*
 * Lets a span be told whether it is currently pressed, so it can change its look.
 */
package com.draviria.android.util.ui.span

interface IPressableSpan {

    fun setPressed(pressed: Boolean)

}
