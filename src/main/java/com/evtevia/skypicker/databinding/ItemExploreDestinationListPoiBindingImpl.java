/*
 * Binds a place list row. The place gives the two texts, isFirst sets the visibility of the top
 * divider, and the negated isLast sets the visibility of an extra view in slot 4. Each setter sets
 * its own bit in mDirtyFlags (0x1 isFirst, 0x2 isLast, 0x4 place), and 0x8 marks a full
 * invalidation. executeBindings tests each input's bit together with 0x8, so a change to one input
 * updates only the views that depend on it. The image view is looked up but given no values here.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.widget.RoundRectCornerImageView;

public class ItemExploreDestinationListPoiBindingImpl extends ItemExploreDestinationListPoiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The image view is found by its id and put in slot 5, the last of the six slots passed to
    // mapBindings.
    sViewsWithIds.put(R.id.place_image_view, 5);
  }

  /**
   * The view in slot 4 has no public field. Only its visibility is bound, and it follows the
   * negated isLast.
   */
  @NonNull
  private final View mboundView4;

  private long mDirtyFlags = -1L;

  public ItemExploreDestinationListPoiBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemExploreDestinationListPoiBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (View) bindings[1]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (RoundRectCornerImageView) bindings[5]
        );
    this.countryTextView.setTag(null);
    this.firstItemDivider.setTag(null);
    this.mboundView4 = (View) bindings[4];
    this.mboundView4.setTag(null);
    this.nameTextView.setTag(null);
    this.placeContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-invalidation bit, and each of the masks 0x9, 0xa and 0xc in
      // executeBindings includes it, so this one value refreshes every view.
      mDirtyFlags = 0x8L;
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
    // Variable ids 40, 41 and 73 route to the three setters. Any other id returns false without
    // changing state.
    if (40 == variableId) {
      setIsFirst((java.lang.Boolean) variable);
    }
    else if (41 == variableId) {
      setIsLast((java.lang.Boolean) variable);
    }
    else if (73 == variableId) {
      setPlace((com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsFirst(@Nullable Boolean IsFirst) {
    this.mIsFirst = IsFirst;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void setIsLast(@Nullable Boolean IsLast) {
    this.mIsLast = IsLast;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void setPlace(@Nullable ExploreDestinationListPlace Place) {
    this.mPlace = Place;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared under the lock, so a setter racing with this pass is
    // picked up next time.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isFirst = mIsFirst;
    java.lang.Boolean isLast = mIsLast;
    com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace place = mPlace;
    boolean isFirstUnboxed = false;
    boolean isNotLast = false;
    java.lang.String placeCategoryName = null;
    java.lang.String placeName = null;

    // 0x9 is isFirst or a full invalidation. For example, a call to setIsLast alone leaves 0x2,
    // which passes only the 0xa test, so the texts and the divider are left as they are.
    if ((dirtyFlags & 0x9L) != 0) {
        // read safeUnbox(isFirst)
        isFirstUnboxed = safeUnbox(isFirst);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // read !safeUnbox(isLast)
        isNotLast = safeUnbox(java.lang.Boolean.valueOf(!safeUnbox(isLast)));
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // A null place leaves both strings null, and the text views are then cleared.
        if (place != null) {
            // read place.categoryName
            placeCategoryName = place.getCategoryName();
            // read place.name
            placeName = place.getName();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.countryTextView, placeCategoryName);
      TextViewBindingAdapter.setText(this.nameTextView, placeName);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // The unboxed flag is handed to ViewExtensionsKt.setVisibility for the divider.
      ViewExtensionsKt.setVisibility(this.firstItemDivider, isFirstUnboxed);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      ViewExtensionsKt.setVisibility(this.mboundView4, isNotLast);
    }
  }
}
