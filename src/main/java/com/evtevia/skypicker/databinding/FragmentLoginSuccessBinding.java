/*
 * Abstract base for the login success layout binding, exposing the close button and the root
 * layout and holding the view model that a subclass binds.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.login.ui.LoginSuccessViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class FragmentLoginSuccessBinding extends ViewDataBinding {

  public final OrbitButton closeButton;

  public final ConstraintLayout loginSuccessViewPart;

  /**
   * Assigned in the subclass's setViewModel and read by its click handler when the close button is
   * tapped.
   */
  protected LoginSuccessViewModel mViewModel;

  protected FragmentLoginSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrbitButton closeButton, ImageView heroImageView, Guideline leftGuideline,
      ConstraintLayout loginSuccessViewPart, Guideline rightGuideline, TextView subtitleTextView,
      TextView titleTextView) {
    // The local field count tells the base class how many observed values the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.loginSuccessViewPart = loginSuccessViewPart;
  }
}
