/*
 * Declares the binding for one row in the tickets overview list. It exposes the departure city,
 * arrival city and date-time text views, an AsyncImageView for the carrier, a pointer view, the
 * row container, and a bindable TicketOverview. The static inflate methods load
 * item_tickets_overview_adapter through ViewDataBinding, and a subclass fills the fields through
 * the protected constructor and implements setTicket.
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

import com.draviria.android.managemybooking.model.checkin.ui.TicketOverview;
import com.skypicker.main.R;
import com.evtevia.skypicker.widget.AsyncImageView;

public abstract class ItemTicketsOverviewAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrivalCityTextView;

  @NonNull
  public final AsyncImageView carrierImageView;

  @NonNull
  public final TextView dateTimeTextView;

  @NonNull
  public final TextView departureCityTextView;

  @NonNull
  public final View selectedPointerView;

  @NonNull
  public final ConstraintLayout ticketItemContainer;

  @Bindable
  protected TicketOverview mTicket;

  /**
   * Takes views the subclass has already located and only stores them, so each argument must match
   * its slot.
   */
  protected ItemTicketsOverviewAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView arrivalCityTextView, ImageView arrowImageView,
      AsyncImageView carrierImageView, TextView dateTimeTextView, TextView departureCityTextView,
      View selectedPointerView, ConstraintLayout ticketItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalCityTextView = arrivalCityTextView;
    this.carrierImageView = carrierImageView;
    this.dateTimeTextView = dateTimeTextView;
    this.departureCityTextView = departureCityTextView;
    this.selectedPointerView = selectedPointerView;
    this.ticketItemContainer = ticketItemContainer;
  }

  /**
   * Implementations store the ticket and request a rebind; null is accepted.
   */
  public abstract void setTicket(@Nullable TicketOverview ticket);

  @NonNull
  public static ItemTicketsOverviewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTicketsOverviewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row joins root; a null root returns a binding whose view tree has
    // no parent.
    return ViewDataBinding.<ItemTicketsOverviewAdapterBinding>inflateInternal(inflater, R.layout.item_tickets_overview_adapter, root, attachToRoot, component);
  }
}
