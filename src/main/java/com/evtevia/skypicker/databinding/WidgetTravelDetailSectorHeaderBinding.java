/*
 * Declares the two view fields and the single sectorTitle variable of the sector header layout,
 * and inflates that layout into its concrete binding. Callers inflate first and then call
 * setSectorTitle; the subclass stores the title and writes it into the header text on its next
 * binding pass.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class WidgetTravelDetailSectorHeaderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout resultDetailSectorHeaderLayout;
  @NonNull
  public final android.widget.TextView resultDetailSectorHeaderText;
  // variables
  @Bindable
  protected String mSectorTitle;

  /**
   * _localFieldCount goes straight to the base binding, and both views arrive already cast from
   * the mapped bindings array.
   */
  protected WidgetTravelDetailSectorHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout resultDetailSectorHeaderLayout, TextView resultDetailSectorHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultDetailSectorHeaderLayout = resultDetailSectorHeaderLayout;
    this.resultDetailSectorHeaderText = resultDetailSectorHeaderText;
  }
  public abstract void setSectorTitle(@Nullable String sectorTitle);
  @Nullable
  public String getSectorTitle() {
      // Returns the last value stored by setSectorTitle, which may be null; it is not read back
      // from the TextView.
      return mSectorTitle;
  }
  @NonNull
  public static WidgetTravelDetailSectorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers without a custom component can use this
    // three-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static WidgetTravelDetailSectorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource passed here decides which concrete binding inflateInternal builds.
    return ViewDataBinding.<WidgetTravelDetailSectorHeaderBinding>inflateInternal(inflater, R.layout.widget_travel_detail_sector_header, root, attachToRoot, component);
  }
}
