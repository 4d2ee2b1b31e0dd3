/*
 * Declares the binding for a layout whose only exposed view is a FrameLayout that holds a child
 * fragment; it has no bindable variable.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentBookingEditPassengerHolderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout childFragmentContainer;

  protected FragmentBookingEditPassengerHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.FrameLayout childFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once from the mapped bindings array.
    this.childFragmentContainer = childFragmentContainer;
  }
}
