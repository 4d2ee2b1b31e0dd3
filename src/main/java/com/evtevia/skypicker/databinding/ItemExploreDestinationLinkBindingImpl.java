/*
 * Shows an ExploreDestinationLink's title and URL, and stores the URL as the icon view's tag.
 * setLink records bit 0x1 and invalidateAll records 0x2 in a synchronized flag word, and each then
 * requests a rebind. executeBindings clears the flags under the lock and, when either bit is set,
 * reads both strings and applies all three view updates together.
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

import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationLink;

public class ItemExploreDestinationLinkBindingImpl extends ItemExploreDestinationLinkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * The -1L start sets every bit, so the binding counts as pending until its first pass clears
   * them.
   */
  private long mDirtyFlags = -1L;

  public ItemExploreDestinationLinkBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemExploreDestinationLinkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.linkContainer.setTag(null);
    this.linkIcon.setTag(null);
    this.linkTitle.setTag(null);
    this.linkUrl.setTag(null);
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
    // Only variable id 52 maps to setLink; other ids return false.
    if (52 == variableId) {
      setLink((com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationLink) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLink(@Nullable ExploreDestinationLink Link) {
    this.mLink = Link;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and reset in one locked step, so changes made during this pass are
      // kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationLink link = mLink;
    java.lang.String javaLangObjectNullLinkTitle = null;
    java.lang.String javaLangObjectNullLinkUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null link leaves both title and URL null, which clears the two text views and the icon's
      // tag.
      if (link != null) {
        // read link.title
        javaLangObjectNullLinkTitle = link.getTitle();
        // read link.url
        javaLangObjectNullLinkUrl = link.getUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Code that reads the icon's tag gets this link's URL string.
      this.linkIcon.setTag(javaLangObjectNullLinkUrl);
      TextViewBindingAdapter.setText(this.linkTitle, javaLangObjectNullLinkTitle);
      TextViewBindingAdapter.setText(this.linkUrl, javaLangObjectNullLinkUrl);
    }
  }
}
