/*
 * Slides a view up from below its parent's bottom edge back to its laid-out position, animating
 * only translationY so alpha never changes.
 */
package com.daimajia.androidanimations.library.sliders;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class SlideInUpNoFadeInAnimator extends BaseViewAnimator {

  @Override
  public void prepare(View target) {
    final ViewGroup parent = (ViewGroup) target.getParent();
    // Start offset is the distance from the view's top to the parent's bottom, e.g. parent 800 px
    // tall and top 300 gives 500; the cast requires the parent to be a ViewGroup.
    int yChange = (parent.getHeight() - target.getTop());
    AnimatorSet animatorSet = getAnimatorAgent();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(target, "translationY", yChange, 0.0f));
  }
}
