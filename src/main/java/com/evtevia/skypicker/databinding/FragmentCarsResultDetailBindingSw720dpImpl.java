/*
 * Binds the wide-screen car detail layout to a CarsResultDetailViewModel by passing the view
 * model's state.carDetailVisual value to an included car detail container binding. Setting the
 * view model, invalidating, or a change to the observed carDetailVisual field sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then copies and clears those bits under the
 * instance lock, re-reads the state chain, re-registers the observable and hands the value to the
 * container. The included container is also invalidated, checked for pending work, given the
 * lifecycle owner and executed along with this binding.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCarsResultDetailBindingSw720dpImpl extends FragmentCarsResultDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The container include sits inside the view in slot 1 (the scroll view), and its binding
        // is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_car_detail_container"},
            new int[] {2},
            new int[] {com.skypicker.main.R.layout.layout_car_detail_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.button_book, 3);
    }

    public FragmentCarsResultDetailBindingSw720dpImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 root layout, 1 scroll view, 2 included container
        // binding, 3 book button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCarsResultDetailBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for carDetailVisual and 1 for the included
        // container. Each null argument is a view the parent declares that this layout does not
        // provide, so those fields stay null here.
        super(bindingComponent, root, 2
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evtevia.skypicker.databinding.LayoutCarDetailContainerBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , null
            , null
            );
        this.carsDetailRoot.setTag(null);
        setContainedBinding(this.detailContainer);
        this.detailScrollView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the container even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x8 is the full-refresh bit and falls inside
                // the 0xd mask that executeBindings checks.
                mDirtyFlags = 0x8L;
        }
        detailContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 97 changes nothing and returns false instead of failing.
        boolean variableSet = true;
        // 97 is the generated id of the viewModel variable
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.cars.viewmodel.CarsResultDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.cars.viewmodel.CarsResultDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        detailContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateCarDetailVisual((androidx.databinding.ObservableField<com.draviria.android.search.cars.viewmodel.CarDetailVisual>) object, fieldId);
            case 1 :
                return onChangeDetailContainer((com.evtevia.skypicker.databinding.LayoutCarDetailContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateCarDetailVisual(androidx.databinding.ObservableField<com.draviria.android.search.cars.viewmodel.CarDetailVisual> ViewModelStateCarDetailVisual, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only a change to the whole value (field id 0) sets 0x1; other property
                        // ids are ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDetailContainer(com.evtevia.skypicker.databinding.LayoutCarDetailContainerBinding DetailContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 lies outside the 0xd mask, so a container change skips the view
                        // model reads and only reaches executeBindingsOn.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means bits set during this pass schedule a later
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.architecture.viewmodel.ViewModel viewModel = mViewModel;
        com.draviria.android.search.cars.viewmodel.CarDetailVisual viewModelStateCarDetailVisualGet = null;
        com.draviria.android.search.cars.viewmodel.CarsResultDetailViewModel.State viewModelState = null;
        androidx.databinding.ObservableField<com.draviria.android.search.cars.viewmodel.CarDetailVisual> viewModelStateCarDetailVisual = null;

        // 0xd combines 0x1 (field changed), 0x4 (view model set) and 0x8 (invalidate). For
        // example, setViewModel alone gives 0x4 & 0xd = 0x4, so the state is re-read.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = (com.draviria.android.search.cars.viewmodel.CarsResultDetailViewModel.State) viewModel.getState();
            }
            if (viewModelState != null) {
                // read viewModel.state.carDetailVisual
                viewModelStateCarDetailVisual = viewModelState.getCarDetailVisual();
            }
            // A null view model or state leaves the observable null, which drops the listener on
            // any earlier observable and later passes null to the container.
            updateRegistration(0, viewModelStateCarDetailVisual);


            if (viewModelStateCarDetailVisual != null) {
                // read viewModel.state.carDetailVisual.get()
                viewModelStateCarDetailVisualGet = viewModelStateCarDetailVisual.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.detailContainer.setCarDetailVisual(viewModelStateCarDetailVisualGet);
        }
        // Runs the container's pending bindings now, so the value set above shows in the same
        // pass.
        executeBindingsOn(detailContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
