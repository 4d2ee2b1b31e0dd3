/*
 * Declares what an overlay with empty, error and loading states exposes: thirteen view references
 * set once in the constructor, and thirteen nullable variable fields for texts, illustrations,
 * state flags and click handlers. The empty and error groups mirror each other, each with a
 * container, guideline, illustration, title, subtitle and action button, while loading is a single
 * container. These fields only hold values; the implementing subclass decides when they reach the
 * views.
 */
package com.draviria.android.shared.uiview.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class OverlayEmptyErrorLoadingBinding extends ViewDataBinding {
  @NonNull
  public final OrbitButton emptyActionButton;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final Guideline emptyGuideline;

  @NonNull
  public final ImageView emptyIllustrationImage;

  @NonNull
  public final TextView emptySubtitleText;

  @NonNull
  public final TextView emptyTitleText;

  @NonNull
  public final OrbitButton errorActionButton;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final Guideline errorGuideline;

  @NonNull
  public final ImageView errorIllustrationImage;

  @NonNull
  public final TextView errorSubtitleText;

  @NonNull
  public final TextView errorTitleText;

  @NonNull
  public final FrameLayout loadingContainer;

  /**
   * Protected so the subclass's setters can write them and its executeBindings can read them; any
   * of them may be null.
   */
  protected Drawable mErrorIllustration;

  protected Drawable mEmptyIllustration;

  protected String mErrorAction;

  /**
   * Handlers take no arguments; the subclass skips the call when one is null.
   */
  protected Function0<Unit> mErrorActionClick;

  /**
   * Boxed flags may be null, and the subclass unboxes null as false.
   */
  protected Boolean mIsEmpty;

  protected Boolean mIsLoading;

  protected String mEmptySubtitle;

  protected String mEmptyAction;

  protected Function0<Unit> mEmptyActionClick;

  protected String mEmptyTitle;

  protected String mErrorSubtitle;

  protected Boolean mIsError;

  protected String mErrorTitle;

  /**
   * Argument order matters: several parameters share a type, such as the four TextViews and two
   * ConstraintLayouts, so swapping two of them would still compile but bind the wrong view.
   */
  protected OverlayEmptyErrorLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrbitButton emptyActionButton, ConstraintLayout emptyContainer,
      Guideline emptyGuideline, ImageView emptyIllustrationImage, TextView emptySubtitleText,
      TextView emptyTitleText, OrbitButton errorActionButton, ConstraintLayout errorContainer,
      Guideline errorGuideline, ImageView errorIllustrationImage, TextView errorSubtitleText,
      TextView errorTitleText, FrameLayout loadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyActionButton = emptyActionButton;
    this.emptyContainer = emptyContainer;
    this.emptyGuideline = emptyGuideline;
    this.emptyIllustrationImage = emptyIllustrationImage;
    this.emptySubtitleText = emptySubtitleText;
    this.emptyTitleText = emptyTitleText;
    this.errorActionButton = errorActionButton;
    this.errorContainer = errorContainer;
    this.errorGuideline = errorGuideline;
    this.errorIllustrationImage = errorIllustrationImage;
    this.errorSubtitleText = errorSubtitleText;
    this.errorTitleText = errorTitleText;
    this.loadingContainer = loadingContainer;
  }
}
