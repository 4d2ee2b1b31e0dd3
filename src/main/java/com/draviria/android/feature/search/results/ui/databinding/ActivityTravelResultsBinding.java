package com.draviria.android.feature.search.results.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.search.results.ui.R;

/**
 * The results activity's layout: its root is the container the results and detail fragments go
 * in. The layout declares no bound variables.
 */
public abstract class ActivityTravelResultsBinding extends ViewDataBinding {

  protected ActivityTravelResultsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTravelResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityTravelResultsBinding>inflateInternal(inflater, R.layout.activity_travel_results, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
