/*
 * Binds an ExploreDestinationInformation to its item views. The description text and the icon and
 * title resource ids go into the three text views. Whether a click type is present decides if the
 * container can be clicked and focused. setInformation and invalidateAll set bits in a shared flag
 * word and request a rebind. executeBindings takes those bits under the lock, reads the model only
 * when something is dirty, and then writes every view in one block.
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

import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationInformation;

public class ItemExploreDestinationInformationBindingImpl extends ItemExploreDestinationInformationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 is a new information value and 0x2 a full invalidation. The -1L start makes a fresh
   * binding report pending work.
   */
  private long mDirtyFlags = -1L;

  public ItemExploreDestinationInformationBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemExploreDestinationInformationBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // These tags were only markers for mapBindings and are cleared before the first bind is
    // scheduled.
    this.informationContainer.setTag(null);
    this.informationDescription.setTag(null);
    this.informationIcon.setTag(null);
    this.informationTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Variable id 34 is the only one this binding takes. Every other id leaves the state alone and
    // returns false.
    if (34 == variableId) {
      setInformation((com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationInformation) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInformation(@Nullable ExploreDestinationInformation Information) {
    this.mInformation = Information;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed together, so a setter that runs in the middle of this pass
    // flags the following pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationInformation information = mInformation;
    java.lang.String informationDescriptionText = null;
    com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationInformation.ClickType informationClickType = null;
    boolean informationClickTypeNotNull = false;
    int informationIconResource = 0;
    int informationTitleResource = 0;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null model, the description and click type stay null and both resource ids stay 0.
      if (information != null) {
        // read information.description
        informationDescriptionText = information.getDescription();
        // read information.clickType
        informationClickType = information.getClickType();
        // read information.getIconResource()
        informationIconResource = information.getIconResource();
        // read information.getTitleResource()
        informationTitleResource = information.getTitleResource();
      }


      // read information.clickType != null
      informationClickTypeNotNull = (informationClickType) != (null);
      if((dirtyFlags & 0x3L) != 0) {
        if(informationClickTypeNotNull) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // For example, an entry whose getClickType returns a value becomes clickable and focusable,
      // while one that returns null becomes neither.
      this.informationContainer.setClickable(informationClickTypeNotNull);
      this.informationContainer.setFocusable(informationClickTypeNotNull);
      // The description is a String and goes through TextViewBindingAdapter. The icon and title
      // below are int resource ids and use TextView.setText directly.
      TextViewBindingAdapter.setText(this.informationDescription, informationDescriptionText);
      this.informationIcon.setText(informationIconResource);
      this.informationTitle.setText(informationTitleResource);
    }
  }
}
