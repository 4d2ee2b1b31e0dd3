/*
 * Binds BarChart to Int values so that layouts can inflate a concrete class.
 */
package com.evtevia.skypicker.widget.chart

import android.content.Context
import android.util.AttributeSet

class IntBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BarChart<Int>(context, attrs, defStyleAttr)
