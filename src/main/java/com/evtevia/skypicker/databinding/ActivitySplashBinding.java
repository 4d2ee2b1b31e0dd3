/*
 * Declares the splash screen views that other code can reach: the title, message and illustration,
 * two progress bars and several containers. It also holds the splash view model variable. It does
 * no binding itself. The Impl classes below pass in views they have already looked up. They also
 * set mViewModel and turn its LiveData changes into view updates in their own executeBindings.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.initialization.viewmodel.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout brandLogo;

  @NonNull
  public final ImageView illustrationImageView;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ProgressBar offlineProgressBar;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * Typed as plain View, so whatever view class the layout uses for this id fits the field.
   */
  @NonNull
  public final View textContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FrameLayout tutorialFragmentContainer;

  /**
   * Null until a subclass's setViewModel assigns it; the subclasses skip every LiveData read while
   * it is null.
   */
  @Bindable
  protected SplashViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class unchanged and tells it how many observable fields a
   * subclass will register. The constructor only stores references, so each view argument must
   * already be the instance found under _root.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout brandLogo, Guideline guidelineProgressBottom, Guideline guidelineProgressTop,
      ImageView illustrationImageView, ConstraintLayout loadingContainer,
      ProgressBar loadingProgressBar, FrameLayout mediaContainer, TextView messageTextView,
      ProgressBar offlineProgressBar, FrameLayout splashContainer, View textContainer,
      TextView titleTextView, FrameLayout tutorialFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLogo = brandLogo;
    this.illustrationImageView = illustrationImageView;
    this.loadingContainer = loadingContainer;
    this.loadingProgressBar = loadingProgressBar;
    this.messageTextView = messageTextView;
    this.offlineProgressBar = offlineProgressBar;
    this.splashContainer = splashContainer;
    this.textContainer = textContainer;
    this.titleTextView = titleTextView;
    this.tutorialFragmentContainer = tutorialFragmentContainer;
  }
}
