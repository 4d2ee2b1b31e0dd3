/*
 * Sets a text appearance on EmptyLoadingLayout through buttonStyleId. It checks that the id reads
 * back, and that the action button gets the same text size as a plain TextView given that
 * appearance.
 */
package com.draviria.android.widget

import android.content.Context
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.orbit.widget.OrbitButton
import com.evtevia.skypicker.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The empty overlay of the old lists (bookings, travellers, cards, messages). */
@RunWith(RobolectricTestRunner::class)
class EmptyLoadingLayoutTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun buttonStyleIdIsKeptAndStylesTheButton() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val layout = EmptyLoadingLayout(context)
        layout.buttonStyleId = android.R.style.TextAppearance_Large

        // A reference TextView styled the same way gives the expected size without hard-coding the
        // appearance's dimension.
        val styled = TextView(context).also { TextViewCompat.setTextAppearance(it, android.R.style.TextAppearance_Large) }
        assertEquals(android.R.style.TextAppearance_Large, layout.buttonStyleId)
        assertEquals(styled.textSize, layout.findViewById<OrbitButton>(R.id.action_button).textSize, 0f)
    }
}
