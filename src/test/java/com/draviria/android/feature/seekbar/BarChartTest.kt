package com.draviria.android.feature.seekbar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.seekbar.chart.IntBarChart
import com.evtevia.skypicker.widget.chart.IntBarChart as OldIntBarChart
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The seek bar's histogram: a bar chart whose values may come after it is laid out.
 */
@RunWith(RobolectricTestRunner::class)
class BarChartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun valuesSetAfterLayoutAreDrawnAfterTheNextLayout() {
        val chart = IntBarChart(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        chart.measure(exactly(30), exactly(20))
        chart.layout(0, 0, 30, 20)

        // Same bounds as before: only the values changed.
        chart.values = listOf(1, 1, 1)
        chart.measure(exactly(30), exactly(20))
        chart.layout(0, 0, 30, 20)
        val bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(bitmap))

        // Three full-height bars of 10 px: the third one covers x 20 to 30.
        assertNotEquals(Color.TRANSPARENT, bitmap.getPixel(25, 10))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun moreValuesThanPixelsAreSampledAcrossTheWholeWidth() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        // 20 values in 10 px: every second value gets a 1 px bar, and those values are all 1.
        val values = List(20) { (it + 1) % 2 }
        // The seek bar's chart and the old histogram's.
        for (chart in listOf(IntBarChart(activity).also { it.values = values }, OldIntBarChart(activity).also { it.values = values })) {
            chart.measure(exactly(10), exactly(20))
            chart.layout(0, 0, 10, 20)
            val bitmap = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888)
            chart.draw(Canvas(bitmap))

            // The eighth bar, from the value at index 14, covers x 7 to 8.
            assertNotEquals(Color.TRANSPARENT, bitmap.getPixel(7, 10))
        }
    }
}
