/*
 * Binds an overlay with empty, error and loading states to thirteen nullable variables. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object's lock and schedules a
 * rebind. executeBindings then takes and clears all bits at once and updates only the views whose
 * masks share a set bit; bit 0x2000, set by invalidateAll, is in every mask, so a full rebind
 * rewrites everything. Missing illustrations fall back to default drawables, and both action
 * buttons send clicks through _internalCallbackOnClick, which picks a handler by source id.
 */
package com.draviria.android.shared.uiview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.shared.uiview.BR;
import com.draviria.android.shared.uiview.R;

public class OverlayEmptyErrorLoadingBindingImpl extends OverlayEmptyErrorLoadingBinding implements com.draviria.android.shared.uiview.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the two guidelines are located by view id, into slots 12 and 13; mapBindings finds
    // every other slot by layout tag, which is why the constructor clears those tags but leaves
    // the guidelines alone.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_guideline, 12);
    sViewsWithIds.put(R.id.error_guideline, 13);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Both listeners are built once in the constructor and kept for the binding's lifetime;
   * mCallback2 carries source id 2, which leads to the error action handler, and mCallback1
   * carries id 1 for the empty action handler.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  /**
   * One bit per variable plus 0x2000 for a full rebind, always read and written under
   * synchronized(this). The initial -1 keeps hasPendingBindings true until the constructor's
   * invalidateAll replaces it with 0x2000.
   */
  private long mDirtyFlags = -1L;
  public OverlayEmptyErrorLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: 0 is the root FrameLayout, 1 to 11 are the tagged views, and 12 and 13 are
    // the guidelines taken from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private OverlayEmptyErrorLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the base constructor's parameter order, not array order; emptySubtitleText
    // takes slot 4 and emptyTitleText slot 3, and since both are TextViews a swap here would
    // compile and show each text in the other view.
    super(bindingComponent, root, 0
        , (com.draviria.android.orbit.widget.OrbitButton) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.draviria.android.orbit.widget.OrbitButton) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.FrameLayout) bindings[11]
        );
    // Clears the tags that mapBindings used to find these views; the guidelines are left out
    // because they were found by id.
    this.emptyActionButton.setTag(null);
    this.emptyContainer.setTag(null);
    this.emptyIllustrationImage.setTag(null);
    this.emptySubtitleText.setTag(null);
    this.emptyTitleText.setTag(null);
    this.errorActionButton.setTag(null);
    this.errorContainer.setTag(null);
    this.errorIllustrationImage.setTag(null);
    this.errorSubtitleText.setTag(null);
    this.errorTitleText.setTag(null);
    this.loadingContainer.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new com.draviria.android.shared.uiview.generated.callback.OnClickListener(this, 2);
    mCallback1 = new com.draviria.android.shared.uiview.generated.callback.OnClickListener(this, 1);
    // Runs last, so the first rebind sees every view and both listeners assigned; listeners are
    // only attached on that pass because 0x2000 is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x2000 is in every mask in executeBindings, so any
        // single-variable bits already pending would add nothing that a full rebind does not
        // already cover.
        mDirtyFlags = 0x2000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, including 0x8 and 0x100 from the two click-handler setters, which
      // executeBindings clears without touching a view.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each branch casts without a check, so a value of the wrong type for its id throws
    // ClassCastException, while null passes every cast and reaches the setter.
    if (BR.errorIllustration == variableId) {
      setErrorIllustration((android.graphics.drawable.Drawable) variable);
    }
    else if (BR.emptyIllustration == variableId) {
      setEmptyIllustration((android.graphics.drawable.Drawable) variable);
    }
    else if (BR.errorAction == variableId) {
      setErrorAction((java.lang.String) variable);
    }
    else if (BR.errorActionClick == variableId) {
      setErrorActionClick((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
    }
    else if (BR.isEmpty == variableId) {
      setIsEmpty((java.lang.Boolean) variable);
    }
    else if (BR.isLoading == variableId) {
      setIsLoading((java.lang.Boolean) variable);
    }
    else if (BR.emptySubtitle == variableId) {
      setEmptySubtitle((java.lang.String) variable);
    }
    else if (BR.emptyAction == variableId) {
      setEmptyAction((java.lang.String) variable);
    }
    else if (BR.emptyActionClick == variableId) {
      setEmptyActionClick((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
    }
    else if (BR.emptyTitle == variableId) {
      setEmptyTitle((java.lang.String) variable);
    }
    else if (BR.errorSubtitle == variableId) {
      setErrorSubtitle((java.lang.String) variable);
    }
    else if (BR.isError == variableId) {
      setIsError((java.lang.Boolean) variable);
    }
    else if (BR.errorTitle == variableId) {
      setErrorTitle((java.lang.String) variable);
    }
    else {
      // An unknown id changes no state and reports false to the caller.
      variableSet = false;
    }
    return variableSet;
  }

  public void setErrorIllustration(@Nullable android.graphics.drawable.Drawable ErrorIllustration) {
    this.mErrorIllustration = ErrorIllustration;
    synchronized(this) {
      // All thirteen setters follow the same steps: store the field, set that variable's bit under
      // the lock, notify property observers, then schedule a rebind. Here bit 0x1 selects the
      // error illustration blocks in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.errorIllustration);
    super.requestRebind();
  }
  public void setEmptyIllustration(@Nullable android.graphics.drawable.Drawable EmptyIllustration) {
    this.mEmptyIllustration = EmptyIllustration;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.emptyIllustration);
    super.requestRebind();
  }
  public void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
    this.mIsEmpty = IsEmpty;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.isEmpty);
    super.requestRebind();
  }
  public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }
  public void setEmptySubtitle(@Nullable java.lang.String EmptySubtitle) {
    this.mEmptySubtitle = EmptySubtitle;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.emptySubtitle);
    super.requestRebind();
  }
  public void setEmptyAction(@Nullable java.lang.String EmptyAction) {
    this.mEmptyAction = EmptyAction;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.emptyAction);
    super.requestRebind();
  }
  public void setEmptyActionClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> EmptyActionClick) {
    this.mEmptyActionClick = EmptyActionClick;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.emptyActionClick);
    super.requestRebind();
  }
  public void setEmptyTitle(@Nullable java.lang.String EmptyTitle) {
    this.mEmptyTitle = EmptyTitle;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.emptyTitle);
    super.requestRebind();
  }
  public void setIsError(@Nullable java.lang.Boolean IsError) {
    this.mIsError = IsError;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR.isError);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copies and zeroes the flags in one locked step, so a setter that runs during this pass sets
    // its bit again and gets a later rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable errorIllustration = mErrorIllustration;
    android.graphics.drawable.Drawable emptyIllustration = mEmptyIllustration;
    java.lang.Boolean isEmpty = mIsEmpty;
    java.lang.Boolean isLoading = mIsLoading;
    java.lang.String emptySubtitle = mEmptySubtitle;
    java.lang.String emptyAction = mEmptyAction;
    java.lang.String emptyTitle = mEmptyTitle;
    java.lang.Boolean isError = mIsError;
    java.lang.String errorAction = mErrorAction;
    java.lang.String errorSubtitle = mErrorSubtitle;
    java.lang.String errorTitle = mErrorTitle;

    // The null check here, and the default-drawable lookup further down, run only when bit 0x1 or
    // the full-rebind bit is set.
    long errorIllustrationRawPtr= dirtyFlags & 0x2001L;
    boolean errorIllustrationPtr= false;
    if (errorIllustrationRawPtr != 0) {
      errorIllustrationPtr = (errorIllustration) != (null);
      if(errorIllustrationRawPtr != 0) {
        dirtyFlags |= errorIllustrationPtr ? 0x8000L : 0x4000L;
      }
    }

    long emptyIllustrationRawPtr= dirtyFlags & 0x2002L;
    boolean emptyIllustrationPtr= false;
    if (emptyIllustrationRawPtr != 0) {
      emptyIllustrationPtr = (emptyIllustration) != (null);
      if(emptyIllustrationRawPtr != 0) {
        dirtyFlags |= emptyIllustrationPtr ? 0x20000L : 0x10000L;
      }
    }

    // Worked case: after setIsEmpty(true) alone, dirtyFlags is 0x10, so 0x10 & 0x2010 is nonzero
    // and isEmpty is unboxed. Every other mask yields 0, so only emptyContainer's visibility is
    // updated on this pass.
    long isEmptyRawPtr= dirtyFlags & 0x2010L;
    boolean isEmpty1 = false;
    if (isEmptyRawPtr != 0) {
      // safeUnbox turns a null Boolean into false, so an unset isEmpty reaches the container as
      // false.
      isEmpty1 = androidx.databinding.ViewDataBinding.safeUnbox(isEmpty);
    }

    long isLoadingRawPtr= dirtyFlags & 0x2020L;
    boolean isLoading1 = false;
    if (isLoadingRawPtr != 0) {
      isLoading1 = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
    }

    long emptyActionRawPtr= dirtyFlags & 0x2080L;
    boolean emptyActionPtr= false;
    if (emptyActionRawPtr != 0) {
      // The button's visibility follows whether its label is non-null, so setting emptyAction to
      // null also passes false for the button.
      emptyActionPtr = (emptyAction) != (null);
    }

    long errorActionRawPtr= dirtyFlags & 0x2004L;
    boolean errorActionPtr= false;
    if (errorActionRawPtr != 0) {
      errorActionPtr = (errorAction) != (null);
    }

    long isErrorRawPtr= dirtyFlags & 0x2800L;
    boolean isError1 = false;
    if (isErrorRawPtr != 0) {
      isError1 = androidx.databinding.ViewDataBinding.safeUnbox(isError);
    }

    // fall back to the default illustrations when none is bound
    long errorIllustrationRawPtr1= dirtyFlags & 0x2001L;
    // Only the local copy is replaced, and mErrorIllustration stays null, so each later pass with
    // bit 0x1 or 0x2000 loads the default drawable again.
    if (errorIllustrationRawPtr1 != 0) {
      if(!errorIllustrationPtr) {
        errorIllustration = AppCompatResources.getDrawable(errorIllustrationImage.getContext(), kiwi.orbit.compose.illustrations.R.drawable.il_orbit_error404);
      }
    } else {
      // This null is not applied, because the setImageDrawable call for the error image is gated
      // by the same 0x2001 mask.
      errorIllustration = null;
    }

    long emptyIllustrationRawPtr1= dirtyFlags & 0x2002L;
    if (emptyIllustrationRawPtr1 != 0) {
      if(!emptyIllustrationPtr) {
        emptyIllustration = AppCompatResources.getDrawable(emptyIllustrationImage.getContext(), kiwi.orbit.compose.illustrations.R.drawable.il_orbit_no_results);
      }
    } else {
      emptyIllustration = null;
    }
    // Listeners are attached only on a full rebind. They read the click lambdas at click time, so
    // replacing the lambda needs no rebind.
    if ((dirtyFlags & 0x2000L) != 0) {
      this.emptyActionButton.setOnClickListener(mCallback1);
      this.errorActionButton.setOnClickListener(mCallback2);
    }

    if((dirtyFlags & 0x2080L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyActionButton, emptyAction);
      com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.emptyActionButton, emptyActionPtr);
    }
    if((dirtyFlags & 0x2004L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorActionButton, errorAction);
      com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.errorActionButton, errorActionPtr);
    }
    if ((dirtyFlags & 0x2010L) != 0) {
      com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.emptyContainer, isEmpty1);
    }
    if ((dirtyFlags & 0x2002L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.emptyIllustrationImage, emptyIllustration);
    }
    if ((dirtyFlags & 0x2040L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptySubtitleText, emptySubtitle);
    }
    if ((dirtyFlags & 0x2400L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorSubtitleText, errorSubtitle);
    }
    if ((dirtyFlags & 0x2200L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyTitleText, emptyTitle);
    }
    // errorTitle's own bit is 0x1000, so its mask 0x3000 is that bit plus the full-rebind bit, by
    // the same rule that gives 0x2400 for errorSubtitle.
    if ((dirtyFlags & 0x3000L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitleText, errorTitle);
    }
    if ((dirtyFlags & 0x2800L) != 0) {
      com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.errorContainer, isError1);
    }
    if ((dirtyFlags & 0x2001L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.errorIllustrationImage, errorIllustration);
    }
    if ((dirtyFlags & 0x2020L) != 0) {
      com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.loadingContainer, isLoading1);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Source ids match the listeners built in the constructor, 1 for the empty action button and 2
    // for the error action button; any other id does nothing.
    switch(sourceId) {
      case 1: {
        kotlin.jvm.functions.Function0<kotlin.Unit> emptyActionClick = mEmptyActionClick;
        boolean emptyActionClickJavaLangObjectNull = false;
        // A null handler makes the click do nothing instead of throwing.
        emptyActionClickJavaLangObjectNull = (emptyActionClick) != (null);
        if (emptyActionClickJavaLangObjectNull) {
          emptyActionClick.invoke();
        }
        break;
      }
      case 2: {
        kotlin.jvm.functions.Function0<kotlin.Unit> errorActionClick = mErrorActionClick;
        boolean errorActionClickJavaLangObjectNull = false;
        errorActionClickJavaLangObjectNull = (errorActionClick) != (null);
        if (errorActionClickJavaLangObjectNull) {
          errorActionClick.invoke();
        }
        break;
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No variable is observable, so field-change callbacks never mark anything dirty.
    return false;
  }

  public void setErrorAction(@Nullable java.lang.String ErrorAction) {
    this.mErrorAction = ErrorAction;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.errorAction);
    super.requestRebind();
  }
  public void setErrorActionClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> ErrorActionClick) {
    this.mErrorActionClick = ErrorActionClick;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.errorActionClick);
    super.requestRebind();
  }
  public void setErrorSubtitle(@Nullable java.lang.String ErrorSubtitle) {
    this.mErrorSubtitle = ErrorSubtitle;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.errorSubtitle);
    super.requestRebind();
  }
  public void setErrorTitle(@Nullable java.lang.String ErrorTitle) {
    this.mErrorTitle = ErrorTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(BR.errorTitle);
    super.requestRebind();
  }
  /* flag mapping
      flag 0 (0x1L): errorIllustration
      flag 1 (0x2L): emptyIllustration
      flag 4 (0x10L): isEmpty
      flag 5 (0x20L): isLoading
      flag 6 (0x40L): emptySubtitle
      flag 7 (0x80L): emptyAction
      flag 8 (0x100L): emptyActionClick
      flag 9 (0x200L): emptyTitle
      flag 11 (0x800L): isError
      flag 13 (0x2000L): full rebind
      flag 14 (0x4000L): errorIllustration == null
      flag 15 (0x8000L): errorIllustration != null
      flag 16 (0x10000L): emptyIllustration == null
      flag 17 (0x20000L): emptyIllustration != null
    flag mapping end*/
}
