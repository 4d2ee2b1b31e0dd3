package com.draviria.android.orbit.widget.seat.internal

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import java.text.DecimalFormat

class PriceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var price: OrbitSeatPrice = OrbitSeatPrice.empty
        set(value) {
            field = value
            // Rendering happens here and again on every size change, so the current view width picks the format.
            renderPrice(value)
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        renderPrice(price)
    }

    // Falls back to ever shorter price formats until the text fits the view width.
    private fun renderPrice(orbitSeatPrice: OrbitSeatPrice) {
        // Width is 0 before layout, so any non-empty price fails every check and ends in the last
        // format.
        if (paint.measureText(orbitSeatPrice.formattedPrice) <= width) {
            text = orbitSeatPrice.formattedPrice
            return
        }

        // toInt truncates rather than rounds, e.g. 1234.9 becomes "1,234" with the default
        // locale's grouping.
        var priceFormatted = DecimalFormat("###,###").format(orbitSeatPrice.convertedPrice.toInt())
        if (paint.measureText(priceFormatted) <= width) {
            text = priceFormatted
            return
        }

        // Keeps one decimal by truncation, e.g. 12345.0 / 100 = 123.45 → 123 → 12.3 → "12.3k".
        priceFormatted = DecimalFormat("###,###.0k").format((orbitSeatPrice.convertedPrice / 100).toInt() / 10.0)
        if (paint.measureText(priceFormatted) <= width) {
            text = priceFormatted
            return
        }

        // Final fallback is set without measuring and may still be clipped, e.g. 12345.0 gives
        // "12k".
        text = DecimalFormat("###,###k").format((orbitSeatPrice.convertedPrice / 1000).toInt())
    }

    companion object
}
