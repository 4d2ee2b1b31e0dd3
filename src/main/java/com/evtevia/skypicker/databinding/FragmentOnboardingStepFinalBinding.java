/*
 * Abstract binding for the final onboarding step: exposes the root constraint layout and primary
 * button as final fields and holds the view model that the subclass reads when the button is
 * clicked. The constructor passes component, root and observed-field count to ViewDataBinding and
 * stores those two views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.onboarding.viewmodel.OnboardingStepFinalViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class FragmentOnboardingStepFinalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout onboardingStepFinalRoot;

  @NonNull
  public final OrbitButton primaryButton;

  /**
   * Set by the subclass's setViewModel; may be null, in which case clicks do nothing.
   */
  @Bindable
  protected OnboardingStepFinalViewModel mViewModel;

  protected FragmentOnboardingStepFinalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomGuideline, Guideline endGuideline, ImageView imageView,
      ConstraintLayout onboardingStepFinalRoot, OrbitButton primaryButton,
      Guideline startGuideline, TextView subtitleTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingStepFinalRoot = onboardingStepFinalRoot;
    this.primaryButton = primaryButton;
  }
}
