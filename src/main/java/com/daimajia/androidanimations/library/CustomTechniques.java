package com.daimajia.androidanimations.library;

import com.daimajia.androidanimations.library.fading_entrances.FixedFadeInAnimator;
import com.daimajia.androidanimations.library.fading_exits.FadeOutAnimator;
import com.daimajia.androidanimations.library.sliders.SlideInUpNoFadeInAnimator;
import com.daimajia.androidanimations.library.sliders.SlideOutDownNoFadeInAnimator;

/**
 * The app's own animations, offered the way Techniques offers the library's: each constant makes a
 * new animator of its class.
 */
public enum CustomTechniques {

    FIXED_FADE_IN(FixedFadeInAnimator.class),
    FADE_OUT(FadeOutAnimator.class),
    SLIDE_IN_UP(SlideInUpNoFadeInAnimator.class),
    SLIDE_OUT_DOWN(SlideOutDownNoFadeInAnimator.class);

    private final Class<? extends BaseViewAnimator> animatorClazz;

    CustomTechniques(Class<? extends BaseViewAnimator> clazz) {
        animatorClazz = clazz;
    }

    public BaseViewAnimator getAnimator() {
        try {
            return animatorClazz.newInstance();
        } catch (Exception e) {
            throw new Error("Can not init animatorClazz instance");
        }
    }
}
