/*
 * Exposes the delete-traveler widget's container layout and a bindable
 * SavedTravelersDetailViewModel. The constructor receives three views but stores only the
 * container. setViewModel is abstract, so the implementing class decides how the view model drives
 * the views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.savedtravelers.viewmodel.SavedTravelersDetailViewModel;

public abstract class WidgetDeleteTravelerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deleteTravelerContainer;

  @Bindable
  protected SavedTravelersDetailViewModel mViewModel;

  protected WidgetDeleteTravelerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deleteTravelerContainer, TextView description, TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteTravelerContainer = deleteTravelerContainer;
  }

  public abstract void setViewModel(@Nullable SavedTravelersDetailViewModel viewModel);
}
