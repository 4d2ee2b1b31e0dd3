/*
 * Fills the hotel room item views from a RoomVisual. setRoomVisual stores the model, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings later
 * takes and clears these bits under the object lock, reads every RoomVisual property once and
 * pushes the results into the views. mDirtyFlags is the state shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings, and every access to it is synchronized on this object.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ItemHotelRoomBindingImpl extends ItemHotelRoomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no bound expressions get slots 13 to 19 of the bindings array. The
    // bound views take slots 0 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hotel_room_start_guideline, 13);
    sViewsWithIds.put(R.id.hotel_room_end_guideline, 14);
    sViewsWithIds.put(R.id.hotel_room_top_guideline, 15);
    sViewsWithIds.put(R.id.hotel_room_bottom_guideline, 16);
    sViewsWithIds.put(R.id.hotel_room_image_gallery, 17);
    sViewsWithIds.put(R.id.hotel_room_selected_background, 18);
    sViewsWithIds.put(R.id.hotel_room_count_title, 19);
  }
  /**
   * Holds slot 12 of the bindings array. It gets its visibility flag from the selected room count
   * but has no field on the parent class.
   */
  @NonNull
  private final Group hotelRoomCountGroup;

  public ItemHotelRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for a 20-entry array covering indexes 0 to 19, so every cast in the private
    // constructor has a slot to read.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ItemHotelRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (com.evtevia.skypicker.widget.RoundRectCornerImageView) bindings[1]
        , (android.widget.ImageView) bindings[17]
        , (com.draviria.android.orbit.widget.OrbitButton) bindings[7]
        , (android.view.View) bindings[18]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        );
    // mapBindings finds these views through their tags, so the tags are cleared once the views are
    // held in fields.
    this.hotelRoom.setTag(null);
    this.hotelRoomAccommodation.setTag(null);
    this.hotelRoomBreakfastIncluded.setTag(null);
    this.hotelRoomCountCurrent.setTag(null);
    this.hotelRoomCountMinus.setTag(null);
    this.hotelRoomCountPlus.setTag(null);
    this.hotelRoomCountValue.setTag(null);
    this.hotelRoomFreeCancellation.setTag(null);
    this.hotelRoomGuests.setTag(null);
    this.hotelRoomImage.setTag(null);
    this.hotelRoomSelectButton.setTag(null);
    this.hotelRoomTitle.setTag(null);
    this.hotelRoomCountGroup = (androidx.constraintlayout.widget.Group) bindings[12];
    this.hotelRoomCountGroup.setTag(null);
    // Tags the root with this binding, and invalidateAll schedules the first pass, so the views
    // are written even if no model is ever set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing replaces any bits already set. Bit 0x2 alone still passes the
      // 0x3 mask in executeBindings, so every view is rewritten from the current mRoomVisual.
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
    // Only id 77 is accepted. Any other id leaves the binding untouched and returns false, and a
    // value of the wrong type throws ClassCastException at the cast.
    if (77 == variableId) {
      setRoomVisual((com.draviria.android.hotels.ui.detail.model.RoomVisual) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRoomVisual(@Nullable com.draviria.android.hotels.ui.detail.model.RoomVisual RoomVisual) {
    this.mRoomVisual = RoomVisual;
    synchronized(this) {
      // The bit is set under the lock before the rebind is requested, so the pass that runs sees
      // the new model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count passed up is 0). Changes made inside
    // an existing RoomVisual therefore show only after setRoomVisual or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed inside the lock, so a setter call made while this pass
      // runs marks a fresh pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String roomVisualTitle = null;
    boolean roomVisualHasRoomCountMinus = false;
    java.lang.String roomVisualMinimalPrice = null;
    boolean roomVisualSelectedRoomCountGreaterZero = false;
    boolean roomVisualRefundable = false;
    com.draviria.android.hotels.ui.detail.model.RoomVisual roomVisual = mRoomVisual;
    boolean roomVisualHasRoomCountPlus = false;
    boolean roomVisualSelectedRoomCountEqualZero = false;
    java.lang.String roomVisualBedding = null;
    int roomVisualSelectedRoomCount = 0;
    java.lang.String roomVisualThumbnailUrl = null;
    boolean roomVisualBreakfastIncluded = false;
    int roomVisualGuests = 0;
    java.lang.String javaLangStringRoomVisualSelectedRoomCount = null;
    java.lang.String javaLangStringRoomVisualGuests = null;

    // The 0x3 mask covers both the model bit and the invalidateAll bit, so either one triggers the
    // full read below.
    if ((dirtyFlags & 0x3L) != 0) {



        // When roomVisual is null, the defaults above stay: null strings, false flags and a count
        // of 0.
        if (roomVisual != null) {
          // read roomVisual.title
          roomVisualTitle = roomVisual.getTitle();
          // read roomVisual.hasRoomCountMinus
          roomVisualHasRoomCountMinus = roomVisual.getHasRoomCountMinus();
          // read roomVisual.minimalPrice
          roomVisualMinimalPrice = roomVisual.getMinimalPrice();
          // read roomVisual.refundable
          roomVisualRefundable = roomVisual.isRefundable();
          // read roomVisual.hasRoomCountPlus
          roomVisualHasRoomCountPlus = roomVisual.getHasRoomCountPlus();
          // read roomVisual.bedding
          roomVisualBedding = roomVisual.getBedding();
          // read roomVisual.selectedRoomCount
          roomVisualSelectedRoomCount = roomVisual.getSelectedRoomCount();
          // read roomVisual.thumbnailUrl
          roomVisualThumbnailUrl = roomVisual.getThumbnailUrl();
          // read roomVisual.breakfastIncluded
          roomVisualBreakfastIncluded = roomVisual.isBreakfastIncluded();
          // read roomVisual.guests
          roomVisualGuests = roomVisual.getGuests();
        }


        // read roomVisual.selectedRoomCount > 0
        roomVisualSelectedRoomCountGreaterZero = (roomVisualSelectedRoomCount) > (0);
        // read roomVisual.selectedRoomCount == 0
        roomVisualSelectedRoomCountEqualZero = (roomVisualSelectedRoomCount) == (0);
        // read Integer.toString(roomVisual.selectedRoomCount)
        javaLangStringRoomVisualSelectedRoomCount = java.lang.Integer.toString(roomVisualSelectedRoomCount);
        // read @string/mobile_single_hotel_bedding_info_guests
        javaLangStringRoomVisualGuests = hotelRoomGuests.getResources().getString(R.string.mobile_single_hotel_bedding_info_guests, roomVisualGuests);
    }
    // With a null model the defaults still reach the views. Texts become null, the current count
    // reads "0", the guests text is the string resource formatted with 0, the select button gets
    // true and the count group gets false.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelRoomAccommodation, roomVisualBedding);
      com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelRoomBreakfastIncluded, roomVisualBreakfastIncluded);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelRoomCountCurrent, javaLangStringRoomVisualSelectedRoomCount);
      // Minus and plus are enabled from their own model flags, not derived here from the selected
      // count.
      this.hotelRoomCountMinus.setEnabled(roomVisualHasRoomCountMinus);
      this.hotelRoomCountPlus.setEnabled(roomVisualHasRoomCountPlus);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelRoomCountValue, roomVisualMinimalPrice);
      com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelRoomFreeCancellation, roomVisualRefundable);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelRoomGuests, javaLangStringRoomVisualGuests);
      // A null thumbnail URL is passed as is, and setImageUrl decides what the image view then
      // shows.
      com.evtevia.skypicker.adapter.DataBindingAdapter.setImageUrl(this.hotelRoomImage, roomVisualThumbnailUrl);
      // The select button and the count group get opposite flags. With selectedRoomCount 0 the
      // button gets true and the group false. With 2 the button gets false, the group gets true
      // and the current count reads "2". A negative count would give both false.
      com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelRoomSelectButton, roomVisualSelectedRoomCountEqualZero);
      // The minimal price feeds both this extra text and the hotelRoomCountValue text set above,
      // so the two show the same value.
      this.hotelRoomSelectButton.setAdditionalText(roomVisualMinimalPrice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelRoomTitle, roomVisualTitle);
      com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelRoomCountGroup, roomVisualSelectedRoomCountGreaterZero);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): roomVisual
      flag 1 (0x2L): null
    flag mapping end*/
}
