/*
 * Links the isLoading LiveData of an AffilsWebViewModel to the visibility of the loading progress
 * bar through androidx data binding. The constructor maps the inflated views into an indexed
 * array, hands them to the base class and marks the whole layout dirty. setViewModel and LiveData
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, re-registers the observer on the current LiveData and applies
 * its value. Bit 0x1 means the LiveData changed, 0x2 means a new view model was set and 0x4 means
 * a full invalidation.
 */
package com.draviria.android.feature.ancillaries.thirdparty.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.draviria.android.feature.ancillaries.thirdparty.impl.webview.AffilsWebViewModel;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

public class ActivityAffilsWebBindingImpl extends ActivityAffilsWebBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only slots 2 and 3 need an id lookup. Slot 0 (root LinearLayout) and slot 1 (progress bar)
     * are resolved by mapBindings without this table, and the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.webview, 3);
    }

    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityAffilsWebBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAffilsWebBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only slot 0, the isLoading LiveData, is
        // watched.
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[1]
                , (Toolbar) bindings[2]
                , (WebView) bindings[3]
                );
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs even without a view model; isLoading is
        // then null and the bar gets setVisibility(false).
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x4 alone; because executeBindings tests against 0x7,
            // this one bit is enough to redo every binding.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // 97 is the generated id of the viewModel variable
        if (97 == variableId) {
            setViewModel((AffilsWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AffilsWebViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR keeps earlier pending bits, e.g. 0x1 from a LiveData change plus 0x2 gives 0x3.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, by updateLiveDataRegistration(0, ...) in
        // executeBindings, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks only the LiveData bit; returning true tells the base class that
                        // this binding is now stale.
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and resetting the flags together under the lock means a change arriving later
            // in this method sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingViewVisibilityBoolean = false;
        LiveData<Boolean> viewModelIsLoading = null;
        AffilsWebViewModel viewModel = mViewModel;
        Boolean viewModelIsLoadingGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Re-registered on each pass so the observer follows the LiveData of the current
                // view model rather than one it replaced.
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }

                // read ViewExtensionsKt.setVisibility(loadingProgressBar, viewModel.isLoading().getValue())
                viewModelIsLoadingViewVisibilityBoolean = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
        }
        // Same 0x7 mask as above, so any of the three bits reapplies the visibility.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewExtensionsKt.setVisibility(this.loadingProgressBar, viewModelIsLoadingViewVisibilityBoolean);
        }
    }
}
