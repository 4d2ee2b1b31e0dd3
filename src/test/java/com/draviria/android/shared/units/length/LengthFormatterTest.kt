/*
 * Checks LengthFormatter against a units preference held in a MutableStateFlow, which the test
 * switches between metric and imperial. format gives a rounded number for a distance or a
 * dimension, and formatWithUnits adds the unit label. An override system replaces the preference
 * for both the number and the label.
 */
package com.draviria.android.shared.units.length

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.shared.units.MeasurementSystem
import com.draviria.android.shared.units.R
import com.draviria.android.shared.units.preference.IUnitsPreferenceRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LengthFormatterTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The formatter is built once with this flow. Changing the flow's value later therefore shows
     * whether the preference is read on each call.
     */
    private val metric = MutableStateFlow(true)
    private val formatter = LengthFormatter(context, object : IUnitsPreferenceRepository {
        override fun isUsingMetricSystem(): StateFlow<Boolean> = metric
        override fun setUsingMetricSystem(isMetric: Boolean) { metric.value = isMetric }
    })

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `distances and dimensions round half up in the preferred system, read on each call`() {
        // 250 000 cm is 2.5 km. With no decimal places it rounds half up to 3, and with one
        // decimal place it stays 2.5. A 45 cm dimension is shown as 45, so metric dimensions are
        // in centimetres.
        assertEquals("3", formatter.format(Length.centimeters(250_000), LengthFormatter.Unit.Distance))
        assertEquals("2.5", formatter.format(Length.centimeters(250_000), LengthFormatter.Unit.Distance, decimalPlaces = 1))
        assertEquals("45", formatter.format(Length.centimeters(45), LengthFormatter.Unit.Dimension))

        metric.value = false
        // 160 934 cm is about one mile, and 254 cm is 100 inches at 2.54 cm each.
        assertEquals("1", formatter.format(Length.centimeters(160_934), LengthFormatter.Unit.Distance))
        assertEquals("100", formatter.format(Length.centimeters(254), LengthFormatter.Unit.Dimension))
    }

    @Test
    fun `an override system decides the number and the unit alike`() {
        assertEquals(
            "100 " + context.getString(R.string.android_inch_unit),
            formatter.formatWithUnits(Length.centimeters(254), LengthFormatter.Unit.Dimension, overrideSystem = MeasurementSystem.Imperial),
        )
        metric.value = false
        assertEquals(
            "2 " + context.getString(R.string.android_kilometer_unit),
            formatter.formatWithUnits(Length.kilometers(2), LengthFormatter.Unit.Distance, overrideSystem = MeasurementSystem.Metric),
        )
    }
}
