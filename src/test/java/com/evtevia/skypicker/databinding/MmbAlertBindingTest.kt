package com.evtevia.skypicker.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The booking detail's alert card as the app inflates it (its layout reached through the app's binding mapper): the
 * detail part, its description and its button follow the alert's flags, and the button reports its click.
 */
@RunWith(AndroidJUnit4::class)
class MmbAlertBindingTest {

    @Test
    fun detailDescriptionAndButtonFollowTheAlertsFlags() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val binding = WidgetMmbAlertBinding.inflate(LayoutInflater.from(context), FrameLayout(context), true)
        var clicks = 0
        binding.setOnButtonClick { clicks++ }

        binding.setIsAlertDetailVisible(true)
        binding.setIsAlertDetailDescriptionVisible(false)
        binding.setIsAlertDetailButtonVisible(true)
        binding.executePendingBindings()
        val detail = binding.alertDescription.parent as View
        assertEquals(View.VISIBLE, detail.visibility)
        assertEquals(View.GONE, binding.alertDescription.visibility)
        assertEquals(View.VISIBLE, binding.alertButton.visibility)
        binding.alertButton.performClick()
        assertEquals(1, clicks)

        binding.setIsAlertDetailVisible(false)
        binding.executePendingBindings()
        assertEquals(View.GONE, detail.visibility)
        assertTrue(binding.alertHeader.visibility == View.VISIBLE)
    }
}
