/*
 * Binds a layout to a view model: it locates the layout's views, observes seven LiveData sources
 * on the view model, and turns their values into images, text, checkbox states and visibility.
 * Each source owns one bit in mDirtyFlags. Setters and LiveData change handlers set bits under the
 * object lock and request a rebind; executeBindings later takes and clears the bits and recomputes
 * only the blocks whose masks match. Visibility comes from the current step, resolved through
 * extra bits kept only in a local copy of the flags. Four click listeners route through one
 * callback method into the view model, skipping the call when none is set.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

/**
 * Implementing the callback Listener lets the four OnClickListener instances made in the
 * constructor forward each click, tagged with its source id, into _internalCallbackOnClick.
 */
public class FragmentBagdalfBindingImpl extends FragmentBagdalfBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views located by id rather than by tag.
     * Slots 16 through 23 here match the casts in the private constructor; for example,
     * fragment_ar lands in slot 16 and becomes the FrameLayout argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_ar, 16);
        sViewsWithIds.put(R.id.bagdalf_setup_initial_text, 17);
        sViewsWithIds.put(R.id.bagdalf_setup_camera_title, 18);
        sViewsWithIds.put(R.id.bagdalf_setup_camera_description, 19);
        sViewsWithIds.put(R.id.bagdalf_setup_divider, 20);
        sViewsWithIds.put(R.id.bagdalf_setup_arcore_title, 21);
        sViewsWithIds.put(R.id.bagdalf_setup_arcore_description, 22);
        sViewsWithIds.put(R.id.bagdalf_flow_hint_title, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback362;
    /**
     * Each listener is created once in the constructor with its own source id: 361 uses 1, 362
     * uses 2, 363 uses 3 and 364 uses 4. They are attached to views only when bit 0x100 is dirty.
     */
    private final android.view.View.OnClickListener mCallback363;
    private final android.view.View.OnClickListener mCallback364;
    private final android.view.View.OnClickListener mCallback361;

    /**
     * mapBindings scans root into a 24-slot array before the private constructor casts the slots.
     * Slots listed in sViewsWithIds are filled by id; the rest are filled from the layout's tagged
     * views.
     */
    public FragmentBagdalfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the base constructor expects at that position. If a view moves
     * to a different slot in the layout, the cast fails or the wrong view gets bound.
     */
    private FragmentBagdalfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, matching localFieldId 0 through 6 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 7
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            );
        // This clears the tags mapBindings used to find each tagged view. Views found by id
        // through sViewsWithIds, such as the flow hint title in slot 23, are not touched here.
        this.bagdalfCloseButton.setTag(null);
        this.bagdalfFlowHintImage.setTag(null);
        this.bagdalfFlowHintText.setTag(null);
        this.bagdalfFlowMeasureUnit.setTag(null);
        this.bagdalfGetStartedButton.setTag(null);
        this.bagdalfPermissionsGroup.setTag(null);
        this.bagdalfResetFloatingButton.setTag(null);
        this.bagdalfSetupArcoreCheckbox.setTag(null);
        this.bagdalfSetupArcoreContainer.setTag(null);
        this.bagdalfSetupCameraCheckbox.setTag(null);
        this.bagdalfSetupCameraContainer.setTag(null);
        this.bagdalfSetupHeader.setTag(null);
        this.bagdalfSetupInitialImage.setTag(null);
        this.bagdalfStartGroup.setTag(null);
        this.bagdalfStepGroup.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback362 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback363 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback364 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        mCallback361 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Marks all bindings dirty and schedules the first executeBindings pass; that pass is also
        // what attaches the click listeners.
        invalidateAll();
    }

    /**
     * Assigns bit 0x100 rather than ORing it in. Every mask tested in executeBindings includes
     * 0x100, so one pass refreshes every view and re-attaches the listeners, whatever bits were
     * pending before.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the 0x100 left by invalidateAll. The derived
     * bits from 0x200 upward live only in the local copy inside executeBindings, so they never
     * keep this true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 97 is recognised, and it is forwarded to setViewModel. Any other id returns false
     * and stores nothing, so a caller can tell the variable does not belong to this layout. A
     * value of the wrong type for id 97 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.bagdalf.viewmodel.BagdalfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before bit 0x80 is set. Every per-source mask contains 0x80, so the
     * next pass re-reads and re-registers all seven LiveData sources from the new model. Passing
     * null makes the pass register null sources and apply the defaults: resource id 0, false, and
     * a null step.
     */
    public void setViewModel(@Nullable com.draviria.android.bagdalf.viewmodel.BagdalfViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 97 changed, then schedules the rebind.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under localFieldId changes; the id selects the handler
     * that sets that source's bit. Returning true tells the base class to schedule a rebind. Ids
     * outside 0 through 6 return false and change nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewFlowHintImageDrawableRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelViewFlowHintStringRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelViewHeaderStringRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsCameraPermissionGranted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsArCoreInstalled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelViewMainButtonStringRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelStep((androidx.lifecycle.LiveData<com.draviria.android.bagdalf.viewmodel.BagdalfViewModel.Step>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed value changed
    private boolean onChangeViewModelViewFlowHintImageDrawableRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelViewFlowHintImageDrawableRes, int fieldId) {
        // Sets bit 0x1, which only the 0x181 blocks react to, so just the hint image is re-read
        // and reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, so only the flow hint text is re-read and reapplied.
     */
    private boolean onChangeViewModelViewFlowHintStringRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelViewFlowHintStringRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4; both the header text and the header's visibility depend on it.
     */
    private boolean onChangeViewModelViewHeaderStringRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelViewHeaderStringRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which refreshes only the camera checkbox state.
     */
    private boolean onChangeViewModelIsCameraPermissionGranted(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCameraPermissionGranted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which refreshes only the arcore checkbox state.
     */
    private boolean onChangeViewModelIsArCoreInstalled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsArCoreInstalled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, so only the get-started button text is redone.
     */
    private boolean onChangeViewModelViewMainButtonStringRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelViewMainButtonStringRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, the bit behind every visibility rule. Any step change recomputes all six
     * visibilities in the 0x1c0 blocks.
     */
    private boolean onChangeViewModelStep(androidx.lifecycle.LiveData<com.draviria.android.bagdalf.viewmodel.BagdalfViewModel.Step> ViewModelStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads view model values only for dirty blocks, then writes views under the same masks.
     * Locals start at 0, false or null, so a missing view model or a null LiveData value yields
     * resource id 0, unchecked boxes and a null step.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change arriving while this pass runs
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.bagdalf.viewmodel.BagdalfViewModel viewModel = mViewModel;
        int viewFlowHintImageDrawableRes = 0;
        int viewFlowHintStringRes = 0;
        int viewHeaderStringRes = 0;
        boolean viewHeaderStringResNotZero = false;
        boolean isCameraPermissionGrantedValue = false;
        int viewInitialImageDrawableRes = 0;
        boolean viewModelIsArCoreInstalledValue = false;
        int viewModelViewMainButtonStringResValue = 0;
        com.draviria.android.bagdalf.viewmodel.BagdalfViewModel.Step viewModelStepGetValue = null;
        boolean stepEqualsBagdalfViewModelStepBAGDETECTION = false;
        boolean stepEqualsBagdalfViewModelStepDEFAULT = false;
        boolean stepEqualsBagdalfViewModelStepPERMISSIONS = false;
        boolean stepNotEqualsBagdalfViewModelStepPERMISSIONS = false;
        boolean stepEqualsBagdalfViewModelStepINITIAL = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelViewFlowHintImageDrawableRes = null;
        java.lang.Integer viewModelViewFlowHintImageDrawableResGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelViewFlowHintStringRes = null;
        java.lang.Integer viewModelViewFlowHintStringResGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelViewHeaderStringRes = null;
        java.lang.Integer viewModelViewHeaderStringResGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCameraPermissionGranted = null;
        java.lang.Boolean viewModelIsCameraPermissionGrantedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsArCoreInstalled = null;
        java.lang.Boolean viewModelIsArCoreInstalledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelViewMainButtonStringRes = null;
        java.lang.Integer viewModelViewMainButtonStringResGetValue = null;
        androidx.lifecycle.LiveData<com.draviria.android.bagdalf.viewmodel.BagdalfViewModel.Step> viewModelStep = null;
        // 0x1ff covers the seven source bits, the view model bit 0x80 and the invalidate bit
        // 0x100. If none is set, every view write below is skipped too.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each source block reruns when its own bit, 0x80 or 0x100 is set; for example, 0x181
            // equals 0x100 OR 0x80 OR 0x1.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewFlowHintImageDrawableRes
                        viewModelViewFlowHintImageDrawableRes = viewModel.getViewFlowHintImageDrawableRes();
                    }
                    // Registering under local id 0, even with null, routes later changes of this
                    // LiveData to onFieldChange case 0. LiveData is observed only while the
                    // binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewModelViewFlowHintImageDrawableRes);


                    // A null LiveData or null value falls through to safeUnbox, which turns null
                    // into 0.
                    if (viewModelViewFlowHintImageDrawableRes != null) {
                        // read viewModel.viewFlowHintImageDrawableRes.getValue()
                        viewModelViewFlowHintImageDrawableResGetValue = viewModelViewFlowHintImageDrawableRes.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewFlowHintImageDrawableRes.getValue())
                    viewFlowHintImageDrawableRes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewFlowHintImageDrawableResGetValue);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewFlowHintStringRes
                        viewModelViewFlowHintStringRes = viewModel.getViewFlowHintStringRes();
                    }
                    updateLiveDataRegistration(1, viewModelViewFlowHintStringRes);


                    if (viewModelViewFlowHintStringRes != null) {
                        // read viewModel.viewFlowHintStringRes.getValue()
                        viewModelViewFlowHintStringResGetValue = viewModelViewFlowHintStringRes.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewFlowHintStringRes.getValue())
                    viewFlowHintStringRes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewFlowHintStringResGetValue);
            }
            // Besides the id, this block derives whether the id is non-zero. An id of 0, including
            // a null value after unboxing, later hides the header.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewHeaderStringRes
                        viewModelViewHeaderStringRes = viewModel.getViewHeaderStringRes();
                    }
                    updateLiveDataRegistration(2, viewModelViewHeaderStringRes);


                    if (viewModelViewHeaderStringRes != null) {
                        // read viewModel.viewHeaderStringRes.getValue()
                        viewModelViewHeaderStringResGetValue = viewModelViewHeaderStringRes.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewHeaderStringRes.getValue())
                    viewHeaderStringRes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewHeaderStringResGetValue);


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewHeaderStringRes.getValue())) != (0)
                    viewHeaderStringResNotZero = (viewHeaderStringRes) != (0);
            }
            // A null or unset permission value unboxes to false, leaving the camera checkbox
            // unchecked.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCameraPermissionGranted
                        viewModelIsCameraPermissionGranted = viewModel.isCameraPermissionGranted();
                    }
                    updateLiveDataRegistration(3, viewModelIsCameraPermissionGranted);


                    if (viewModelIsCameraPermissionGranted != null) {
                        // read viewModel.isCameraPermissionGranted.getValue()
                        viewModelIsCameraPermissionGrantedGetValue = viewModelIsCameraPermissionGranted.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCameraPermissionGranted.getValue())
                    isCameraPermissionGrantedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCameraPermissionGrantedGetValue);
            }
            // viewInitialImageDrawableRes is a plain int, not LiveData, so nothing is registered
            // for it and it is re-read only on 0x80 or 0x100. A change inside the view model
            // reaches the view only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewInitialImageDrawableRes
                        viewInitialImageDrawableRes = viewModel.getViewInitialImageDrawableRes();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isArCoreInstalled
                        viewModelIsArCoreInstalled = viewModel.isArCoreInstalled();
                    }
                    updateLiveDataRegistration(4, viewModelIsArCoreInstalled);


                    if (viewModelIsArCoreInstalled != null) {
                        // read viewModel.isArCoreInstalled.getValue()
                        viewModelIsArCoreInstalledGetValue = viewModelIsArCoreInstalled.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isArCoreInstalled.getValue())
                    viewModelIsArCoreInstalledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsArCoreInstalledGetValue);
            }
            // Main button text id, unboxed to 0 when the view model or its value is null.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewMainButtonStringRes
                        viewModelViewMainButtonStringRes = viewModel.getViewMainButtonStringRes();
                    }
                    updateLiveDataRegistration(5, viewModelViewMainButtonStringRes);


                    if (viewModelViewMainButtonStringRes != null) {
                        // read viewModel.viewMainButtonStringRes.getValue()
                        viewModelViewMainButtonStringResGetValue = viewModelViewMainButtonStringRes.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewMainButtonStringRes.getValue())
                    viewModelViewMainButtonStringResValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewMainButtonStringResGetValue);
            }
            // Besides reading the step, this block compares it against several Step constants. It
            // then sets extra bits in the local dirtyFlags only; those bits decide which
            // comparisons run below and are never written back to mDirtyFlags.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.step
                        viewModelStep = viewModel.getStep();
                    }
                    // Local id 6 ties step changes to onChangeViewModelStep, which sets bit 0x40.
                    updateLiveDataRegistration(6, viewModelStep);


                    if (viewModelStep != null) {
                        // read viewModel.step.getValue()
                        viewModelStepGetValue = viewModelStep.getValue();
                    }


                    // read viewModel.step.getValue() == BagdalfViewModel.Step.BAG_DETECTION
                    stepEqualsBagdalfViewModelStepBAGDETECTION = (viewModelStepGetValue) == (com.draviria.android.bagdalf.viewmodel.BagdalfViewModel.Step.BAG_DETECTION);
                    // read viewModel.step.getValue() == BagdalfViewModel.Step.DEFAULT
                    stepEqualsBagdalfViewModelStepDEFAULT = (viewModelStepGetValue) == (com.draviria.android.bagdalf.viewmodel.BagdalfViewModel.Step.DEFAULT);
                    // read viewModel.step.getValue() == BagdalfViewModel.Step.PERMISSIONS
                    stepEqualsBagdalfViewModelStepPERMISSIONS = (viewModelStepGetValue) == (com.draviria.android.bagdalf.viewmodel.BagdalfViewModel.Step.PERMISSIONS);
                    // read viewModel.step.getValue() != BagdalfViewModel.Step.PERMISSIONS
                    stepNotEqualsBagdalfViewModelStepPERMISSIONS = (viewModelStepGetValue) != (com.draviria.android.bagdalf.viewmodel.BagdalfViewModel.Step.PERMISSIONS);
                    // read viewModel.step.getValue() == BagdalfViewModel.Step.INITIAL
                    stepEqualsBagdalfViewModelStepINITIAL = (viewModelStepGetValue) == (com.draviria.android.bagdalf.viewmodel.BagdalfViewModel.Step.INITIAL);
                    // 0x4000 marks DEFAULT and 0x2000 marks any other step, including null. 0x2000
                    // later enables the SUCCESS test.
                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(stepEqualsBagdalfViewModelStepDEFAULT) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // 0x400 marks PERMISSIONS; otherwise 0x200 is set, which later enables the
                    // PERMISSIONS_DONE test.
                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(stepEqualsBagdalfViewModelStepPERMISSIONS) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // For any step other than PERMISSIONS, both 0x1000 and 0x10000 are set,
                    // enabling the PERMISSIONS_DONE and FLOOR_DETECTION tests. For PERMISSIONS
                    // those tests are skipped and their results are forced below.
                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(stepNotEqualsBagdalfViewModelStepPERMISSIONS) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                    }
            }
        }
        // These four results start false and are filled by the bit-gated tests. They are then
        // corrected in the 0x1c0 block for the cases where a test was skipped.
        boolean stepNotInPermissionsSteps = false;
        boolean bagdalfPermissionsGroupVisible = false;
        boolean bagdalfGetStartedButtonVisible = false;
        boolean stepDefaultOrSuccess = false;
        // Reached only when the step is not PERMISSIONS; the result is true unless the step is
        // PERMISSIONS_DONE.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read viewModel.step.getValue() != BagdalfViewModel.Step.PERMISSIONS_DONE
            stepNotInPermissionsSteps = (viewModelStepGetValue) != (com.draviria.android.bagdalf.viewmodel.BagdalfViewModel.Step.PERMISSIONS_DONE);
        }
        // Among non-PERMISSIONS steps, the permissions group shows only for PERMISSIONS_DONE;
        // PERMISSIONS itself is forced visible below.
        if ((dirtyFlags & 0x200L) != 0) {
            // read viewModel.step.getValue() == BagdalfViewModel.Step.PERMISSIONS_DONE
            bagdalfPermissionsGroupVisible = (viewModelStepGetValue) == (com.draviria.android.bagdalf.viewmodel.BagdalfViewModel.Step.PERMISSIONS_DONE);
        }
        // Among non-PERMISSIONS steps, the get-started button shows for everything except
        // FLOOR_DETECTION, and a null step counts as visible.
        if ((dirtyFlags & 0x10000L) != 0) {
            // read viewModel.step.getValue() != BagdalfViewModel.Step.FLOOR_DETECTION
            bagdalfGetStartedButtonVisible = (viewModelStepGetValue) != (com.draviria.android.bagdalf.viewmodel.BagdalfViewModel.Step.FLOOR_DETECTION);
        }
        // For steps other than DEFAULT, this is the SUCCESS test; DEFAULT is forced true below.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read viewModel.step.getValue() == BagdalfViewModel.Step.SUCCESS
            stepDefaultOrSuccess = (viewModelStepGetValue) == (com.draviria.android.bagdalf.viewmodel.BagdalfViewModel.Step.SUCCESS);
        }
        // Fills in the skipped cases. With step PERMISSIONS, the permissions group becomes
        // visible, the get-started button hidden and the outside-permissions flag false. With step
        // DEFAULT, default-or-success becomes true. The else branch resets all four to false, but
        // the writes that use them sit behind the same mask and do not run.
        if ((dirtyFlags & 0x1c0L) != 0) {
            if (stepEqualsBagdalfViewModelStepPERMISSIONS) {
                bagdalfPermissionsGroupVisible = true;
            }
            if (!stepNotEqualsBagdalfViewModelStepPERMISSIONS) {
                stepNotInPermissionsSteps = false;
            }
            if (stepEqualsBagdalfViewModelStepDEFAULT) {
                stepDefaultOrSuccess = true;
            }
            if (!stepNotEqualsBagdalfViewModelStepPERMISSIONS) {
                bagdalfGetStartedButtonVisible = false;
            }
            // Second round of local bits: 0x100000 when the step is neither PERMISSIONS nor
            // PERMISSIONS_DONE, enabling the INITIAL test. 0x20000 is set further down when the
            // step is neither DEFAULT nor SUCCESS, enabling the ERROR test.
            if((dirtyFlags & 0x1c0L) != 0) {
                if(stepNotInPermissionsSteps) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x1c0L) != 0) {
                if(stepDefaultOrSuccess) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
            bagdalfGetStartedButtonVisible = false;
            bagdalfPermissionsGroupVisible = false;
            stepDefaultOrSuccess = false;
            stepNotInPermissionsSteps = false;
        }
        boolean stepNotEqualsBagdalfViewModelStepINITIAL = false;
        boolean bagdalfFlowMeasureUnitVisible = false;
        boolean bagdalfStepGroupVisible = false;
        // Runs only for steps outside PERMISSIONS and PERMISSIONS_DONE, so INITIAL is the last
        // step that can still hide the step group.
        if ((dirtyFlags & 0x100000L) != 0) {
            // read viewModel.step.getValue() != BagdalfViewModel.Step.INITIAL
            stepNotEqualsBagdalfViewModelStepINITIAL = (viewModelStepGetValue) != (com.draviria.android.bagdalf.viewmodel.BagdalfViewModel.Step.INITIAL);
        }
        // Among steps that are neither DEFAULT nor SUCCESS, the measure unit shows only for ERROR;
        // the other two are forced true next.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read viewModel.step.getValue() == BagdalfViewModel.Step.ERROR
            bagdalfFlowMeasureUnitVisible = (viewModelStepGetValue) == (com.draviria.android.bagdalf.viewmodel.BagdalfViewModel.Step.ERROR);
        }
        // In all, the measure unit ends up visible for DEFAULT, SUCCESS and ERROR and hidden for
        // every other step, including null.
        if ((dirtyFlags & 0x1c0L) != 0) {
            if (stepDefaultOrSuccess) {
                bagdalfFlowMeasureUnitVisible = true;
            }
            // The step group shows only when the step is none of PERMISSIONS, PERMISSIONS_DONE and
            // INITIAL. For example, BAG_DETECTION sets 0x100000 and the INITIAL test gives true,
            // so the group shows. PERMISSIONS_DONE instead sets 0x80000 and leaves the group
            // hidden.
            bagdalfStepGroupVisible = stepNotInPermissionsSteps ? stepNotEqualsBagdalfViewModelStepINITIAL : false;
        }
        else {
            bagdalfFlowMeasureUnitVisible = false;
            bagdalfStepGroupVisible = false;
        }

        // The listeners depend on no data, so they are attached only under invalidateAll's 0x100
        // bit. Because they read mViewModel at click time, setViewModel needs no re-attach.
        if ((dirtyFlags & 0x100L) != 0) {

            this.bagdalfCloseButton.setOnClickListener(mCallback363);
            this.bagdalfResetFloatingButton.setOnClickListener(mCallback364);
            this.bagdalfSetupArcoreContainer.setOnClickListener(mCallback362);
            this.bagdalfSetupCameraContainer.setOnClickListener(mCallback361);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The unboxed id is passed through unchanged, and it is 0 when the view model or its
            // value is null.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageResource(this.bagdalfFlowHintImage, viewFlowHintImageDrawableRes);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextByResId(this.bagdalfFlowHintText, viewFlowHintStringRes);
        }
        // All six visibility writes share the step mask. The reset button shows only for
        // BAG_DETECTION and the start group only for INITIAL; the others follow the rules derived
        // above.
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.bagdalfFlowMeasureUnit, bagdalfFlowMeasureUnitVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.bagdalfGetStartedButton, bagdalfGetStartedButtonVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.bagdalfPermissionsGroup, bagdalfPermissionsGroupVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.bagdalfResetFloatingButton, stepEqualsBagdalfViewModelStepBAGDETECTION);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.bagdalfStartGroup, stepEqualsBagdalfViewModelStepINITIAL);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.bagdalfStepGroup, bagdalfStepGroupVisible);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The button text is set separately from its visibility, so a text change alone does
            // not re-evaluate the step rules.
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextByResId(this.bagdalfGetStartedButton, viewModelViewMainButtonStringResValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // This is a one-way write: no checked-change listener is attached here, so user
            // toggles do not flow back to the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.bagdalfSetupArcoreCheckbox, viewModelIsArCoreInstalledValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.bagdalfSetupCameraCheckbox, isCameraPermissionGrantedValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Visibility is set before text, both from the same id; an id of 0 hides the header.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.bagdalfSetupHeader, viewHeaderStringResNotZero);
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextByResId(this.bagdalfSetupHeader, viewHeaderStringRes);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Refreshed only on 0x80 or 0x100, because this value is not observed.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageResource(this.bagdalfSetupInitialImage, viewInitialImageDrawableRes);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.bagdalf.viewmodel.BagdalfViewModel viewModel = mViewModel;



        // sourceId is the id given to each OnClickListener in the constructor: 1 is the camera
        // container, 2 the arcore container, 3 the close button and 4 the reset button. mViewModel
        // is read once into a local, so the null check and the call use the same reference. With
        // no view model the click does nothing, and unknown ids match no case.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDownloadArCoreClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButtonClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onResetButtonClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEnableCameraClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewFlowHintImageDrawableRes
        flag 1 (0x2L): viewModel.viewFlowHintStringRes
        flag 2 (0x4L): viewModel.viewHeaderStringRes
        flag 3 (0x8L): viewModel.isCameraPermissionGranted
        flag 4 (0x10L): viewModel.isArCoreInstalled
        flag 5 (0x20L): viewModel.viewMainButtonStringRes
        flag 6 (0x40L): viewModel.step
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.step == BagdalfViewModel.Step.PERMISSIONS (false)
        flag 10 (0x400L): viewModel.step == BagdalfViewModel.Step.PERMISSIONS (true)
        flag 11 (0x800L): viewModel.step != BagdalfViewModel.Step.PERMISSIONS (false)
        flag 12 (0x1000L): viewModel.step != BagdalfViewModel.Step.PERMISSIONS (true)
        flag 13 (0x2000L): viewModel.step == BagdalfViewModel.Step.DEFAULT (false)
        flag 14 (0x4000L): viewModel.step == BagdalfViewModel.Step.DEFAULT (true)
        flag 15 (0x8000L): viewModel.step != BagdalfViewModel.Step.PERMISSIONS (false)
        flag 16 (0x10000L): viewModel.step != BagdalfViewModel.Step.PERMISSIONS (true)
        flag 17 (0x20000L): viewModel.step is DEFAULT or SUCCESS (false)
        flag 18 (0x40000L): viewModel.step is DEFAULT or SUCCESS (true)
        flag 19 (0x80000L): viewModel.step is neither PERMISSIONS nor PERMISSIONS_DONE (false)
        flag 20 (0x100000L): viewModel.step is neither PERMISSIONS nor PERMISSIONS_DONE (true)
    flag mapping end*/
}
