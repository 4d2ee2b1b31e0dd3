/*
 * Progress bar that fakes an indeterminate look by looping animations of progress and
 * secondaryProgress from 0 to 1000, while the base ProgressBar stays determinate. It starts
 * hidden. Making it visible restarts the loop. Hiding it while the animation runs lowers the
 * repeat count and hides only after the last child animation ends. Visibility changes and
 * indeterminate requests are synchronized on the view.
 */
package com.draviria.android.shared.ui.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.ProgressBar

class MaterialProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1) : ProgressBar(context, attrs, defStyleAttr) {

    private val animatorSet = createIndeterminateAnimator()

    init {
        setVisibilityForParent(View.GONE)
        max = MAX_PROGRESS
        // Puts the base in determinate mode so the animated progress values are drawn; the
        // override below never forwards to super, so this flag stays false.
        super.setIndeterminate(false)
        // Goes through the override; the bar is GONE here, so no animation starts yet.
        isIndeterminate = true
    }

    @Synchronized
    override fun setIndeterminate(indeterminate: Boolean) {
        // Because the base flag stays false, a request for false always returns, and a request for
        // true only restarts a visible bar that is not already animating.
        if (indeterminate == isIndeterminate || animatorSet.isStarted) {
            return
        }
        if (visibility == View.VISIBLE) reInitAnimation()
    }

    @Synchronized
    override fun setVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> {
                setVisibilityForParent(visibility)
                reInitAnimation()
            }
            View.INVISIBLE, View.GONE -> {
                // If nothing is running, the bar hides at once; otherwise it hides when the
                // current cycle runs out.
                if (animatorSet.isRunning) stopAnimationAfterRepeat(visibility) else setVisibilityForParent(visibility)
            }
        }
    }

    private fun stopAnimationAfterRepeat(visibility: Int) {
        // Replaces the infinite repeat so the set finishes by itself instead of looping.
        animatorSet.childAnimations.forEach { (it as ObjectAnimator).repeatCount = 1 }
        animatorSet.childAnimations.forEach {
            val temp = it
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Each child that ends while another is still running only drops its
                    // listeners; the child that ends last applies the visibility.
                    if (animatorSet.childAnimations.isNotEmpty()) {
                        for (childAnimation in animatorSet.childAnimations) {
                            if (childAnimation != animation && childAnimation.isRunning) {
                                temp.removeAllListeners()
                                return
                            }
                        }
                    }
                    setVisibilityForParent(visibility)
                    // Clears every listener on this child, including ones left by earlier hide
                    // requests, so none of them fire on a later cycle.
                    temp.removeAllListeners()
                }

            })
        }
    }

    private fun setVisibilityForParent(visibility: Int) {
        super.setVisibility(visibility)
    }

    private fun reInitAnimation() {
        // Restores the infinite repeat that stopAnimationAfterRepeat may have lowered before the
        // loop starts again.
        animatorSet.childAnimations.forEach { (it as ObjectAnimator).repeatCount = ValueAnimator.INFINITE }
        animatorSet.start()
    }

    @SuppressLint("Recycle")
    private fun createIndeterminateAnimator(): AnimatorSet {
        // Both run from 0 to 1000 over 1000 ms with different curves. At 500 ms progress is about
        // 818 (1 − 0.5^2.46) and secondaryProgress is 250 (0.5²), so the primary bar leads.
        val progressDrawAnim = getAnimator("progress", DecelerateInterpolator(1.23F))
        val backDrawAnim = getAnimator("secondaryProgress", AccelerateInterpolator())
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(progressDrawAnim, backDrawAnim)
        animatorSet.duration = ANIMATION_DURATION_IN_MILLIS
        animatorSet.setTarget(this)
        return animatorSet
    }

    @SuppressLint("Recycle")
    private fun getAnimator(propertyName: String, valueInterpolator: Interpolator): ObjectAnimator {
        // The property names resolve to setProgress and setSecondaryProgress on this view.
        val progressDawAnim: ObjectAnimator = ObjectAnimator.ofInt(this, propertyName, MIN_PROGRESS, MAX_PROGRESS)
        progressDawAnim.interpolator = valueInterpolator
        progressDawAnim.duration = ANIMATION_DURATION_IN_MILLIS
        progressDawAnim.repeatMode = ValueAnimator.RESTART
        progressDawAnim.repeatCount = ValueAnimator.INFINITE

        return progressDawAnim
    }

    companion object {
        /**
         * Matches the max set in init, so one animation cycle fills the bar completely.
         */
        private const val MAX_PROGRESS = 1000
        private const val MIN_PROGRESS = 0
        private const val ANIMATION_DURATION_IN_MILLIS = 1000L
    }
}
