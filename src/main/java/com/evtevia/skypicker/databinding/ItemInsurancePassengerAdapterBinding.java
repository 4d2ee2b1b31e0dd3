/*
 * Gives typed access to the three text views of an insurance passenger row and keeps the
 * InsurancePassenger bound to them. The inflate methods load
 * R.layout.item_insurance_passenger_adapter through ViewDataBinding.inflateInternal. A subclass
 * implements setInsurancePassenger to copy the model's strings into the views.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;
import com.evtevia.skypicker.model.insurance.view.InsurancePassenger;

public abstract class ItemInsurancePassengerAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView insuranceTextView;

  @NonNull
  public final TextView passengerIconTextView;

  @NonNull
  public final TextView passengerNameTextView;

  /**
   * The current row model. It may be null, in which case null is written to all three texts on the
   * next pass.
   */
  @Bindable
  protected InsurancePassenger mInsurancePassenger;

  /**
   * The argument order is insurance, icon, name, which matches how the subclass casts slots 3, 1
   * and 2.
   */
  protected ItemInsurancePassengerAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView insuranceTextView, TextView passengerIconTextView,
      TextView passengerNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.insuranceTextView = insuranceTextView;
    this.passengerIconTextView = passengerIconTextView;
    this.passengerNameTextView = passengerNameTextView;
  }

  public abstract void setInsurancePassenger(@Nullable InsurancePassenger insurancePassenger);

  @NonNull
  public static ItemInsurancePassengerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInsurancePassengerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as this class, so it is valid only for the layout named here.
    return ViewDataBinding.<ItemInsurancePassengerAdapterBinding>inflateInternal(inflater, R.layout.item_insurance_passenger_adapter, root, attachToRoot, component);
  }
}
