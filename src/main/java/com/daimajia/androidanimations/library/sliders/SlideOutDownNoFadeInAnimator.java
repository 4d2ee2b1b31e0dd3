/*
 * Slides a view down from its laid-out position until its top reaches the parent's bottom edge,
 * animating only translationY with no fade.
 */
package com.daimajia.androidanimations.library.sliders;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class SlideOutDownNoFadeInAnimator extends BaseViewAnimator {
  @Override
  public void prepare(View target) {
    // End offset is parent height minus the view's top, e.g. 800 - 300 = 500 px; the parent must
    // be a View for the cast.
    getAnimatorAgent().playTogether(
        ObjectAnimator.ofFloat(target, "translationY", 0, ((View) target.getParent()).getHeight() - target.getTop())
    );
  }
}
