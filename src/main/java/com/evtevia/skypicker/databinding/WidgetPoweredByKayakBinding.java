/*
 * Base binding for a layout whose single input is the @Bindable boolean mIsVisible; the subclass
 * implements setIsVisible to store it and refresh the root view.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetPoweredByKayakBinding extends ViewDataBinding {
  @Bindable
  protected boolean mIsVisible;

  protected WidgetPoweredByKayakBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsVisible(boolean isVisible);
}
