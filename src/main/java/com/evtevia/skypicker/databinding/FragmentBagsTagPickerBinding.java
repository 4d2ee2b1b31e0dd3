/*
 * Holds typed references to the bag counter picker's views and its BagsTagPickerViewModel for the
 * concrete binding subclass. The constructor receives fourteen views but keeps eight as fields:
 * the two count views, the four minus and plus views, and the close and save buttons. The title,
 * the icon and label views and the guideline are accepted but not stored, so callers cannot reach
 * them through this type.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel;

public abstract class FragmentBagsTagPickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView cabinBagsCountTextView;

  @NonNull
  public final TextView cabinBagsMinusTextView;

  @NonNull
  public final TextView cabinBagsPlusTextView;

  @NonNull
  public final TextView checkedBagsCountTextView;

  @NonNull
  public final TextView checkedBagsMinusTextView;

  @NonNull
  public final TextView checkedBagsPlusTextView;

  @NonNull
  public final OrbitButton closeButton;

  @NonNull
  public final OrbitButton saveButton;

  /**
   * Bound view model, null until the subclass setter runs; the subclass reads it on each rebind
   * and each click.
   */
  @Bindable
  protected BagsTagPickerViewModel mViewModel;

  /**
   * Argument positions must line up with the subclass's casts of its bindings array, since only
   * some arguments become fields and a shifted order would store the wrong view.
   */
  protected FragmentBagsTagPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bagsTitle, TextView cabinBagsCountTextView,
      TextView cabinBagsIcon, TextView cabinBagsMinusTextView, TextView cabinBagsPlusTextView,
      TextView cabinBagsTextView, TextView checkedBagsCountTextView, TextView checkedBagsIcon,
      TextView checkedBagsMinusTextView, TextView checkedBagsPlusTextView,
      TextView checkedBagsTextView, OrbitButton closeButton, Guideline marginEndGuideline,
      OrbitButton saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cabinBagsCountTextView = cabinBagsCountTextView;
    this.cabinBagsMinusTextView = cabinBagsMinusTextView;
    this.cabinBagsPlusTextView = cabinBagsPlusTextView;
    this.checkedBagsCountTextView = checkedBagsCountTextView;
    this.checkedBagsMinusTextView = checkedBagsMinusTextView;
    this.checkedBagsPlusTextView = checkedBagsPlusTextView;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
  }
}
