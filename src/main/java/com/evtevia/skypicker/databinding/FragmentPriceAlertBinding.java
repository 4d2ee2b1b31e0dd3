/*
 * Declares the typed holder for the price-alert screen. The constructor passes root setup to
 * ViewDataBinding and keeps only the go-back and save buttons of the six views it receives;
 * subclasses add the view model used by their click handling.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.viewmodel.PriceAlertPickerViewModel;
import com.evtevia.skypicker.widget.LoadingButton;

public abstract class FragmentPriceAlertBinding extends ViewDataBinding {
  public final OrbitButton watchdogGoBackButton;

  public final LoadingButton watchdogSaveButton;

  /**
   * Set by the subclass's setViewModel and read when a button is clicked, not while binding.
   */
  protected PriceAlertPickerViewModel mViewModel;

  protected FragmentPriceAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView explanation,
      Guideline guideline,
      ImageView valueImageView,
      TextView watchdogCreationTitleTextView,
      OrbitButton watchdogGoBackButton,
      LoadingButton watchdogSaveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.watchdogGoBackButton = watchdogGoBackButton;
    this.watchdogSaveButton = watchdogSaveButton;
  }
}
