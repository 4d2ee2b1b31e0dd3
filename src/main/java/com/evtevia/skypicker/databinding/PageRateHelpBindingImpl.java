/*
 * Maps each help-page button to a RateViewModel call. My booking, new trip, improve app and other
 * each call onHelpWithClick with the matching HelpWith value, and cancel calls onHelpCancelClick.
 * Each listener carries a source id, and _internalCallbackOnClick dispatches on that id after
 * reading the view model once, skipping the call when it is null. The listeners are set on the
 * executeBindings pass driven by invalidateAll's 0x2 bit. setViewModel marks only 0x1, so swapping
 * the view model does not re-set them, yet clicks still reach the new one.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.rate.viewmodel.RateViewModel;
import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class PageRateHelpBindingImpl extends PageRateHelpBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without a binding expression are located by id rather than by tag. This map puts
        // the start barrier, end barrier and headline in slots 6, 7 and 8, after the tagged views
        // in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_barrier, 6);
        sViewsWithIds.put(R.id.end_barrier, 7);
        sViewsWithIds.put(R.id.headline, 8);
    }
    // listeners
    private final View.OnClickListener mCallback304;
    private final View.OnClickListener mCallback305;
    private final View.OnClickListener mCallback303;
    private final View.OnClickListener mCallback306;
    private final View.OnClickListener mCallback307;

    public PageRateHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all: slot 0 is the helpPage root, slots 1 to 5 are the buttons, and slots
        // 6 to 8 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PageRateHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. Slot 5 is
        // cancel, 3 is improve app, 1 is my booking, 2 is new trip and 4 is other.
        super(bindingComponent, root, 0
            , (OrbitButton) bindings[5]
            , (Barrier) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (OrbitButton) bindings[3]
            , (OrbitButton) bindings[1]
            , (OrbitButton) bindings[2]
            , (OrbitButton) bindings[4]
            , (Barrier) bindings[6]
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.cancelButton.setTag(null);
        this.helpPage.setTag(null);
        this.improveAppButton.setTag(null);
        this.myBookingButton.setTag(null);
        this.newTripButton.setTag(null);
        this.otherButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback304 = new OnClickListener(this, 2);
        mCallback305 = new OnClickListener(this, 3);
        mCallback303 = new OnClickListener(this, 1);
        mCallback306 = new OnClickListener(this, 4);
        mCallback307 = new OnClickListener(this, 5);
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
        if (97 == variableId) {
            setViewModel((RateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: the 0x2 flags from construction attach all five listeners. A later setViewModel
        // leaves 0x1, and 0x1 & 0x2 = 0, so that pass only clears the flag.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(mCallback307);
            this.improveAppButton.setOnClickListener(mCallback305);
            this.myBookingButton.setOnClickListener(mCallback303);
            this.newTripButton.setOnClickListener(mCallback304);
            this.otherButton.setOnClickListener(mCallback306);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Every case follows the same pattern. It copies mViewModel into a local, then does
        // nothing if that copy is null, so a click before any view model is set is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RateViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source id 1 comes from mCallback303, which sits on myBookingButton.
                    viewModel.onHelpWithClick(RateViewModel.HelpWith.MY_BOOKING);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RateViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source id 2 comes from mCallback304, which sits on newTripButton.
                    viewModel.onHelpWithClick(RateViewModel.HelpWith.NEW_TRIP);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RateViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source id 3 comes from mCallback305, which sits on improveAppButton.
                    viewModel.onHelpWithClick(RateViewModel.HelpWith.IMPROVE_APP);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RateViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source id 4 comes from mCallback306, which sits on otherButton.
                    viewModel.onHelpWithClick(RateViewModel.HelpWith.OTHER);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RateViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source id 5 comes from mCallback307 on cancelButton. It is the only case
                    // that passes no HelpWith value.
                    viewModel.onHelpCancelClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
