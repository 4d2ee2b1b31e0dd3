/*
 * Declares the abstract binding type for the wizard activity's layout, with a static inflate that
 * builds it. The concrete class returned is the one the registered mapper picks for
 * R.layout.activity_true_hidden_cities_wizard.
 */
package com.draviria.android.feature.truehiddencities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.truehiddencities.R;

/**
 * The wizard activity's layout: its root is the container the wizard fragment goes in. The layout
 * declares no bound variables.
 */
public abstract class ActivityTrueHiddenCitiesWizardBinding extends ViewDataBinding {

  protected ActivityTrueHiddenCitiesWizardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTrueHiddenCitiesWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so any component set through
    // DataBindingUtil.setDefaultComponent is the one this binding receives.
    return ViewDataBinding.<ActivityTrueHiddenCitiesWizardBinding>inflateInternal(inflater, R.layout.activity_true_hidden_cities_wizard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
