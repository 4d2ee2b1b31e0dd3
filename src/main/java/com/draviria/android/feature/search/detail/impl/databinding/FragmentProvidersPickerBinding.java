/*
 * Base binding for the providers picker layout, holding its single Compose host view. Subclasses
 * pass in the view found in the layout and the number of observed fields.
 */
package com.draviria.android.feature.search.detail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProvidersPickerBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected FragmentProvidersPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
