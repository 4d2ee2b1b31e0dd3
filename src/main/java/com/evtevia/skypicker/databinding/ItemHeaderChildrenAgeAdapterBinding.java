/*
 * Declares the binding for the item_header_children_age_adapter layout, the header of a guest
 * picker list. It keeps public references to the adult and child count views, their plus and minus
 * buttons, and a divider. It holds one bindable HeaderChildAgeVisual, which has a getter here; its
 * setter is left to a concrete subclass. The static inflate methods build instances through
 * inflateInternal.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.picker.viewmodel.GuestPickerViewModel;
import com.skypicker.main.R;

public abstract class ItemHeaderChildrenAgeAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView adultsCountTextView;

  @NonNull
  public final TextView adultsMinusTextView;

  @NonNull
  public final TextView adultsPlusTextView;

  @NonNull
  public final TextView childCountTextView;

  @NonNull
  public final TextView childMinusTextView;

  @NonNull
  public final TextView childPlusTextView;

  @NonNull
  public final View guestsDivider;

  /**
   * The header's state; it stays null until the subclass setter assigns it.
   */
  @Bindable
  protected GuestPickerViewModel.HeaderChildAgeVisual mChildAgeHeaderVisual;

  protected ItemHeaderChildrenAgeAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adultsCountTextView, TextView adultsMinusTextView,
      TextView adultsPlusTextView, TextView adultsLabelTextView, TextView childCountTextView,
      TextView childMinusTextView, TextView childPlusTextView, TextView childLabelTextView,
      TextView childAgeTextView, LinearLayout childrenContainer, LinearLayout adultsContainer,
      View guestsDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultsCountTextView = adultsCountTextView;
    this.adultsMinusTextView = adultsMinusTextView;
    this.adultsPlusTextView = adultsPlusTextView;
    this.childCountTextView = childCountTextView;
    this.childMinusTextView = childMinusTextView;
    this.childPlusTextView = childPlusTextView;
    this.guestsDivider = guestsDivider;
  }

  /**
   * The subclass stores the value, marks its views dirty and schedules a rebind.
   */
  public abstract void setChildAgeHeaderVisual(@Nullable GuestPickerViewModel.HeaderChildAgeVisual childAgeHeaderVisual);
  @Nullable
  public GuestPickerViewModel.HeaderChildAgeVisual getChildAgeHeaderVisual() {
      // Returns the last value given to the setter, or null if none was set.
      return mChildAgeHeaderVisual;
  }

  @NonNull
  public static ItemHeaderChildrenAgeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderChildrenAgeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item_header_children_age_adapter layout and returns its binding, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ItemHeaderChildrenAgeAdapterBinding>inflateInternal(inflater, R.layout.item_header_children_age_adapter, root, attachToRoot, component);
  }
}
