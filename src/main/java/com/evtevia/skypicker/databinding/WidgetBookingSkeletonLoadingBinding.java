/*
 * Declares typed handles for a skeleton loading placeholder: a shimmer container, two containers,
 * two dividers and ten placeholder text bars. The constructor fixes every handle once, and callers
 * then read the fields after inflation.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.widget.shimmer.ShimmerFrameLayout;

/**
 * Abstract so a concrete subclass can locate the views and hand them over through the protected
 * constructor; it holds only view references and no view model field.
 */
public abstract class WidgetBookingSkeletonLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View loadingBottomDivider;

  @NonNull
  public final ConstraintLayout loadingContainer1;

  @NonNull
  public final LinearLayout loadingContainer2;

  @NonNull
  public final View loadingImageDivider;

  @NonNull
  public final View loadingText1;

  @NonNull
  public final View loadingText10;

  @NonNull
  public final View loadingText2;

  @NonNull
  public final View loadingText3;

  @NonNull
  public final View loadingText4;

  @NonNull
  public final View loadingText5;

  @NonNull
  public final View loadingText6;

  @NonNull
  public final View loadingText7;

  @NonNull
  public final View loadingText8;

  @NonNull
  public final View loadingText9;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Views arrive in a fixed positional order that the subclass must match exactly.
   * loadingContainer3 and loadingImage are accepted but not kept in fields, so those views are
   * reachable only by searching the root. The local field count goes straight to the base class,
   * which sizes its observable tracking from it.
   */
  protected WidgetBookingSkeletonLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loadingBottomDivider, ConstraintLayout loadingContainer1,
      LinearLayout loadingContainer2, LinearLayout loadingContainer3, ImageView loadingImage,
      View loadingImageDivider, View loadingText1, View loadingText10, View loadingText2,
      View loadingText3, View loadingText4, View loadingText5, View loadingText6, View loadingText7,
      View loadingText8, View loadingText9, ShimmerFrameLayout shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBottomDivider = loadingBottomDivider;
    this.loadingContainer1 = loadingContainer1;
    this.loadingContainer2 = loadingContainer2;
    this.loadingImageDivider = loadingImageDivider;
    this.loadingText1 = loadingText1;
    this.loadingText10 = loadingText10;
    this.loadingText2 = loadingText2;
    this.loadingText3 = loadingText3;
    this.loadingText4 = loadingText4;
    this.loadingText5 = loadingText5;
    this.loadingText6 = loadingText6;
    this.loadingText7 = loadingText7;
    this.loadingText8 = loadingText8;
    this.loadingText9 = loadingText9;
    this.shimmerContainer = shimmerContainer;
  }
}
