/*
 * Binds a gallery screen layout to a view model. Two LiveData strings fill the progress and title
 * text views, and a click on the close button is passed to the view model. Changes are kept as
 * bits in mDirtyFlags under the object's lock: setViewModel, LiveData change callbacks and
 * invalidateAll set bits and ask for a rebind. executeBindings then takes and clears the bits and
 * updates only the views tied to the bits that were set. The constructor stores the mapped views
 * and calls invalidateAll last, so the first binding pass sets every bound view.
 */
package com.evtevia.skypicker.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view pager is registered by its id so that mapBindings puts it in slot 4, which the
        // private constructor casts to ViewPager2.
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;

    public FragmentGalleryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 5 is the size of the bindings array, slots 0 to 4, with slot 0 the root layout and
        // slot 4 the view pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 for the progress LiveData and slot 1 for
        // the title LiveData. These slots match the onFieldChange cases and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Clearing the tags removes the markers that the mapping step used to find these views.
        this.close.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progress.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the full-refresh bit. The masks 0xd and 0xe both include it, so a
                // full invalidate rereads both LiveData values, resets both texts and attaches the
                // click listener.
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
            // 97 is the variable id of viewModel
            if (97 == variableId) {
                setViewModel((com.draviria.android.hotels.ui.gallery.ui.viewmodel.GalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.hotels.ui.gallery.ui.viewmodel.GalleryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd (0x1|0x4|0x8) and 0xe (0x2|0x4|0x8). A new view model therefore
            // re-registers and rereads both LiveData values, but it does not touch the click
            // listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds what executeBindings registered with
                // updateLiveDataRegistration(0, ...), so the cast matches viewModel.getProgress().
                return onChangeViewModelProgress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<java.lang.String> ViewModelProgress, int fieldId) {
        // field id 0: the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the progress bit is set, so the next pass refreshes progress and skips
                    // title. Returning true tells the base class a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // field id 0: the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only the title bit. For example, 0x2 & 0xd is 0, so the progress text
                    // is left alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProgressGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProgress = null;
        com.draviria.android.hotels.ui.gallery.ui.viewmodel.GalleryViewModel viewModel = mViewModel;

        // Example: a progress change leaves dirtyFlags at 0x1. Then 0x1 & 0xd is non-zero and this
        // block runs, while 0x1 & 0xe is 0 and the title block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // This is called even when the LiveData is null; a null registration drops any
                // observer left in slot 0 from an earlier view model.
                updateLiveDataRegistration(0, viewModelProgress);

                // With no view model, or no LiveData, the value stays null, and setText below
                // receives null.
                if (viewModelProgress != null) {
                    // read viewModel.progress.getValue()
                    viewModelProgressGetValue = viewModelProgress.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        // closeClickListener never changes, so it is attached only on a full refresh; the view
        // model is looked up when the click happens.
        if ((dirtyFlags & 0x8L) != 0) {
            this.close.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progress, viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, so a click made while no view model is set does
        // nothing.
        com.draviria.android.hotels.ui.gallery.ui.viewmodel.GalleryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onCloseClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
