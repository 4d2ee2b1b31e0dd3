/*
 * Holds the tab navigation screen's bottom navigation bar, sliding overlay layout and a text view,
 * plus the tab navigation view model variable, for subclasses that bind them. The constructor only
 * stores the view references it is given; all binding logic lives in subclasses.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel;
import com.evtevia.skypicker.widget.SlidingOverlayLayout;

public abstract class ActivityTabNavigationBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final SlidingOverlayLayout slidingOverlayLayout;

  @NonNull
  public final TextView timeMachineView;

  /**
   * Null until a subclass assigns it.
   */
  @Bindable
  protected TabNavigationViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class unchanged; each view argument must already belong to
   * _root.
   */
  protected ActivityTabNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout fragmentContainer,
      ConstraintLayout contentContainer, SlidingOverlayLayout slidingOverlayLayout,
      TextView timeMachineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.slidingOverlayLayout = slidingOverlayLayout;
    this.timeMachineView = timeMachineView;
  }
}
