/*
 * Binds a DetailVisual to a row made of a LinearLayout container, an AsyncImageView icon and two
 * text views. setVisual stores the visual, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. Either bit makes executeBindings read the icon id, icon URL, label
 * and value from the visual and push them to the four views. For a null visual, the container's
 * visibility adapter gets false and the children get nulls and an icon id of 0.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draviria.android.feature.travelitinerary.ui.BR;
import com.draviria.android.feature.travelitinerary.ui.visual.DetailVisual;
import com.draviria.android.shared.ui.view.databinding.ViewBindingKt;
import com.draviria.android.shared.ui.view.widget.AsyncImageView;
import com.draviria.android.shared.ui.view.widget.AsyncImageViewKt;

public class WidgetTravelDetailAsyncInfoItemBindingImpl extends WidgetTravelDetailAsyncInfoItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout infoLayout;

  private final AsyncImageView iconView;

  private final TextView labelView;

  private final TextView valueView;

  private long mDirtyFlags = -1L;
  public WidgetTravelDetailAsyncInfoItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Maps four views, indexes 0 to 3, matching the fields assigned in the private constructor.
    // The 0 passed to super there means no observable fields are tracked.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WidgetTravelDetailAsyncInfoItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.infoLayout = (LinearLayout) bindings[0];
    this.infoLayout.setTag(null);
    this.iconView = (AsyncImageView) bindings[1];
    this.iconView.setTag(null);
    this.labelView = (TextView) bindings[2];
    this.labelView.setTag(null);
    this.valueView = (TextView) bindings[3];
    this.valueView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 lies inside the 0x3 mask checked in executeBindings, so an invalidation rebinds
        // all four views.
        mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.visual == variableId) {
      setVisual((DetailVisual) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisual(DetailVisual Visual) {
    this.mVisual = Visual;
    synchronized(this) {
      // Bit 0x1 is enough to pass the 0x3 mask, so any new visual, including null, rebinds every
      // view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.visual);
    super.requestRebind();
  }

  /**
   * No fields are observed, so changes inside an existing visual do not cause a rebind; only
   * setVisual or invalidateAll do.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer visualIconId = null;
    String visualIconUrl = null;
    // These defaults apply when visual is null. safeUnbox below also turns a null iconId into 0,
    // so a visual with iconId null and a URL set still yields 0 here.
    int visualIconIdSafeUnbox = 0;
    DetailVisual visual = mVisual;
    String visualLabel = null;
    String visualValue = null;
    boolean visualNotNull = false;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null visual skips all four getters, leaving the icon id, URL, label and value
                // null.
                if (visual != null) {
                    // read visual.iconId
                    visualIconId = visual.getIconId();
                    // read visual.iconUrl
                    visualIconUrl = visual.getIconUrl();
                    // read visual.value
                    visualValue = visual.getValue();
                    // read visual.label
                    visualLabel = visual.getLabel();
                }


                // read visual != null
                visualNotNull = (visual) != (null);


                // read visual.iconId ?: 0
                visualIconIdSafeUnbox = ViewDataBinding.safeUnbox(visualIconId);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Receives false for a null visual and true otherwise, whatever the visual's fields hold.
        ViewBindingKt.bindViewVisibility(this.infoLayout, visualNotNull);
        // Passes both the URL and the unboxed icon id, so the adapter gets 0 whenever no icon id
        // is set.
        AsyncImageViewKt.bindAsyncImageViewImageUrl(this.iconView, visualIconUrl, visualIconIdSafeUnbox);
        TextViewBindingAdapter.setText(this.labelView, visualLabel);
        TextViewBindingAdapter.setText(this.valueView, visualValue);
    }
  }
}
