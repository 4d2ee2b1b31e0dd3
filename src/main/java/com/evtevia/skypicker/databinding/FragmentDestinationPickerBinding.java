/*
 * An abstract binding for a layout whose only view exposed to callers is the destination
 * RecyclerView, which it stores once from the constructor. It declares no view model field.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDestinationPickerBinding extends ViewDataBinding {
  public final RecyclerView destinationsRecyclerView;

  protected FragmentDestinationPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView destinationsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.destinationsRecyclerView = destinationsRecyclerView;
  }
}
