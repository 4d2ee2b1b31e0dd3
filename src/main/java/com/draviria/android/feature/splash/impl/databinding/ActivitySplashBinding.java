package com.draviria.android.feature.splash.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * The splash layout's views that SplashActivity reads: the brand logo, the onboarding's compose
 * view and the container of the required-update fragment.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout brandLogo;

  @NonNull
  public final ComposeView onboarding;

  @NonNull
  public final FrameLayout tutorialFragmentContainer;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout brandLogo, ComposeView onboarding, FrameLayout tutorialFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLogo = brandLogo;
    this.onboarding = onboarding;
    this.tutorialFragmentContainer = tutorialFragmentContainer;
  }
}
