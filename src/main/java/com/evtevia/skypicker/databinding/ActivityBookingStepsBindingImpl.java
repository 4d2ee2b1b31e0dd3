/*
 * Binds the booking steps layout to a StepsViewModel. The stepsVisualObservable drives the
 * visibility of the skeleton loading widget and the price details shadow, and the view model is
 * passed on to an included bottom navigation binding. A click on the shadow hides the price
 * details through the view model's state. mDirtyFlags collects 0x1 (observable changed), 0x2 (new
 * view model) and 0x4 (full invalidation). executeBindings takes and clears these bits and applies
 * only the parts each bit reaches. The included binding is kept in step with this one for
 * invalidation, pending checks, lifecycle owner and execution.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.draviria.android.booking.model.ui.steps.StepsVisual;
import com.draviria.android.booking.viewmodel.steps.container.StepsViewModel;
import com.draviria.android.booking.widget.steps.SkeletonLoadingWidget;
import com.draviria.android.booking.widget.steps.StepsViewPager;
import com.draviria.android.booking.widget.steps.price.bottomnavigation.BottomNavigationPriceWidget;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.generated.callback.OnClickListener;
import com.evtevia.skypicker.widget.SlidingOverlayLayout;

public class ActivityBookingStepsBindingImpl extends ActivityBookingStepsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all; the navigation container at slot 3 includes the bottom navigation
        // layout, whose binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, 
            new String[] {"widget_booking_steps_bottom_navigation"},
            new int[] {4},
            new int[] { R.layout.widget_booking_steps_bottom_navigation});
        // Slots 5 to 9 need only an id lookup; slots 0 to 3 are bound views that mapBindings finds
        // without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.steps_container, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.bottom_navigation_price_widget, 8);
        sViewsWithIds.put(R.id.overlay_container, 9);
    }

    /**
     * Binding of the included bottom navigation layout; it receives this binding's view model and
     * lifecycle owner.
     */
    private final WidgetBookingStepsBottomNavigationBinding mboundView3;
    /**
     * Created once in the constructor with source id 1, and attached to the shadow view only on a
     * full-invalidation pass.
     */
    private final View.OnClickListener mCallback10;
    private long mDirtyFlags = -1L;

    public ActivityBookingStepsBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityBookingStepsBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 1 local field, slot 0, watches the stepsVisualObservable. The casts follow the slot
        // mapping, e.g. bindings[0] is the sliding overlay and bindings[2] the shadow view.
        super(bindingComponent, root, 1
                , (BottomNavigationPriceWidget) bindings[8]
                , (SkeletonLoadingWidget) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[9]
                , (SlidingOverlayLayout) bindings[0]
                , (ConstraintLayout) bindings[5]
                , (Toolbar) bindings[6]
                , (StepsViewPager) bindings[7]
                , (View) bindings[2]
                );
        this.loadingWidget.setTag(null);
        this.mboundView3 = (WidgetBookingStepsBottomNavigationBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView3);
        this.navigationContainer.setTag(null);
        this.slidingOverlayLayout.setTag(null);
        this.viewPriceDetailsShadowBackground.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // Comes after the callback is created, because the first pass, with bit 0x4 set, attaches
        // mCallback10 to the shadow view.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding has its own flags, so pending work there also counts as pending
        // here.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x4 matches all three masks in executeBindings (0x7, 0x6, 0x4), so a full pass
            // redoes the visibilities, the child's view model and the click listener.
            mDirtyFlags = 4L;
        }
        // The child is invalidated too, since this binding's flags do not cover its expressions.
        mboundView3.invalidateAll();
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // 97 is the generated id of the viewModel variable
        if (97 == variableId) {
            setViewModel((StepsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(StepsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 is inside masks 0x7 and 0x6 but not 0x4, so a new view model refreshes
            // visibility and the child's view model without reattaching the listener.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle as this one.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStepsVisualObservable((ObservableField<StepsVisual>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStepsVisualObservable(ObservableField<StepsVisual> ViewModelStepsVisualObservable, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit is inside 0x7 only, so an observable change
        // reapplies the two visibilities and nothing else.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and reset together under the lock, so changes made during the pass
            // schedule another one.
            mDirtyFlags = 0;
        }
        boolean viewModelStepsVisualObservableIsSkeletonLoadingVisibleViewLoadingWidgetViewVisiblePriceDetailsShown = false;
        ObservableField<StepsVisual> viewModelStepsVisualObservable = null;
        StepsVisual viewModelStepsVisualObservableGet = null;
        StepsViewModel viewModel = mViewModel;
        boolean viewModelStepsVisualObservableIsSkeletonLoadingVisibleViewLoadingWidgetViewVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.stepsVisualObservable
                    viewModelStepsVisualObservable = viewModel.getStepsVisualObservable();
                }
                // Re-registered every pass so slot 0 tracks the observable of the current view
                // model.
                updateRegistration(0, viewModelStepsVisualObservable);


                if (viewModelStepsVisualObservable != null) {
                    // read viewModel.stepsVisualObservable.get()
                    viewModelStepsVisualObservableGet = viewModelStepsVisualObservable.get();
                }


                // A null view model, observable or value leaves both booleans false; e.g. before
                // setViewModel, both views get setVisibility(false).
                if (viewModelStepsVisualObservableGet != null) {
                    // read viewModel.stepsVisualObservable.get().isSkeletonLoadingVisible()
                    viewModelStepsVisualObservableIsSkeletonLoadingVisibleViewLoadingWidgetViewVisible = viewModelStepsVisualObservableGet.isSkeletonLoadingVisible();
                    // read viewModel.stepsVisualObservable.get().isPriceDetailsShown()
                    viewModelStepsVisualObservableIsSkeletonLoadingVisibleViewLoadingWidgetViewVisiblePriceDetailsShown = viewModelStepsVisualObservableGet.isPriceDetailsShown();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewExtensionsKt.setVisibility(this.loadingWidget, viewModelStepsVisualObservableIsSkeletonLoadingVisibleViewLoadingWidgetViewVisible);
            ViewExtensionsKt.setVisibility(this.viewPriceDetailsShadowBackground, viewModelStepsVisualObservableIsSkeletonLoadingVisibleViewLoadingWidgetViewVisiblePriceDetailsShown);
        }
        // Mask 0x6: a view model change or a full invalidation pushes the view model to the
        // included binding; an observable change alone (0x1) does not.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.viewPriceDetailsShadowBackground.setOnClickListener(mCallback10);
        }
        // Runs the included binding's pending work after this one's, so a view model set above is
        // applied in the same pass.
        executeBindingsOn(mboundView3);
    }

    // Hides the price details when the shadow background is clicked
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked: mCallback10, with id 1, is the only callback this binding
        // creates.
        StepsViewModel viewModel = mViewModel;

        if (viewModel != null) {
            // The state is read at click time from the current view model; a null view model or
            // null state makes the click do nothing.
            StepsViewModel.State state = (StepsViewModel.State) viewModel.getState();

            if (state != null) {
        
                state.setIsPriceDetailsShown(false);
            }
        }
    }
}
