/*
 * Binds the stops picker views to a StopsTagPickerViewModel. The constructor maps the view array,
 * clears the mapping tags, creates five click listeners with source ids 1 to 5 and marks
 * everything dirty. executeBindings attaches those listeners on a full invalidation, and
 * _internalCallbackOnClick turns each source id into a call on the current view model. Bits in
 * mDirtyFlags, guarded by synchronized(this), decide what a rebind touches; no view shows
 * view-model data, so a new view model needs no view update.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class FragmentOverlayStopsTagPickerBindingImpl extends FragmentOverlayStopsTagPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings places the views found through these ids at indices 6 and 7; indices 0 to 5
        // are the tagged views passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 6);
        sViewsWithIds.put(R.id.stops_radio_group, 7);
    }
    // listeners
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;

    public FragmentOverlayStopsTagPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, covering the indices 0 to 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOverlayStopsTagPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: this binding registers no observable values, so onFieldChange never gets
        // a slot to report.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[5]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            );
        // Clears the tags mapBindings used to find these views.
        this.anyRadioButton.setTag(null);
        this.closeButton.setTag(null);
        this.nonstopRadioButton.setTag(null);
        this.root.setTag(null);
        this.upTo1RadioButton.setTag(null);
        this.upTo2RadioButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 5);
        mCallback14 = new OnClickListener(this, 3);
        mCallback15 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 2);
        // Sets the 0x2 bit so the first executeBindings attaches the listeners; this replaces the
        // all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x2 bit alone covers every bound view here,
                // so a pending 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left only by setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted; any other id leaves state unchanged and returns false,
        // so the caller knows it was not handled.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.StopsTagPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.StopsTagPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model dirty and requests a rebind, but executeBindings has nothing
            // that depends on this bit, because the click handlers read mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes made while the views update are
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation re-attaches listeners; the listeners are fixed objects, so
        // attaching them once is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.anyRadioButton.setOnClickListener(mCallback12);
            this.closeButton.setOnClickListener(mCallback16);
            this.nonstopRadioButton.setOnClickListener(mCallback13);
            this.upTo1RadioButton.setOnClickListener(mCallback14);
            this.upTo2RadioButton.setOnClickListener(mCallback15);
        }
    }

    /**
     * Handles clicks from the listeners built in the constructor: sourceId selects the action, and
     * a null view model makes the click a no-op.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.StopsTagPickerViewModel viewModel1 = mViewModel;


                // Because of the local copy, the null check and the call below use the same
                // reference even if setViewModel runs in between.
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel1.onStopsSelected(com.draviria.android.search.travelresults.model.tag.StopsTag.Stops.ANY);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.StopsTagPickerViewModel viewModel2 = mViewModel;


                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel2.onStopsSelected(com.draviria.android.search.travelresults.model.tag.StopsTag.Stops.NONSTOP);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.StopsTagPickerViewModel viewModel3 = mViewModel;


                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {




                    viewModel3.onStopsSelected(com.draviria.android.search.travelresults.model.tag.StopsTag.Stops.UP_TO_1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull4 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.StopsTagPickerViewModel viewModel4 = mViewModel;


                viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {




                    viewModel4.onStopsSelected(com.draviria.android.search.travelresults.model.tag.StopsTag.Stops.UP_TO_2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull5 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.StopsTagPickerViewModel viewModel5 = mViewModel;


                viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {




                    viewModel5.onClose();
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
