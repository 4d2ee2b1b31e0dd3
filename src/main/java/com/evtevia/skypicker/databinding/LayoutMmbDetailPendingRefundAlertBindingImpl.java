/*
 * Binds a single MmbAlertWidget to a ManageMyBookingDetailViewModel. The widget's visibility
 * follows the view model's isPendingRefundAlertVisible LiveData, while its title, subtitle and
 * button title come from fixed string resources. setViewModel, invalidateAll and LiveData
 * callbacks each set bits in mDirtyFlags under the binding's lock and then request a rebind.
 * executeBindings later takes and clears those bits and updates only the parts they cover. Clicks
 * on the widget's button come back as callback source 1 and are forwarded to the view model's
 * onPendingRefundClicked.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel;
import com.draviria.android.managemybooking.widget.MmbAlertWidget;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class LayoutMmbDetailPendingRefundAlertBindingImpl extends LayoutMmbDetailPendingRefundAlertBinding implements OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings finds the one bound view, index 0, by its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback260;

    public LayoutMmbDetailPendingRefundAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutMmbDetailPendingRefundAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MmbAlertWidget) bindings[0]
            );
        this.mmbDetailPendingRefundAlert.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback260 = new OnClickListener(this, 1);
        // This runs last, after the callback exists, so the first executeBindings sees flag 0x4
        // and installs the listener and texts. It also replaces the all-ones value from the field
        // initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((ManageMyBookingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ManageMyBookingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is enough for executeBindings to re-read and re-register the LiveData, but
            // it does not re-apply the fixed texts, which are guarded by 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPendingRefundAlertVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true to schedule a rebind. Any other field id is
     * ignored.
     */
    private boolean onChangeViewModelIsPendingRefundAlertVisible(LiveData<Boolean> ViewModelIsPendingRefundAlertVisible, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change that arrives after this
            // point sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsPendingRefundAlertVisibleGetValue = null;
        ManageMyBookingDetailViewModel viewModel = mViewModel;
        LiveData<java.lang.Boolean> viewModelIsPendingRefundAlertVisible = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.isPendingRefundAlertVisible
                viewModelIsPendingRefundAlertVisible = viewModel.isPendingRefundAlertVisible();
            }
            // Registration is redone on every pass. A new view model therefore moves the observer
            // to its LiveData, and a null view model registers null in its place.
            updateLiveDataRegistration(0, viewModelIsPendingRefundAlertVisible);

            if (viewModelIsPendingRefundAlertVisible != null) {
                // read viewModel.isPendingRefundAlertVisible.getValue()
                viewModelIsPendingRefundAlertVisibleGetValue = viewModelIsPendingRefundAlertVisible.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null value or a missing view model into false. For example, flags
            // 0x2 with a null view model pass false to setVisibility.
            ViewExtensionsKt.setVisibility(this.mmbDetailPendingRefundAlert, ViewDataBinding.safeUnbox(viewModelIsPendingRefundAlertVisibleGetValue));
        }
        // Bit 0x4 is set only by invalidateAll. So the resource strings and the click callback are
        // applied on the first bind and after a full invalidation, never on a LiveData change
        // alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mmbDetailPendingRefundAlert.setButtonTitle(this.mmbDetailPendingRefundAlert.getResources().getString(R.string.mobile_mmb_booking_process_interrupted_banner_action_required_button));
            MmbAlertWidget.setOnButtonClick(this.mmbDetailPendingRefundAlert, mCallback260);
            this.mmbDetailPendingRefundAlert.setSubtitle(this.mmbDetailPendingRefundAlert.getResources().getString(R.string.mobile_mmb_booking_process_interrupted_banner_couldnt_process_booking_text));
            this.mmbDetailPendingRefundAlert.setTitle(this.mmbDetailPendingRefundAlert.getResources().getString(R.string.mobile_mmb_booking_process_interrupted_banner_title));
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ManageMyBookingDetailViewModel viewModel = mViewModel;

        // mViewModel is read once into a local, so the null check and the call use the same
        // object. sourceId is not checked because only callback 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onPendingRefundClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPendingRefundAlertVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
