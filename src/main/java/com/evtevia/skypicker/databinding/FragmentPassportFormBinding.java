/*
 * Base binding type for the passport form screen. It exposes the card, the root view and the
 * included passport form binding, and keeps a protected PassportFormViewModel slot for subclasses
 * to forward.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.viewmodel.PassportFormViewModel;

public abstract class FragmentPassportFormBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final View fragmentPassportForm;

  @NonNull
  public final LayoutPassportFormBinding passportForm;

  protected PassportFormViewModel mViewModel;

  /**
   * The guidelines are accepted but not stored. A layout that lacks a view passes null for it.
   */
  protected FragmentPassportFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView2, View fragmentPassportForm, Guideline guidelineEnd,
      Guideline guidelineStart, LayoutPassportFormBinding passportForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView2 = cardView2;
    this.fragmentPassportForm = fragmentPassportForm;
    this.passportForm = passportForm;
  }
}
