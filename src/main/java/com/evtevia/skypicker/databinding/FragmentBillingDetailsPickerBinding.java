/*
 * Holds the views of the billing-details picker screen: the saved-details list widget, the close
 * and update buttons, and a protected slot for the picker view model.
 * FragmentBillingDetailsPickerBindingImpl fills that slot.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.billingdetails.viewmodel.BillingDetailsPickerViewModel;
import com.draviria.android.billingdetails.widget.SavedBillingDetailsListWidget;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class FragmentBillingDetailsPickerBinding extends ViewDataBinding {
  protected BillingDetailsPickerViewModel mViewModel;

  public final SavedBillingDetailsListWidget billingDetailsList;

  public final OrbitButton buttonClose;

  public final OrbitButton buttonUpdate;

  protected FragmentBillingDetailsPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SavedBillingDetailsListWidget billingDetailsList,
      OrbitButton buttonClose, OrbitButton buttonUpdate, TextView header) {
    // The base binding is set up first, and then three views are kept in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.billingDetailsList = billingDetailsList;
    this.buttonClose = buttonClose;
    this.buttonUpdate = buttonUpdate;
  }
}
