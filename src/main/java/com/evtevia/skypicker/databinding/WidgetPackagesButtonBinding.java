/*
 * Declares the view handles of the packages-button layout and the static inflate helpers that
 * build it through ViewDataBinding. The concrete subclass finds the views and handles the dirty
 * flag.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class WidgetPackagesButtonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonInnerContainer;

  @NonNull
  public final FrameLayout buttonSelectedPointerView;

  @NonNull
  public final TextView fareTypeTextView;

  @NonNull
  public final TextView servicePackageTextView;

  /**
   * Stores views that the subclass has already located. _localFieldCount tells the base class how
   * many observable sources to track.
   */
  protected WidgetPackagesButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonInnerContainer, FrameLayout buttonSelectedPointerView,
      TextView fareTypeTextView, Guideline guidelineStart, TextView servicePackageTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonInnerContainer = buttonInnerContainer;
    this.buttonSelectedPointerView = buttonSelectedPointerView;
    this.fareTypeTextView = fareTypeTextView;
    this.servicePackageTextView = servicePackageTextView;
  }

  /**
   * Uses the default binding component from DataBindingUtil and delegates to the overload below.
   */
  @NonNull
  public static WidgetPackagesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.widget_packages_button and returns its binding, attaching the result to root
   * only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static WidgetPackagesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetPackagesButtonBinding>inflateInternal(inflater, R.layout.widget_packages_button, root, attachToRoot, component);
  }
}
