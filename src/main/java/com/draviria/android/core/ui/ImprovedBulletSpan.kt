package com.draviria.android.core.ui

import android.text.style.BulletSpan
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * A bullet of [bulletRadius] pixels in [color], with [gapWidth] pixels between it and the text, in
 * the order the payment error texts pass them.
 */
class ImprovedBulletSpan(
    @Px bulletRadius: Int,
    @Px gapWidth: Int,
    @ColorInt color: Int
) : BulletSpan(gapWidth, color, bulletRadius)
