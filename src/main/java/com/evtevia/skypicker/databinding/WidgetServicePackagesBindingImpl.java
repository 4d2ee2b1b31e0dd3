/*
 * Concrete binding that turns a view model's ServicePackagesVisual LiveData into text and
 * visibility on the widget and into visuals for three nested package bindings. setViewModel stores
 * the model and sets flag 0x10. executeBindings then reads the LiveData, registers it in slot 2
 * and copies the current value's fields onto the views. Later emissions return through
 * onFieldChange, which sets 0x4 and triggers another pass. The nested bindings share this
 * binding's lifecycle owner, invalidation, pending checks and execution, so callers only need to
 * drive the outer binding.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class WidgetServicePackagesBindingImpl extends WidgetServicePackagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots in total: 0 to 5 are the tagged views, 6 to 8 the included package
        // layouts, and 9 to 11 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // All three includes sit inside slot 1, the inner constraint layout, and each uses
        // view_service_package; they land in slots 6, 7 and 8, which the constructor casts to
        // basic, plus and premium.
        sIncludes.setIncludes(1, 
            new String[] {"view_service_package", "view_service_package", "view_service_package"},
            new int[] {6, 7, 8},
            new int[] {com.skypicker.main.R.layout.view_service_package,
                com.skypicker.main.R.layout.view_service_package,
                com.skypicker.main.R.layout.view_service_package});
        // These three views are found by id and are never written in executeBindings, so they fill
        // the slots after the tagged and included views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 9);
        sViewsWithIds.put(R.id.description_text_view, 10);
        sViewsWithIds.put(R.id.popular_text_space, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Slot 1 is the constraint layout that holds the three package includes.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The visibility of this view follows isRecommendedLabelVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * This view is visible while no service package is selected, and the features container takes
     * the opposite state.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public WidgetServicePackagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the single root using the include and id tables above and fills 12
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WidgetServicePackagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields are the three nested bindings and the LiveData, and they match ids 0
        // to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.evtevia.skypicker.databinding.ViewServicePackageBinding) bindings[6]
            , (com.evtevia.skypicker.databinding.ViewServicePackageBinding) bindings[7]
            , (com.evtevia.skypicker.databinding.ViewServicePackageBinding) bindings[8]
            , (android.widget.Space) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.detailsHeaderTextView.setTag(null);
        // Each included binding is marked as contained in this one, so it belongs to this
        // binding's rebind cycle.
        setContainedBinding(this.kiwiServiceBasic);
        setContainedBinding(this.kiwiServicePlus);
        setContainedBinding(this.kiwiServicePremium);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.serviceFeaturesContainer.setTag(null);
        // invalidateAll comes last because it calls into the nested bindings, which are only
        // assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh flag and lies inside the 0x34 mask, so the next pass
                // rereads every value. Plain assignment discards other bits, which is harmless
                // because the full refresh covers them.
                mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated too, so they redraw together with this pass instead
        // of keeping stale values.
        kiwiServiceBasic.invalidateAll();
        kiwiServicePlus.invalidateAll();
        kiwiServicePremium.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts as pending here, so a caller that checks only
        // the outer binding still sees it.
        if (kiwiServiceBasic.hasPendingBindings()) {
            return true;
        }
        if (kiwiServicePlus.hasPendingBindings()) {
            return true;
        }
        if (kiwiServicePremium.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 97 selects the view model; any other id returns false and changes nothing.
        if (97 == variableId) {
            setViewModel((com.draviria.android.servicepackage.viewmodel.ServicePackagesWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.servicepackage.viewmodel.ServicePackagesWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside the 0x34 mask, so the next executeBindings rereads the LiveData and
            // re-registers for it. For example, 0x10 & 0x34 = 0x10, which is nonzero.
            mDirtyFlags |= 0x10L;
        }
        // Property 97 is announced before the rebind is requested, so listeners on this binding
        // learn about the new model.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each nested binding. LiveData in data binding is only
        // observed when a lifecycle owner is set, so without one the slot-2 updates do not arrive.
        super.setLifecycleOwner(lifecycleOwner);
        kiwiServiceBasic.setLifecycleOwner(lifecycleOwner);
        kiwiServicePlus.setLifecycleOwner(lifecycleOwner);
        kiwiServicePremium.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 is plus, 1 is basic, 2 is the LiveData
        // and 3 is premium. Each handler sets its own bit and returns true only for fieldId 0,
        // which tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeKiwiServicePlus((com.evtevia.skypicker.databinding.ViewServicePackageBinding) object, fieldId);
            case 1 :
                return onChangeKiwiServiceBasic((com.evtevia.skypicker.databinding.ViewServicePackageBinding) object, fieldId);
            case 2 :
                return onChangeViewModelServicePackagesVisual((androidx.lifecycle.LiveData<com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual>) object, fieldId);
            case 3 :
                return onChangeKiwiServicePremium((com.evtevia.skypicker.databinding.ViewServicePackageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKiwiServicePlus(com.evtevia.skypicker.databinding.ViewServicePackageBinding KiwiServicePlus, int fieldId) {
        // A fieldId other than 0 is not handled and returns false, so no bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKiwiServiceBasic(com.evtevia.skypicker.databinding.ViewServicePackageBinding KiwiServiceBasic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServicePackagesVisual(androidx.lifecycle.LiveData<com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual> ViewModelServicePackagesVisual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A new LiveData value sets 0x4, and 0x4 & 0x34 is nonzero, so the next pass
                    // rereads every visual field.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKiwiServicePremium(com.evtevia.skypicker.databinding.ViewServicePackageBinding KiwiServicePremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes that arrive during the pass
        // set new bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model, the LiveData or its value is null. The availability
        // booleans stay false, so all three packages become GONE and the header text is set to
        // null.
        boolean viewModelServicePackagesVisualHeadlinesShown = false;
        boolean viewModelServicePackagesVisualIsServicePackageSelected = false;
        boolean viewModelServicePackagesVisualIsServicePackageSelectedNot = false;
        java.lang.String viewModelServicePackagesVisualDetailsHeaderText = null;
        com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual.ServiceVisual viewModelServicePackagesVisualPremiumService = null;
        com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual viewModelServicePackagesVisual = null;
        boolean viewModelServicePackagesVisualIsPlusServiceAvailable = false;
        int viewModelServicePackagesVisualIsPlusServiceAvailableViewVISIBLEViewGONE = 0;
        com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual.ServiceVisual viewModelServicePackagesVisualBasicService = null;
        boolean viewModelServicePackagesVisualIsRecommendedLabelVisible = false;
        boolean viewModelServicePackagesVisualIsBasicServiceAvailable = false;
        com.draviria.android.servicepackage.viewmodel.ServicePackagesWidgetViewModel viewModel = mViewModel;
        int viewModelServicePackagesVisualIsBasicServiceAvailableViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual> viewModelServicePackagesVisual1 = null;
        boolean viewModelServicePackagesVisualIsPremiumServiceAvailable = false;
        int viewModelServicePackagesVisualIsPremiumServiceAvailableViewVISIBLEViewGONE = 0;
        com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual.ServiceVisual viewModelServicePackagesVisualPlusService = null;

        // 0x34 combines 0x4 (new LiveData value), 0x10 (new view model) and 0x20 (full refresh),
        // and any one of them forces the reads below.
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.servicePackagesVisual
                    viewModelServicePackagesVisual1 = viewModel.getServicePackagesVisual();
                }
                // This is called even when the LiveData is null, so slot 2 drops its previous
                // registration and an earlier model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(2, viewModelServicePackagesVisual1);


                if (viewModelServicePackagesVisual1 != null) {
                    // read viewModel.servicePackagesVisual.getValue()
                    viewModelServicePackagesVisual = viewModelServicePackagesVisual1.getValue();
                }


                // If the LiveData holds no value yet, every field keeps its default from above.
                if (viewModelServicePackagesVisual != null) {
                    // read viewModel.servicePackagesVisual.getValue().headlinesShown
                    viewModelServicePackagesVisualHeadlinesShown = viewModelServicePackagesVisual.isHeadlinesShown();
                    // read viewModel.servicePackagesVisual.getValue().isServicePackageSelected
                    viewModelServicePackagesVisualIsServicePackageSelected = viewModelServicePackagesVisual.isServicePackageSelected();
                    // read viewModel.servicePackagesVisual.getValue().detailsHeaderText
                    viewModelServicePackagesVisualDetailsHeaderText = viewModelServicePackagesVisual.getDetailsHeaderText();
                    // read viewModel.servicePackagesVisual.getValue().premiumService
                    viewModelServicePackagesVisualPremiumService = viewModelServicePackagesVisual.getPremiumService();
                    // read viewModel.servicePackagesVisual.getValue().basicService
                    viewModelServicePackagesVisualBasicService = viewModelServicePackagesVisual.getBasicService();
                    // read viewModel.servicePackagesVisual.getValue().isPlusServiceAvailable
                    viewModelServicePackagesVisualIsPlusServiceAvailable = viewModelServicePackagesVisual.isPlusServiceAvailable();
                    // read viewModel.servicePackagesVisual.getValue().isRecommendedLabelVisible
                    viewModelServicePackagesVisualIsRecommendedLabelVisible = viewModelServicePackagesVisual.isRecommendedLabelVisible();
                    // read viewModel.servicePackagesVisual.getValue().isBasicServiceAvailable
                    viewModelServicePackagesVisualIsBasicServiceAvailable = viewModelServicePackagesVisual.isBasicServiceAvailable();
                    // read viewModel.servicePackagesVisual.getValue().plusService
                    viewModelServicePackagesVisualPlusService = viewModelServicePackagesVisual.getPlusService();
                    // read viewModel.servicePackagesVisual.getValue().isPremiumServiceAvailable
                    viewModelServicePackagesVisualIsPremiumServiceAvailable = viewModelServicePackagesVisual.isPremiumServiceAvailable();
                }
            // These branches set bits 0x40 to 0x800 to record which side of each VISIBLE/GONE
            // choice was taken. The only later test of dirtyFlags uses the 0x34 mask, so these
            // bits do not change what gets bound.
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelServicePackagesVisualIsPlusServiceAvailable) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelServicePackagesVisualIsBasicServiceAvailable) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelServicePackagesVisualIsPremiumServiceAvailable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read !viewModel.servicePackagesVisual.getValue().isServicePackageSelected
                viewModelServicePackagesVisualIsServicePackageSelectedNot = !viewModelServicePackagesVisualIsServicePackageSelected;
                // read viewModel.servicePackagesVisual.getValue().isPlusServiceAvailable ? View.VISIBLE : View.GONE
                viewModelServicePackagesVisualIsPlusServiceAvailableViewVISIBLEViewGONE = ((viewModelServicePackagesVisualIsPlusServiceAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.servicePackagesVisual.getValue().isBasicServiceAvailable ? View.VISIBLE : View.GONE
                viewModelServicePackagesVisualIsBasicServiceAvailableViewVISIBLEViewGONE = ((viewModelServicePackagesVisualIsBasicServiceAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.servicePackagesVisual.getValue().isPremiumServiceAvailable ? View.VISIBLE : View.GONE
                viewModelServicePackagesVisualIsPremiumServiceAvailableViewVISIBLEViewGONE = ((viewModelServicePackagesVisualIsPremiumServiceAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All view writes share the mask used for the reads, so views change only when the model,
        // its LiveData value or a full refresh is pending.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsHeaderTextView, viewModelServicePackagesVisualDetailsHeaderText);
            // The header's visibility follows headlinesShown through a ViewExtensions helper that
            // takes a boolean.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.detailsHeaderTextView, viewModelServicePackagesVisualHeadlinesShown);
            // Each package gets both a root visibility and a visual. For example, if
            // isBasicServiceAvailable is false the basic card becomes View.GONE, but setVisual
            // still receives basicService, which may be null.
            this.kiwiServiceBasic.getRoot().setVisibility(viewModelServicePackagesVisualIsBasicServiceAvailableViewVISIBLEViewGONE);
            this.kiwiServiceBasic.setVisual(viewModelServicePackagesVisualBasicService);
            this.kiwiServicePlus.getRoot().setVisibility(viewModelServicePackagesVisualIsPlusServiceAvailableViewVISIBLEViewGONE);
            this.kiwiServicePlus.setVisual(viewModelServicePackagesVisualPlusService);
            this.kiwiServicePremium.getRoot().setVisibility(viewModelServicePackagesVisualIsPremiumServiceAvailableViewVISIBLEViewGONE);
            this.kiwiServicePremium.setVisual(viewModelServicePackagesVisualPremiumService);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView2, viewModelServicePackagesVisualIsRecommendedLabelVisible);
            // The two containers take opposite states: when isServicePackageSelected is true, the
            // features container gets true and mboundView4 gets false.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView4, viewModelServicePackagesVisualIsServicePackageSelectedNot);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.serviceFeaturesContainer, viewModelServicePackagesVisualIsServicePackageSelected);
        }
        // The nested bindings run right after the outer writes, so the visuals handed to them
        // above take effect in this same pass.
        executeBindingsOn(kiwiServiceBasic);
        executeBindingsOn(kiwiServicePlus);
        executeBindingsOn(kiwiServicePremium);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kiwiServicePlus
        flag 1 (0x2L): kiwiServiceBasic
        flag 2 (0x4L): viewModel.servicePackagesVisual
        flag 3 (0x8L): kiwiServicePremium
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.servicePackagesVisual.getValue().isPremiumServiceAvailable ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.servicePackagesVisual.getValue().isPremiumServiceAvailable ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.servicePackagesVisual.getValue().isPlusServiceAvailable ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.servicePackagesVisual.getValue().isPlusServiceAvailable ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.servicePackagesVisual.getValue().isBasicServiceAvailable ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.servicePackagesVisual.getValue().isBasicServiceAvailable ? View.VISIBLE : View.GONE
    flag mapping end*/
}
