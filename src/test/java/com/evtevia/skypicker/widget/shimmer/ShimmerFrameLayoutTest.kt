/*
 * Inflates the booking skeleton layout under Robolectric and checks its ShimmerFrameLayout. The
 * shimmer is on after measure and layout, can be stopped and started again, and draws no gradient
 * band once stopped. Each view test lays the skeleton out at exactly 400 by 200 before checking
 * it. The last test compares the alpha and colour Shimmer builders.
 */
package com.evtevia.skypicker.widget.shimmer

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.skypicker.main.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The booking steps' loading skeleton: its shimmer starts once laid out, stops and starts again on request. */
@RunWith(RobolectricTestRunner::class)
class ShimmerFrameLayoutTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun skeletonShimmersOnceLaidOutUntilStopped() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // With a null root the view has no parent. The cast holds only while the layout's root is
        // a ShimmerFrameLayout.
        val skeleton = LayoutInflater.from(context).inflate(R.layout.widget_booking_skeleton_loading, null) as ShimmerFrameLayout
        // An exact measure followed by layout is what gets the shimmer started.
        skeleton.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        skeleton.layout(0, 0, 400, 200)

        // Laid out, the shimmer starts by itself.
        assertTrue(skeleton.isShimmerStarted)
        // isShimmerStarted follows stopShimmer and startShimmer.
        skeleton.stopShimmer()
        assertFalse(skeleton.isShimmerStarted)
        skeleton.startShimmer()
        assertTrue(skeleton.isShimmerStarted)
    }

    @Test
    fun stoppedSkeletonPaintsNoShimmerOverItsContent() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val skeleton = LayoutInflater.from(context).inflate(R.layout.widget_booking_skeleton_loading, null) as ShimmerFrameLayout
        skeleton.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        skeleton.layout(0, 0, 400, 200)
        skeleton.stopShimmer()

        // The band (its gradient) must not be drawn once stopped, else the content stays dimmed.
        var bandPainted = false
        // This Canvas records whether any drawRect call uses a LinearGradient shader. All its
        // other draw calls go to the plain Canvas.
        skeleton.draw(object : Canvas() {
            override fun drawRect(r: Rect, paint: Paint) {
                if (paint.shader is LinearGradient) bandPainted = true
            }
        })
        assertFalse(bandPainted)
    }

    @Test
    fun alphaHighlightKeepsTheContentOnlyUnderTheBand() {
        // An alpha highlight's base colour is more transparent than its highlight colour, so the
        // content shows more under the band.
        val shimmer = Shimmer.AlphaHighlightBuilder().build()
        assertTrue(shimmer.isAlphaHighlight)
        assertTrue(android.graphics.Color.alpha(shimmer.baseColor) < android.graphics.Color.alpha(shimmer.highlightColor))
        // The colour builder's shimmer is not an alpha highlight.
        assertFalse(Shimmer.ColorHighlightBuilder().build().isAlphaHighlight)
    }
}
