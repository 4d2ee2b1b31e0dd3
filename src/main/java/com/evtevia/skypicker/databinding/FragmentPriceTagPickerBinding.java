/*
 * Declares the typed holder for the price range picker screen. The constructor passes root setup
 * to ViewDataBinding and stores the close and save buttons, the range seek bar, its text view and
 * a layout named root. Two plain text views it receives are not kept. A subclass supplies the view
 * model that mViewModel holds.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel;
import com.evtevia.skypicker.widget.IntRangeSeekBarNormal;

public abstract class FragmentPriceTagPickerBinding extends ViewDataBinding {
  public final OrbitButton closeButton;

  public final IntRangeSeekBarNormal priceRangeSeekBar;

  public final TextView priceRangeTextView;

  /**
   * A layout field passed in separately from the _root view given to the base constructor.
   */
  public final ConstraintLayout root;

  public final OrbitButton saveButton;

  protected PriceTagPickerViewModel mViewModel;

  /**
   * The parameter order must match the order of the casts in the generated subclass, since each
   * argument is taken from a fixed slot of the bindings array.
   */
  protected FragmentPriceTagPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrbitButton closeButton,
      IntRangeSeekBarNormal priceRangeSeekBar,
      TextView priceRangeTextView,
      ConstraintLayout root,
      OrbitButton saveButton,
      TextView textView,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.priceRangeSeekBar = priceRangeSeekBar;
    this.priceRangeTextView = priceRangeTextView;
    this.root = root;
    this.saveButton = saveButton;
  }
}
