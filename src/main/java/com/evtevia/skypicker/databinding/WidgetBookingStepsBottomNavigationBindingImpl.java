/*
 * Binds the booking steps bottom bar to a StepsViewModel. The close/back label and the book
 * button's enabled state come from the view model's observable steps visual, and the two buttons
 * forward clicks to onBack and onStepForward. State changes only set bits in mDirtyFlags and
 * request a rebind, and executeBindings later takes and clears those bits under the object lock.
 * Bit 0x1 marks a new observable value, 0x2 a new view model and 0x4 a full invalidation, which is
 * also the only case that installs the click listeners.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class WidgetBookingStepsBottomNavigationBindingImpl extends WidgetBookingStepsBottomNavigationBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback359;
    /**
     * mCallback359 carries source id 1 for the close button, and this listener carries source id 2
     * for the book button; _internalCallbackOnClick switches on these ids.
     */
    private final android.view.View.OnClickListener mCallback360;

    public WidgetBookingStepsBottomNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetBookingStepsBottomNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the bindings array is the root ConstraintLayout, slot 1 is the close button
        // and slot 2 is the book button. A local field count of 1 reserves registration slot 0 for
        // the steps visual observable.
        super(bindingComponent, root, 1
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[1]
            );
        this.buttonBook.setTag(null);
        this.buttonClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback359 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Both listeners must exist before invalidateAll, because the binding pass it schedules
        // sets bit 0x4 and attaches them.
        mCallback360 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still triggers a full refresh, since every section of
                // executeBindings tests a mask that includes 0x4.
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
        // 97 is the generated id of the viewModel variable
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.container.StepsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.container.StepsViewModel ViewModel) {
        // The field is written before the flag, so the next executeBindings pass reads the new
        // model. notifyPropertyChanged(97) informs listeners on this binding that the variable
        // changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStepsVisualObservable((androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.steps.StepsVisual>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change sets bit 0x1 and returns true, which makes the base class schedule
     * a rebind; any other field id leaves the views as they are.
     */
    private boolean onChangeViewModelStepsVisualObservable(androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.steps.StepsVisual> ViewModelStepsVisualObservable, int fieldId) {
        // field id 0 stands for a change of the whole observed value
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
        // Flags are copied and cleared together under the lock. A change that arrives while the
        // views are updating sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDetailsAsStringBuildButtonTextJavaLangStringViewModelDetailsAsStringBackButtonTextJavaLangString = null;
        boolean viewModelDetailsAsStringIsFirstStepActive = false;
        com.draviria.android.booking.viewmodel.steps.container.StepsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.steps.StepsVisual> viewModelStepsVisualObservable = null;
        com.draviria.android.booking.model.ui.steps.StepsVisual viewModelDetailsAsString = null;
        boolean viewModelDetailsAsStringIsContinueButtonEnabled = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model every lookup below is skipped and the defaults hold: the
                // close button shows the back text and the book button is disabled.
                if (viewModel != null) {
                    // read viewModel.stepsVisualObservable
                    viewModelStepsVisualObservable = viewModel.getStepsVisualObservable();
                }
                // Registering even a null observable replaces whatever slot 0 tracked before, so
                // swapping view models stops updates from the old observable.
                updateRegistration(0, viewModelStepsVisualObservable);


                if (viewModelStepsVisualObservable != null) {
                    // read viewModel.stepsVisualObservable.get()
                    viewModelDetailsAsString = viewModelStepsVisualObservable.get();
                }


                if (viewModelDetailsAsString != null) {
                    // read viewModel.stepsVisualObservable.get().firstStepActive
                    viewModelDetailsAsStringIsFirstStepActive = viewModelDetailsAsString.isFirstStepActive();
                    // read viewModel.stepsVisualObservable.get().continueButtonEnabled
                    viewModelDetailsAsStringIsContinueButtonEnabled = viewModelDetailsAsString.isContinueButtonEnabled();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDetailsAsStringIsFirstStepActive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read firstStepActive ? @string/mobile_booking_first_step_button_close : @string/mobile_booking_step_button_back
                viewModelDetailsAsStringBuildButtonTextJavaLangStringViewModelDetailsAsStringBackButtonTextJavaLangString = ((viewModelDetailsAsStringIsFirstStepActive) ? (this.buttonClose.getResources().getString(R.string.mobile_booking_first_step_button_close)) : (this.buttonClose.getResources().getString(R.string.mobile_booking_step_button_back)));
        }
        // Example: firstStepActive true with continueButtonEnabled false gives the close string on
        // buttonClose and a disabled, non-focusable buttonBook. With firstStepActive false, the
        // back string is shown instead.
        if ((dirtyFlags & 0x7L) != 0) {

            this.buttonBook.setEnabled(viewModelDetailsAsStringIsContinueButtonEnabled);
            this.buttonBook.setFocusable(viewModelDetailsAsStringIsContinueButtonEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonClose, viewModelDetailsAsStringBuildButtonTextJavaLangStringViewModelDetailsAsStringBackButtonTextJavaLangString);
        }
        // Listeners are set only on full invalidation because they do not depend on the view
        // model; they read mViewModel at the moment of the click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonBook.setOnClickListener(mCallback360);
            this.buttonClose.setOnClickListener(mCallback359);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Id 1 comes from the close button and calls onBack; id 2 comes from the book button and
        // calls onStepForward. The view model is read at click time, so clicks before
        // setViewModel, or after it is set to null, do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.draviria.android.booking.viewmodel.steps.container.StepsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBack();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.draviria.android.booking.viewmodel.steps.container.StepsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onStepForward();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
