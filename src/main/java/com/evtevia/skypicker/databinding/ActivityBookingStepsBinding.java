/*
 * Abstract binding for the booking steps layout. Of the nine views its constructor receives, it
 * keeps five as public fields: the skeleton loading widget, the navigation container, the sliding
 * overlay, the steps pager and the price details shadow view. The price widget, the overlay and
 * steps containers and the toolbar are not stored.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.viewmodel.steps.container.StepsViewModel;
import com.draviria.android.booking.widget.steps.SkeletonLoadingWidget;
import com.draviria.android.booking.widget.steps.StepsViewPager;
import com.draviria.android.booking.widget.steps.price.bottomnavigation.BottomNavigationPriceWidget;
import com.evtevia.skypicker.widget.SlidingOverlayLayout;

public abstract class ActivityBookingStepsBinding extends ViewDataBinding {

    public final SkeletonLoadingWidget loadingWidget;

    public final ConstraintLayout navigationContainer;

    public final SlidingOverlayLayout slidingOverlayLayout;

    public final StepsViewPager viewPager;

    public final View viewPriceDetailsShadowBackground;

    /**
     * Set by the subclass's setViewModel and read both in executeBindings and in click callbacks;
     * it may be null until assigned.
     */
    protected StepsViewModel mViewModel;

    protected ActivityBookingStepsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BottomNavigationPriceWidget bottomNavigationPriceWidget,
            SkeletonLoadingWidget loadingWidget, ConstraintLayout navigationContainer,
            ConstraintLayout overlayContainer, SlidingOverlayLayout slidingOverlayLayout,
            ConstraintLayout stepsContainer, Toolbar toolbar, StepsViewPager viewPager,
            View viewPriceDetailsShadowBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingWidget = loadingWidget;
        this.navigationContainer = navigationContainer;
        this.slidingOverlayLayout = slidingOverlayLayout;
        this.viewPager = viewPager;
        this.viewPriceDetailsShadowBackground = viewPriceDetailsShadowBackground;
    }
}
