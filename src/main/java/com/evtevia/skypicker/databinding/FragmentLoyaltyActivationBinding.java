/*
 * Abstract base for the loyalty activation layout binding. It exposes three numbered bullet rows,
 * each with an icon, a title and a text view. It also exposes the line12 and line23 views, the
 * main button and the rewards text view. It holds the view model that a subclass binds.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.loyalty.viewmodel.activation.LoyaltyActivationViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class FragmentLoyaltyActivationBinding extends ViewDataBinding {

  public final ImageView bulletIcon1;

  public final ImageView bulletIcon2;

  public final ImageView bulletIcon3;

  public final TextView bulletText1;

  public final TextView bulletText2;

  public final TextView bulletText3;

  public final TextView bulletTitle1;

  public final TextView bulletTitle2;

  public final TextView bulletTitle3;

  public final OrbitButton button;

  public final View line12;

  public final View line23;

  public final TextView rewardsButton;

  /**
   * Protected so a subclass can store and read the view model it binds.
   */
  protected LoyaltyActivationViewModel mViewModel;

  /**
   * Also receives guidelines, a progress bar and a toolbar, but stores only the views declared as
   * fields above, so those others are not reachable through this type.
   */
  protected FragmentLoyaltyActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomGuideline, ImageView bulletIcon1, ImageView bulletIcon2,
      ImageView bulletIcon3, TextView bulletText1, TextView bulletText2, TextView bulletText3,
      TextView bulletTitle1, TextView bulletTitle2, TextView bulletTitle3,
      OrbitButton button, Guideline contentGuideline, View line12,
      View line23, ProgressBar progressBar, TextView rewardsButton,
      Guideline rightGuideline, Toolbar toolbar, Guideline topGuideline) {
    // Passes the observed field count up to the base class, which sizes its observer registrations
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletIcon1 = bulletIcon1;
    this.bulletIcon2 = bulletIcon2;
    this.bulletIcon3 = bulletIcon3;
    this.bulletText1 = bulletText1;
    this.bulletText2 = bulletText2;
    this.bulletText3 = bulletText3;
    this.bulletTitle1 = bulletTitle1;
    this.bulletTitle2 = bulletTitle2;
    this.bulletTitle3 = bulletTitle3;
    this.button = button;
    this.line12 = line12;
    this.line23 = line23;
    this.rewardsButton = rewardsButton;
  }
}
