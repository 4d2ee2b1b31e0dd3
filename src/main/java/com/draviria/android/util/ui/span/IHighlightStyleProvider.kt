/*
 * Styling calls a span builder offers; pressColor defaults to color, and underline defaults to on.
 */
package com.draviria.android.util.ui.span

import android.graphics.Typeface

interface IHighlightStyleProvider {

    fun color(color: Int, pressColor: Int = color)

    fun underline(enabled: Boolean = true)

    fun typeFace(typeFace: Typeface)

}
