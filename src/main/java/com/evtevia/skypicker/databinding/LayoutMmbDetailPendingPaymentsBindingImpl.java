/*
 * Binds the pending payments card to a ManageMyBookingDetailViewModel. The card's visibility
 * follows the isPendingPaymentsLayoutVisible LiveData. The subtitle shows the String from
 * getPendingPaymentsExpiration, a plain getter that is not observed. Dirty bits are 0x1 for the
 * LiveData, 0x2 for a new model and 0x4 for a full refresh. executeBindings takes and clears them
 * under the lock and then updates only what they cover, so the subtitle changes only on a new
 * model or a full refresh.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.skypicker.main.R;

public class LayoutMmbDetailPendingPaymentsBindingImpl extends LayoutMmbDetailPendingPaymentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are filled by id; slot 0 is the root card and slot 1 the subtitle. The
        // order must match the casts in the private constructor.
        sViewsWithIds.put(R.id.header_container, 2);
        sViewsWithIds.put(R.id.pending_payments_icon_text_view, 3);
        sViewsWithIds.put(R.id.pending_payments_title_text_view, 4);
        sViewsWithIds.put(R.id.pending_payments_recycler_view, 5);
    }
    private long mDirtyFlags = -1L;

    public LayoutMmbDetailPendingPaymentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMmbDetailPendingPaymentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the visibility LiveData in slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mmbDetailPendingPaymentsContent.setTag(null);
        this.pendingPaymentsSubtitleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks, 0x7 and 0x6, so a full refresh sets both the
                // visibility and the subtitle.
                mDirtyFlags = 0x4L;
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
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside both masks, so a new model re-reads the LiveData and the expiration
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPendingPaymentsLayoutVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPendingPaymentsLayoutVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPendingPaymentsLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingPaymentsLayoutVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPendingPaymentsLayoutVisible = null;
        // Stays null when there is no model, and null is then passed to setText for the subtitle.
        java.lang.String viewModelPendingPaymentsExpiration = null;
        com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;
        // Defaults to false, and safeUnbox also turns a null LiveData value into false, so a
        // missing model or value passes false to setVisibility.
        java.lang.Boolean viewModelIsPendingPaymentsLayoutVisibleGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isPendingPaymentsLayoutVisible
                        viewModelIsPendingPaymentsLayoutVisible = viewModel.isPendingPaymentsLayoutVisible();
                    }
                    updateLiveDataRegistration(0, viewModelIsPendingPaymentsLayoutVisible);


                    if (viewModelIsPendingPaymentsLayoutVisible != null) {
                        // read viewModel.isPendingPaymentsLayoutVisible.getValue()
                        viewModelIsPendingPaymentsLayoutVisibleGetValue = viewModelIsPendingPaymentsLayoutVisible.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPendingPaymentsLayoutVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingPaymentsLayoutVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPendingPaymentsLayoutVisibleGetValue);
            // 0x6 = 0x2 | 0x4. Example: a LiveData change alone leaves dirty at 0x1, and 0x1 & 0x6
            // = 0 skips re-reading the expiration; dirty 0x2 gives 0x2 & 0x6 = 0x2, so both values
            // are read.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pendingPaymentsExpiration
                        viewModelPendingPaymentsExpiration = viewModel.getPendingPaymentsExpiration();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbDetailPendingPaymentsContent, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingPaymentsLayoutVisibleGetValue);
        }
        // Uses the same 0x6 mask that read the expiration, so the subtitle is written only when a
        // fresh value was fetched.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pendingPaymentsSubtitleTextView, viewModelPendingPaymentsExpiration);
        }
    }
    /* flag mapping
        flag 0 (0x1L)ViewModelIsPendingPaymentsLayoutVisible
        flag 1 (0x2L)viewModel
        flag 2 (0x4L)null
    flag mapping end*/
}
