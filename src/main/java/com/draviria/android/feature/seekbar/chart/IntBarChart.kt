/*
 * Fixes the bar chart's value type to Int, giving a concrete view with the standard view
 * constructors.
 */
package com.draviria.android.feature.seekbar.chart

import android.content.Context
import android.util.AttributeSet

internal class IntBarChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BarChart<Int>(context, attrs, defStyleAttr)
