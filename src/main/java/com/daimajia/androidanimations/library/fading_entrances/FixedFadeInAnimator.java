/*
 * Resets like the parent fade-in animator, then forces the view fully transparent (alpha 0).
 */
package com.daimajia.androidanimations.library.fading_entrances;

import android.view.View;

public class FixedFadeInAnimator extends FadeInAnimator {
    @Override
    public void reset(final View target) {
        super.reset(target);
        target.setAlpha(0.0f);
    }
}
