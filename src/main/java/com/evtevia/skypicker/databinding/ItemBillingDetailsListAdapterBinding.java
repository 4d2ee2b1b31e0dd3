/*
 * Declares the view handles and bindable BillingDetailsSummaryVisual for one saved-billing-details
 * list row: container, type icon, name, description and edit icon. The setter is abstract. The
 * static inflate helpers build the binding from R.layout.item_billing_details_list_adapter with
 * the default or a given binding component.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.billingdetails.model.ui.BillingDetailsSummaryVisual;
import com.skypicker.main.R;

public abstract class ItemBillingDetailsListAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout billingDetailsContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView typeIcon;

  @Bindable
  protected BillingDetailsSummaryVisual mVisual;

  /**
   * Handles are assigned once here and stay fixed; the subclass supplies them in the order its
   * layout scan found them.
   */
  protected ItemBillingDetailsListAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout billingDetailsContainer, TextView description,
      ImageView editIcon, TextView nameText, ImageView typeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingDetailsContainer = billingDetailsContainer;
    this.description = description;
    this.editIcon = editIcon;
    this.nameText = nameText;
    this.typeIcon = typeIcon;
  }

  public abstract void setVisual(@Nullable BillingDetailsSummaryVisual visual);

  @NonNull
  public static ItemBillingDetailsListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form delegates to the deprecated overload with the app-wide default
    // component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillingDetailsListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout; when attachToRoot is false the parent only supplies layout
    // parameters.
    return ViewDataBinding.<ItemBillingDetailsListAdapterBinding>inflateInternal(inflater, R.layout.item_billing_details_list_adapter, root, attachToRoot, component);
  }
}
