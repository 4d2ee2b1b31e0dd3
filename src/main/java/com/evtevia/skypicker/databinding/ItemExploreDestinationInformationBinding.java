/*
 * Holds final references to the information item's container, description, icon and title views,
 * and declares the one bindable ExploreDestinationInformation. inflate passes the
 * item_explore_destination_information layout to ViewDataBinding.inflateInternal, which builds the
 * concrete binding. The subclass implements setInformation and is the only place that writes the
 * model into the views. The constructor fills all four view fields once, and callers can then
 * reach the views directly.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationInformation;
import com.skypicker.main.R;

public abstract class ItemExploreDestinationInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout informationContainer;

  @NonNull
  public final TextView informationDescription;

  @NonNull
  public final TextView informationIcon;

  @NonNull
  public final TextView informationTitle;

  /**
   * Information last passed to setInformation, possibly null; it is read only when the subclass's
   * binding pass runs.
   */
  @Bindable
  protected ExploreDestinationInformation mInformation;

  protected ItemExploreDestinationInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout informationContainer, TextView informationDescription,
      TextView informationIcon, TextView informationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.informationContainer = informationContainer;
    this.informationDescription = informationDescription;
    this.informationIcon = informationIcon;
    this.informationTitle = informationTitle;
  }

  public abstract void setInformation(@Nullable ExploreDestinationInformation information);

  @NonNull
  public static ItemExploreDestinationInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, which can be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemExploreDestinationInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExploreDestinationInformationBinding>inflateInternal(inflater, R.layout.item_explore_destination_information, root, attachToRoot, component);
  }
}
