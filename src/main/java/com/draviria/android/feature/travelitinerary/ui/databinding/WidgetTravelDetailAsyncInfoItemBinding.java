/*
 * Abstract base binding that keeps a DetailVisual in mVisual and declares the abstract setVisual
 * through which callers supply it, leaving storage and rebind scheduling to a subclass.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.travelitinerary.ui.visual.DetailVisual;

public abstract class WidgetTravelDetailAsyncInfoItemBinding extends ViewDataBinding {
  protected DetailVisual mVisual;

  protected WidgetTravelDetailAsyncInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVisual(DetailVisual visual);
}
