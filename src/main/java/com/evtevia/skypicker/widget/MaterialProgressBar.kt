/*
 * Progress bar that imitates an indeterminate look by animating its own progress and
 * secondaryProgress from 0 to MAX_PROGRESS in a looping AnimatorSet, instead of using the platform
 * indeterminate mode. Making the view visible restarts the loop. Hiding it while the loop runs
 * lets each child animation end first, and the new visibility is applied only after the last child
 * stops. Visibility reaches ProgressBar only through setVisibilityForParent, because the
 * overridden setVisibility may defer it.
 */
package com.evtevia.skypicker.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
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
    defStyleAttr: Int = -1
) : ProgressBar(context, attrs, defStyleAttr) {

    private val animatorSet: AnimatorSet = createIndeterminateAnimator()

    /**
     * The animatorSet initializer runs before this block. The view starts gone, with max 1000 and
     * the platform indeterminate mode off. The isIndeterminate assignment reaches the override,
     * which starts nothing while the view is gone.
     */
    init {
        setVisibilityForParent(View.GONE)
        max = MAX_PROGRESS
        super.setIndeterminate(false)

        isIndeterminate = true
    }

    /**
     * The indeterminate argument is not read: the call starts the loop only if it has not started
     * yet and the view is visible.
     */
    @Synchronized
    override fun setIndeterminate(indeterminate: Boolean) {
        // animatorSet is not yet assigned while the superclass constructor runs
        if (animatorSet != null && !animatorSet.isStarted) {
            if (visibility == View.VISIBLE) {
                reInitAnimation()
            }
            return
        }
    }

    @Synchronized
    override fun setVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> {
                setVisibilityForParent(visibility)
                reInitAnimation()
            }
            View.INVISIBLE, View.GONE -> {
                // A running loop is wound down through stopAnimationAfterRepeat, so the visibility
                // is applied later from an end listener rather than here.
                if (animatorSet.isRunning) {
                    stopAnimationAfterRepeat(visibility)
                } else {
                    setVisibilityForParent(visibility)
                }
            }
        }
    }

    private fun stopAnimationAfterRepeat(visibility: Int) {
        for (a in animatorSet.childAnimations) {
            (a as ObjectAnimator).repeatCount = 1
        }
        for (a in animatorSet.childAnimations) {
            a.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Hide only once every other child animation has finished
                    if (animatorSet.childAnimations.all { m -> m === animation || !m.isRunning }) {
                        setVisibilityForParent(visibility)
                    }
                    a.removeAllListeners()
                }
            })
        }
    }

    internal fun setVisibilityForParent(visibility: Int) {
        super.setVisibility(visibility)
    }

    private fun reInitAnimation() {
        // Restores the infinite repeats that stopAnimationAfterRepeat may have lowered to 1, then
        // restarts the set.
        for (a in animatorSet.childAnimations) {
            (a as ObjectAnimator).repeatCount = ValueAnimator.INFINITE
        }
        animatorSet.start()
    }

    /**
     * Create and get the indeterminate mode progress animator.
     */
    private fun createIndeterminateAnimator(): AnimatorSet {
        // Decelerating progress moves ahead early while accelerating secondaryProgress lags
        // behind, and both reach 1000 at the end of each cycle.
        val progressAnimator = getAnimator("progress", DecelerateInterpolator(1.23f))
        val secondaryProgressAnimator = getAnimator("secondaryProgress", AccelerateInterpolator())
        val set = AnimatorSet()

        set.playTogether(progressAnimator, secondaryProgressAnimator)
        set.duration = INDETERMINATE_TOTAL_DURATION.toLong()
        set.setTarget(this)

        return set
    }

    private fun getAnimator(propertyName: String, valueInterpolator: Interpolator): ObjectAnimator {
        // ObjectAnimator drives setProgress or setSecondaryProgress on this view by property name.
        return (ObjectAnimator.ofInt(this, propertyName, 0, MAX_PROGRESS).apply {
            interpolator = valueInterpolator
            duration = INDETERMINATE_SINGLE_DURATION.toLong()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        })
    }

    companion object {
        private const val MAX_PROGRESS = 1000
        /**
         * 1000 * 1.0 gives 1000 ms per sweep, one progress unit per millisecond; the set uses the
         * same total duration.
         */
        private const val INDETERMINATE_SINGLE_DURATION = (MAX_PROGRESS * 1.0).toInt()
        private const val INDETERMINATE_TOTAL_DURATION = INDETERMINATE_SINGLE_DURATION
    }
}
