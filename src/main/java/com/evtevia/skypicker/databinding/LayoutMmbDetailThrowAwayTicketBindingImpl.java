/*
 * Binds the throw-away-ticket card to a ManageMyBookingDetailViewModel. The whole CardView's
 * visibility tracks the isThrowAwayTicketLayoutVisible LiveData, and the more-info button forwards
 * clicks to onThrowAwayInfoMoreInfoClick. Changes set bits in mDirtyFlags: 0x1 when the LiveData
 * changes, 0x2 when a view model is set, and 0x4 on invalidateAll. executeBindings then applies
 * only what those bits cover.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel;
import com.draviria.android.orbit.widget.OrbitButton;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class LayoutMmbDetailThrowAwayTicketBindingImpl extends LayoutMmbDetailThrowAwayTicketBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * These three views are found by id rather than by tag. They get binding indices 2, 3 and 4,
     * after the root card at 0 and the tagged button at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text_view, 2);
        sViewsWithIds.put(R.id.description_text_view, 3);
        sViewsWithIds.put(R.id.illustration, 4);
    }

    // views
    @NonNull
    private final CardView mboundView0;

    @NonNull
    private final View.OnClickListener mCallback384;

    public LayoutMmbDetailThrowAwayTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutMmbDetailThrowAwayTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order. Description is index 3, illustration
        // 4, button 1 and title 2, matching the table above.
        super(bindingComponent, root, 1, (TextView) bindings[3], (ImageView) bindings[4], (OrbitButton) bindings[1], (TextView) bindings[2]);

        // The root card is bound here because its visibility, not a child's, is driven by the view
        // model.
        mboundView0 = (CardView) bindings[0];
        mboundView0.setTag(null);

        moreInfoTextView.setTag(null);

        setRootTag(root);

        // listeners
        mCallback384 = new OnClickListener(this, 1);

        // This replaces the initializer's all-ones flags with 0x4, so the first pass registers the
        // LiveData and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((ManageMyBookingDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ManageMyBookingDetailViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            // A new view model sets 0x2. executeBindings then re-reads and re-registers its
            // LiveData, but it does not reattach the click listener, which stays bound to the same
            // callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0:
                return onChangeViewModelIsThrowAwayTicketLayoutVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsThrowAwayTicketLayoutVisible(LiveData<Boolean> ViewModelIsThrowAwayTicketLayoutVisible,
                                                                    int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks for a rebind. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives mid-pass raises
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.Boolean viewModelIsThrowAwayTicketLayoutVisibleGetValue = null;
        com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;

        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsThrowAwayTicketLayoutVisible = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {

                // read viewModel.isThrowAwayTicketLayoutVisible
                viewModelIsThrowAwayTicketLayoutVisible = viewModel.isThrowAwayTicketLayoutVisible();
            }
            // Re-registering on each pass moves the observer to the current view model's LiveData.
            // With no view model, null is registered.
            updateLiveDataRegistration(0, viewModelIsThrowAwayTicketLayoutVisible);

            if (viewModelIsThrowAwayTicketLayoutVisible != null) {

                // read viewModel.isThrowAwayTicketLayoutVisible.getValue()
                viewModelIsThrowAwayTicketLayoutVisibleGetValue = viewModelIsThrowAwayTicketLayoutVisible.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or null LiveData value unboxes to false. For example,
            // setViewModel(null) produces flags 0x2 and passes false.
            ViewExtensionsKt
                    .setVisibility(this.mboundView0, ViewDataBinding.safeUnbox(viewModelIsThrowAwayTicketLayoutVisibleGetValue));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This is guarded by 0x4 alone, so the listener is attached on the first bind and
            // after invalidateAll only.
            this.moreInfoTextView.setOnClickListener(mCallback384);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        boolean viewModelJavaLangObjectNull = false;

        com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;

        // The local copy keeps the check and the call on the same object, and a click with no view
        // model does nothing.
        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onThrowAwayInfoMoreInfoClick();
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
