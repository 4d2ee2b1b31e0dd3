/*
 * Declares the binding for the rate flow's rating page. It exposes the page's root LinearLayout
 * and holds the RateViewModel, which the subclass's button callbacks call and which that subclass
 * sets through setViewModel.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.rate.viewmodel.RateViewModel;

public abstract class PageRateRatingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ratingPage;

  @Bindable
  protected RateViewModel mViewModel;

  protected PageRateRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ratingPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingPage = ratingPage;
  }

  public abstract void setViewModel(@Nullable RateViewModel viewModel);
}
