/*
 * Copies a HotelVisual into the hotel list item views. setHotel stores the model, sets dirty bit
 * 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears
 * those bits under the lock, reads the model once and writes the texts, star count, score colour
 * and image. Every access to mDirtyFlags is synchronized on this object.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ItemHotelsListAdapterBindingImpl extends ItemHotelsListAdapterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The guideline has an id but no expression, so it takes slot 7, after the bound views in
    // slots 0 to 6.
    sViewsWithIds.put(R.id.thumbnail_guideline, 7);
  }

  public ItemHotelsListAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 8 slots, indexes 0 to 7, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemHotelsListAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RatingBar) bindings[3]
        , (com.evtevia.skypicker.widget.RoundRectCornerImageView) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    // The tags of bound views are cleared once the views are held in fields.
    this.card.setTag(null);
    this.location.setTag(null);
    this.price.setTag(null);
    this.score.setTag(null);
    this.stars.setTag(null);
    this.thumbnail.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only bit 0x2 forces a full pass from the current mHotel.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 33 sets the hotel. Other ids return false so the caller knows the variable does not
    // belong to this layout.
    if (33 == variableId) {
      setHotel((com.draviria.android.hotels.ui.list.model.HotelVisual) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHotel(@Nullable com.draviria.android.hotels.ui.list.model.HotelVisual Hotel) {
    this.mHotel = Hotel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so changes inside a HotelVisual appear only after setHotel
    // or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and resets under the lock, so a setHotel call made during this pass schedules
      // another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String hotelScore = null;
    java.lang.String hotelImageUrl = null;
    com.draviria.android.hotels.ui.list.model.HotelVisual hotel = mHotel;
    java.lang.String hotelLocation = null;
    java.lang.String hotelPrice = null;
    int hotelStars = 0;
    int hotelScoreTextColor = 0;
    java.lang.String hotelName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null hotel, every text stays null and both the stars and the score colour stay 0.
        if (hotel != null) {
          // read hotel.score
          hotelScore = hotel.getScore();
          // read hotel.imageUrl
          hotelImageUrl = hotel.getImageUrl();
          // read hotel.location
          hotelLocation = hotel.getLocation();
          // read hotel.price
          hotelPrice = hotel.getPrice();
          // read hotel.stars
          hotelStars = hotel.getStars();
          // read hotel.scoreTextColor
          hotelScoreTextColor = hotel.getScoreTextColor();
          // read hotel.name
          hotelName = hotel.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, hotelLocation);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, hotelPrice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, hotelScore);
      // The colour is a packed ARGB int passed straight to setTextColor. With a null hotel it is
      // 0, which has zero alpha, so the score text is fully transparent.
      this.score.setTextColor(hotelScoreTextColor);
      // setNumStars sets how many stars the bar draws, not the rating. A hotel with stars 4 gets a
      // four-star bar, and a null hotel gets 0.
      this.stars.setNumStars(hotelStars);
      com.evtevia.skypicker.adapter.DataBindingAdapter.setImageUrl(this.thumbnail, hotelImageUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, hotelName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): hotel
      flag 1 (0x2L): null
    flag mapping end*/
}
