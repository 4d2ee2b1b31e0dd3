/*
 * Declares the view fields and the luggage model slot for the no-bags luggage row, and inflates
 * its layout, while a subclass supplies setLuggage and the binding pass. The three-argument
 * inflate passes the default DataBindingComponent to the four-argument form, whose cast holds only
 * if the layout resolves to a subclass of this type.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.model.ui.MmbLuggageVisual;
import com.skypicker.main.R;

public abstract class ItemMmbLuggageAdapterNoBagsBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView luggageIcon;

  /**
   * This is null until the subclass setter stores a model, and that subclass's binding pass reads
   * it.
   */
  protected MmbLuggageVisual mLuggage;

  protected ItemMmbLuggageAdapterNoBagsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView luggageIcon,
      TextView luggageNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.luggageIcon = luggageIcon;
  }

  public abstract void setLuggage(MmbLuggageVisual luggage);

  public static ItemMmbLuggageAdapterNoBagsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMmbLuggageAdapterNoBagsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemMmbLuggageAdapterNoBagsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mmb_luggage_adapter_no_bags, root, attachToRoot, component);
  }
}
