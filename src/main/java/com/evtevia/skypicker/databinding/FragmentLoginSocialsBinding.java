/*
 * Abstract base for the social sign-in layout binding, exposing the title and the two sign-in
 * buttons to code that uses the binding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.login.ui.LoginSocialsViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class FragmentLoginSocialsBinding extends ViewDataBinding {

  public final OrbitButton facebookButton;

  public final OrbitButton googleButton;

  public final TextView socialAccountsTitleTextView;

  /**
   * Assigned by the subclass's setViewModel and read when views are bound and clicks are handled.
   */
  protected LoginSocialsViewModel mViewModel;

  protected FragmentLoginSocialsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, OrbitButton facebookButton, OrbitButton googleButton,
      TextView socialAccountsTitleTextView, Guideline startGuideline) {
    // The local field count tells the base class how many observed values the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.socialAccountsTitleTextView = socialAccountsTitleTextView;
  }
}
