/*
 * Base binding type for the search screen layout, holding a SearchViewModel variable and exposing
 * the banner container, coordinator and app bar layouts, two gradient views, the form view pager
 * and the tab layout with its container.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSearchBinding extends ViewDataBinding {


  // variables
  protected com.draviria.android.search.searchfragment.viewmodel.SearchViewModel mViewModel;

  public final android.widget.FrameLayout bannerContainer;
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  public final android.view.View leftGradient;
  public final android.view.View rightGradient;
  public final com.google.android.material.appbar.AppBarLayout searchAppBarLayout;
  public final androidx.viewpager.widget.ViewPager searchFormViewPager;
  public final com.evtevia.skypicker.widget.CustomViewTabLayout tabLayout;
  public final android.widget.FrameLayout tabLayoutContainer;


  /**
   * Takes nine views in a fixed order that the subclass must match; searchToolbar is accepted but
   * not kept as a field.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout bannerContainer
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.view.View leftGradient
        , android.view.View rightGradient
        , com.google.android.material.appbar.AppBarLayout searchAppBarLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout searchToolbar
        , androidx.viewpager.widget.ViewPager searchFormViewPager
        , com.evtevia.skypicker.widget.CustomViewTabLayout tabLayout
        , android.widget.FrameLayout tabLayoutContainer
        ) {
    // Sets up the base binding before the view fields are assigned; _localFieldCount sizes its
    // observer slots.
    super(_bindingComponent, _root, _localFieldCount);
            this.bannerContainer = bannerContainer;
            this.coordinatorLayout = coordinatorLayout;
            this.leftGradient = leftGradient;
            this.rightGradient = rightGradient;
            this.searchAppBarLayout = searchAppBarLayout;
            this.searchFormViewPager = searchFormViewPager;
            this.tabLayout = tabLayout;
            this.tabLayoutContainer = tabLayoutContainer;
  }
}
