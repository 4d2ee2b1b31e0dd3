/*
 * Exposes the views of the hotel room item layout as public final fields and holds the RoomVisual
 * that fills them. A caller inflates it through either static inflate method, both of which end in
 * ViewDataBinding.inflateInternal with R.layout.item_hotel_room, and then hands a RoomVisual to
 * setRoomVisual. This abstract class only stores references. A subclass supplies setRoomVisual and
 * the code that copies model values into the views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.hotels.ui.detail.model.RoomVisual;
import com.draviria.android.orbit.widget.OrbitButton;
import com.skypicker.main.R;
import com.evtevia.skypicker.widget.RoundRectCornerImageView;

public abstract class ItemHotelRoomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout hotelRoom;

  @NonNull
  public final TextView hotelRoomAccommodation;

  @NonNull
  public final TextView hotelRoomBreakfastIncluded;

  /**
   * The subclass writes the selected room count here as text, and it enables or disables the minus
   * and plus views below from the model's own flags.
   */
  @NonNull
  public final TextView hotelRoomCountCurrent;

  @NonNull
  public final TextView hotelRoomCountMinus;

  @NonNull
  public final TextView hotelRoomCountPlus;

  @NonNull
  public final TextView hotelRoomCountValue;

  @NonNull
  public final TextView hotelRoomFreeCancellation;

  @NonNull
  public final TextView hotelRoomGuests;

  @NonNull
  public final RoundRectCornerImageView hotelRoomImage;

  @NonNull
  public final OrbitButton hotelRoomSelectButton;

  @NonNull
  public final View hotelRoomSelectedBackground;

  @NonNull
  public final TextView hotelRoomTitle;

  /**
   * Holds the current model for the row, which the subclass reads when bindings run. It may be
   * null, in which case the views get null texts and default false or 0 values.
   */
  @Bindable
  protected RoomVisual mRoomVisual;

  /**
   * Views arrive in the fixed order the subclass casts them from its bindings array, so adding or
   * moving a view means changing both argument lists together.
   */
  protected ItemHotelRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout hotelRoom, TextView hotelRoomAccommodation,
      Guideline hotelRoomBottomGuideline, TextView hotelRoomBreakfastIncluded,
      TextView hotelRoomCountCurrent, TextView hotelRoomCountMinus, TextView hotelRoomCountPlus,
      TextView hotelRoomCountTitle, TextView hotelRoomCountValue, Guideline hotelRoomEndGuideline,
      TextView hotelRoomFreeCancellation, TextView hotelRoomGuests,
      RoundRectCornerImageView hotelRoomImage, ImageView hotelRoomImageGallery,
      OrbitButton hotelRoomSelectButton, View hotelRoomSelectedBackground,
      Guideline hotelRoomStartGuideline, TextView hotelRoomTitle,
      Guideline hotelRoomTopGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotelRoom = hotelRoom;
    this.hotelRoomAccommodation = hotelRoomAccommodation;
    this.hotelRoomBreakfastIncluded = hotelRoomBreakfastIncluded;
    this.hotelRoomCountCurrent = hotelRoomCountCurrent;
    this.hotelRoomCountMinus = hotelRoomCountMinus;
    this.hotelRoomCountPlus = hotelRoomCountPlus;
    this.hotelRoomCountValue = hotelRoomCountValue;
    this.hotelRoomFreeCancellation = hotelRoomFreeCancellation;
    this.hotelRoomGuests = hotelRoomGuests;
    this.hotelRoomImage = hotelRoomImage;
    this.hotelRoomSelectButton = hotelRoomSelectButton;
    this.hotelRoomSelectedBackground = hotelRoomSelectedBackground;
    this.hotelRoomTitle = hotelRoomTitle;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. The views change on the
   * later binding pass, not inside this call.
   */
  public abstract void setRoomVisual(@Nullable RoomVisual roomVisual);

  @NonNull
  public static ItemHotelRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so calling this gives the same result as the
    // four-argument form with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotelRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the component argument straight to inflateInternal. When attachToRoot is true, the
    // inflated root is added to the given parent, as with LayoutInflater.
    return ViewDataBinding.<ItemHotelRoomBinding>inflateInternal(inflater, R.layout.item_hotel_room, root, attachToRoot, component);
  }
}
