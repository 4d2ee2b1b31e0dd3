/*
 * Connects the travel type picker layout to a view model. It copies six view model flags into the
 * radio buttons' checked states and into the visibility of the multicity and nomad rows, and it
 * sends five click targets to view model methods. Changes are recorded as bits in mDirtyFlags
 * under the object lock. executeBindings applies them later, after requestRebind, and it reads and
 * clears the bits so each change is applied once. setViewModel marks bit 0x1, and invalidateAll
 * resets the field to bit 0x2. Each click listener carries a source id, which
 * _internalCallbackOnClick maps to a view model call using the view model current at click time.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.OnClickListener;

/**
 * Acts as the target of the five listener objects; each one calls _internalCallbackOnClick with
 * its own source id.
 */
public class FragmentTravelTypePickerBindingImpl extends FragmentTravelTypePickerBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to slots 11 to 21 of the array
     * mapBindings fills. Slots 0 to 10 hold the root and the views this class binds or gives
     * listeners.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.return_travel_icon_text_view, 11);
        sViewsWithIds.put(R.id.return_travel_content_container, 12);
        sViewsWithIds.put(R.id.return_travel_title_text_view, 13);
        sViewsWithIds.put(R.id.one_way_travel_icon_text_view, 14);
        sViewsWithIds.put(R.id.one_way_travel_content_container, 15);
        sViewsWithIds.put(R.id.one_way_travel_title_text_view, 16);
        sViewsWithIds.put(R.id.multicity_travel_icon_text_view, 17);
        sViewsWithIds.put(R.id.multicity_travel_content_container, 18);
        sViewsWithIds.put(R.id.multicity_travel_title_text_view, 19);
        sViewsWithIds.put(R.id.nomad_travel_icon_text_view, 20);
        sViewsWithIds.put(R.id.nomad_travel_title_text_view, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Button in slot 10; its listener uses source id 5, which ends in onClose.
     */
    @NonNull
    private final com.draviria.android.orbit.widget.OrbitButton mboundView10;
    /**
     * View in slot 5, shown or hidden together with the multicity container from the same flag.
     */
    @NonNull
    private final android.view.View mboundView5;
    /**
     * Listeners are built once in the constructor. The number passed to each is the source id that
     * _internalCallbackOnClick switches on: 1 return, 2 one way, 3 multicity, 4 nomad, 5 the slot
     * 10 button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback273;
    @Nullable
    private final android.view.View.OnClickListener mCallback271;
    @Nullable
    private final android.view.View.OnClickListener mCallback274;
    @Nullable
    private final android.view.View.OnClickListener mCallback272;
    @Nullable
    private final android.view.View.OnClickListener mCallback270;

    /**
     * mapBindings walks the inflated root and fills a 22-slot array, indices 0 to 21, which the
     * private constructor then unpacks.
     */
    public FragmentTravelTypePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the 19 views of the base class by slot index. The local field count is 0 because this
     * binding registers nothing observable.
     */
    private FragmentTravelTypePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings used to find this view, so
        // it doesn't stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.draviria.android.orbit.widget.OrbitButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.multicityTravelContainer.setTag(null);
        this.multicityTravelRadioButton.setTag(null);
        this.nomadTravelContentContainer.setTag(null);
        this.nomadTravelRadioButton.setTag(null);
        this.oneWayTravelContainer.setTag(null);
        this.oneWayTravelRadioButton.setTag(null);
        this.returnTravelContainer.setTag(null);
        this.returnTravelRadioButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback273 = new OnClickListener(this, 4);
        mCallback271 = new OnClickListener(this, 2);
        mCallback274 = new OnClickListener(this, 5);
        mCallback272 = new OnClickListener(this, 3);
        mCallback270 = new OnClickListener(this, 1);
        // Schedules the first full bind, which attaches the click listeners and applies the view
        // model values, or false for all of them while no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 still falls inside the 0x3 mask, so a full
                // invalidation also reapplies every view model value.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than the view model's, so a caller can tell the variable is
     * not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewModel
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.TravelTypePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The next bind then treats every flag as false, unchecking all four radio
     * buttons and hiding the optional rows, and clicks do nothing.
     */
    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.TravelTypePickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered here, so view model state is read only when
        // setViewModel or invalidateAll triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made while binding sets fresh bits and
        // causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsOneWayChecked = false;
        boolean viewModelIsMulticityVisible = false;
        boolean viewModelIsMulticityChecked = false;
        boolean viewModelIsNomadVisible = false;
        com.draviria.android.search.picker.viewmodel.TravelTypePickerViewModel viewModel = mViewModel;
        boolean viewModelIsNomadChecked = false;
        boolean viewModelIsReturnValueChecked = false;

        // 0x3 matches either a new view model (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isOneWayChecked()
                    viewModelIsOneWayChecked = viewModel.isOneWayChecked();
                    // read viewModel.isMulticityVisible()
                    viewModelIsMulticityVisible = viewModel.isMulticityVisible();
                    // read viewModel.isMulticityChecked()
                    viewModelIsMulticityChecked = viewModel.isMulticityChecked();
                    // read viewModel.isNomadVisible()
                    viewModelIsNomadVisible = viewModel.isNomadVisible();
                    // read viewModel.isNomadChecked()
                    viewModelIsNomadChecked = viewModel.isNomadChecked();
                    // read viewModel.isReturnValueChecked()
                    viewModelIsReturnValueChecked = viewModel.isReturnValueChecked();
                }
        }
        // Listeners are attached only on full invalidation, not on a view model change, because
        // each listener reads mViewModel when clicked rather than capturing it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView10.setOnClickListener(mCallback274);
            this.multicityTravelContainer.setOnClickListener(mCallback272);
            this.nomadTravelContentContainer.setOnClickListener(mCallback273);
            this.oneWayTravelContainer.setOnClickListener(mCallback271);
            this.returnTravelContainer.setOnClickListener(mCallback270);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The multicity container and the slot 5 view share one visibility flag, so they
            // always appear and disappear together.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView5, viewModelIsMulticityVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.multicityTravelContainer, viewModelIsMulticityVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.multicityTravelRadioButton, viewModelIsMulticityChecked);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.nomadTravelContentContainer, viewModelIsNomadVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.nomadTravelRadioButton, viewModelIsNomadChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.oneWayTravelRadioButton, viewModelIsOneWayChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.returnTravelRadioButton, viewModelIsReturnValueChecked);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local, so the null check and the call use the same
        // reference even if setViewModel runs in between. A null view model makes the click a
        // no-op.
        switch(sourceId) {
            // Source id 4: tap on the nomad row container.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.picker.viewmodel.TravelTypePickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNomadClicked();
                }
                break;
            }
            // Source id 2: tap on the one way container.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.picker.viewmodel.TravelTypePickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onOneWayClicked();
                }
                break;
            }
            // Source id 5: tap on the button in slot 10.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.picker.viewmodel.TravelTypePickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClose();
                }
                break;
            }
            // Source id 3: tap on the multicity container.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.picker.viewmodel.TravelTypePickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMulticityClicked();
                }
                break;
            }
            // Source id 1: tap on the return container.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.picker.viewmodel.TravelTypePickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onReturnClicked();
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
