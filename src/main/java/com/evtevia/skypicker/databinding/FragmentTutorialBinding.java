/*
 * Abstract binding base for the tutorial layout. It exposes the pager and the circle indicator as
 * public fields and holds no observable data.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
    @NonNull
    public final CircleIndicator tutorialCircleIndicator;
    @NonNull
    public final ViewPager tutorialViewPager;

    /**
     * localFieldCount is passed on to ViewDataBinding unchanged; the subclass passes 0.
     */
    protected FragmentTutorialBinding(Object bindingComponent, View root, int localFieldCount,
                                      CircleIndicator tutorialCircleIndicator, ViewPager tutorialViewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tutorialCircleIndicator = tutorialCircleIndicator;
        this.tutorialViewPager = tutorialViewPager;
    }
}
