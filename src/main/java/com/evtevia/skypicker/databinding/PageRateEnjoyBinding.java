/*
 * Declares the binding for the rate flow's enjoy page. It exposes the page's root LinearLayout and
 * holds the RateViewModel, which a subclass sets through setViewModel.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.rate.viewmodel.RateViewModel;

public abstract class PageRateEnjoyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout enjoyPage;

  /**
   * The shown subclass reads this when a button is clicked, not when it binds, so it may still be
   * null at that point.
   */
  @Bindable
  protected RateViewModel mViewModel;

  protected PageRateEnjoyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout enjoyPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enjoyPage = enjoyPage;
  }

  public abstract void setViewModel(@Nullable RateViewModel viewModel);
}
