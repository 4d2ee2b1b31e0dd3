/*
 * Copies an ExploreDestinationFilterCategory into the category item's background, icon text and
 * name text. setCategory and invalidateAll each record a bit in mDirtyFlags and ask the base class
 * to schedule a rebind. Later, executeBindings takes the flags and clears them under the lock. If
 * either bit was set, it reads four resource ids from the category, resolves the colour and
 * drawable through the root view's context, and applies them. Setters on other threads and the
 * binding pass share mDirtyFlags, so each read and write of it happens inside synchronized(this).
 */
package com.evtevia.skypicker.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.draviria.android.exploredestination.ui.list.model.ExploreDestinationFilterCategory;

public class ItemExploreDestinationCategoryBindingImpl extends ItemExploreDestinationCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 marks a new category and 0x2 a full invalidation. Starting at -1L sets every bit, so
   * the binding counts as pending from the moment it is built.
   */
  private long mDirtyFlags = -1L;

  public ItemExploreDestinationCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                   @NonNull View root) {
    // mapBindings walks the inflated tree and fills a three-slot array with the views it finds.
    // This layout has no included layouts and no id-only views, so both lookup tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemExploreDestinationCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to find the views, then attaches this binding to the
    // root and schedules a first full bind.
    this.categoryContainer.setTag(null);
    this.iconTextView.setTag(null);
    this.nameTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment is enough here, because 0x2 alone passes the 0x3 test in executeBindings
      // and triggers every view update.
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
    // Only variable id 12 is accepted. Any other id returns false, so the caller can tell that the
    // value was not consumed.
    if (12 == variableId) {
      setCategory((com.draviria.android.exploredestination.ui.list.model.ExploreDestinationFilterCategory) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCategory(@Nullable ExploreDestinationFilterCategory Category) {
    this.mCategory = Category;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The field is stored before the flag and the notification, so observers and the next pass see
    // the new category.
    notifyPropertyChanged(12);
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
      // Reading and clearing the flags in one locked step matters: if setCategory runs during this
      // pass, it raises a fresh bit for the next pass and the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.draviria.android.exploredestination.ui.list.model.ExploreDestinationFilterCategory category = mCategory;
    // read category.iconCharacter
    int javaLangIntegerCategoryIcon = 0;
    // read category.textColor
    int javaLangIntegerCategoryTextColor = 0;
    // read category.background
    int javaLangIntegerCategoryBackground = 0;
    // read category.name
    int javaLangIntegerCategoryName = 0;
    // read context.getColor(category.textColor)
    int contextGetColorCategoryTextColor = 0;
    // read context.getDrawable(category.background)
    Drawable contextGetDrawableCategoryBackground = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // When the category is null, the four ids keep their 0 defaults, and those zeros are still
      // passed to the lookups and setters below.
      if (category != null) {
        // read category.iconCharacter
        javaLangIntegerCategoryIcon = category.getIconCharacter();
        // read category.textColor
        javaLangIntegerCategoryTextColor = category.getTextColor();
        // read category.background
        javaLangIntegerCategoryBackground = category.getBackground();
        // read category.name
        javaLangIntegerCategoryName = category.getName();
      }
        // read context.getColor(category.textColor)
        contextGetColorCategoryTextColor = getRoot().getContext().getColor(javaLangIntegerCategoryTextColor);
        // read context.getDrawable(category.background)
        contextGetDrawableCategoryBackground = getRoot().getContext().getDrawable(javaLangIntegerCategoryBackground);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.categoryContainer, contextGetDrawableCategoryBackground);
      int c = javaLangIntegerCategoryIcon;
      // The icon and the name are int resource ids, so setText looks up the string in the view's
      // resources rather than showing the number.
      this.iconTextView.setText(c);
      // The single resolved colour is used for both the icon text and the name text.
      this.iconTextView.setTextColor(contextGetColorCategoryTextColor);
      int c0 = javaLangIntegerCategoryName;
      this.nameTextView.setText(c0);
      this.nameTextView.setTextColor(contextGetColorCategoryTextColor);
    }
  }
}
