/*
 * Binds a card of up to three service packages, a details header and a feature list to the
 * ServicePackagesVisual LiveData exposed by a ServicePackagesWidgetViewModel. setViewModel stores
 * the model and marks it dirty. executeBindings then reads the current visual and registers its
 * LiveData, so later values mark the binding again. It pushes text, visibility and visuals into
 * the views and into three included ViewServicePackageBinding children. All pending work is kept
 * in the mDirtyFlags bit mask under the instance lock, and each bind pass ends by running the
 * children's own bindings.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual;
import com.draviria.android.servicepackage.viewmodel.ServicePackagesWidgetViewModel;
import com.draviria.android.servicepackage.widget.ServicePackageWidget;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

import java.util.List;

public class NewWidgetServicePackagesBindingImpl extends NewWidgetServicePackagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The three included package layouts sit inside the view at slot 1 and fill slots 6, 7 and
        // 8 of the bindings array, which the constructor hands to the parent.
        sIncludes.setIncludes(1,
                new String[] {"view_service_package", "view_service_package", "view_service_package"},
                new int[] {6, 7, 8},
                new int[] {R.layout.view_service_package, R.layout.view_service_package,
                        R.layout.view_service_package});
        // Views that carry only an id and no binding expression get slots 9 to 11, so the parent
        // can still hold them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 9);
        sViewsWithIds.put(R.id.description_text_view, 10);
        sViewsWithIds.put(R.id.popular_text_space, 11);
    }

    @NonNull
    private final CardView mboundView0;

    @Nullable
    private final LinearLayout mboundView4;

    @Nullable
    private final ConstraintLayout mboundView1;

    @Nullable
    private final TextView mboundView2;

    /**
     * Pending-work bits are 0x1 plus child, 0x2 basic child, 0x4 visual LiveData, 0x8 premium
     * child, 0x10 view model and 0x20 full invalidation. The initial -1 is replaced with 0x20 by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NewWidgetServicePackagesBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NewWidgetServicePackagesBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 0, 1, 2 and 4 are not passed to the parent, so they are kept below as private
        // fields.
        super(bindingComponent, root, 4, (TextView) bindings[10], (TextView) bindings[3], (ViewServicePackageBinding) bindings[6], (ViewServicePackageBinding) bindings[7], (ViewServicePackageBinding) bindings[8], (Space) bindings[11], (LinearLayout) bindings[5], (TextView) bindings[9]);

        // The tags used to find views while mapping are cleared, setRootTag attaches this binding
        // to the root, and invalidateAll schedules the first full bind.
        detailsHeaderTextView.setTag(null);
        setContainedBinding(kiwiServiceBasic);
        setContainedBinding(kiwiServicePlus);
        setContainedBinding(kiwiServicePremium);
        mboundView0 = (CardView) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView4 = (LinearLayout) bindings[4];
        mboundView4.setTag(null);
        serviceFeaturesContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 lies inside the 0x34 mask, so the next pass rewrites every view even when no
            // view model is set.
            mDirtyFlags = 32L;
        }
        // Each child keeps its own pending state apart from this mask, so it must be invalidated
        // separately to refresh as well.
        kiwiServiceBasic.invalidateAll();
        kiwiServicePlus.invalidateAll();
        kiwiServicePremium.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A dirty child alone is enough to report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only id 97 is applied and any other id returns false; an object of the wrong type throws
        // ClassCastException on the cast.
        if (97 == variableId) {
            setViewModel((ServicePackagesWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final ServicePackagesWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside the 0x34 mask, so replacing the model, even with null, makes the next
            // pass re-read the visual.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets each included package binding observe its own LiveData with
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        kiwiServiceBasic.setLifecycleOwner(lifecycleOwner);
        kiwiServicePlus.setLifecycleOwner(lifecycleOwner);
        kiwiServicePremium.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Id 2 is the visual LiveData registered in executeBindings, and 0, 1 and 3 are the plus,
        // basic and premium children. A true result asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeKiwiServicePlus((ViewServicePackageBinding) object, fieldId);
            case 1:
                return onChangeKiwiServiceBasic((ViewServicePackageBinding) object, fieldId);
            case 2:
                return onChangeViewModelServicePackagesVisual((LiveData<ServicePackagesVisual>) object, fieldId);
            case 3:
                return onChangeKiwiServicePremium((ViewServicePackageBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeKiwiServicePlus(final ViewServicePackageBinding KiwiServicePlus, final int fieldId) {
        // Only fieldId 0 sets the bit. Bits 0x1, 0x2 and 0x8 lie outside 0x34, so a child change
        // reruns just the executeBindingsOn calls at the end and leaves this binding's own views
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeKiwiServiceBasic(final ViewServicePackageBinding KiwiServiceBasic, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelServicePackagesVisual(final LiveData<ServicePackagesVisual> ViewModelServicePackagesVisual, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeKiwiServicePremium(final ViewServicePackageBinding KiwiServicePremium, final int fieldId) {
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
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a change arriving mid-bind sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final ServicePackagesWidgetViewModel viewModel = mViewModel;
        boolean viewModelServicePackagesVisualIsHeadlinesShown = false;
        boolean viewModelServicePackagesVisualIsServicePackageSelected = false;
        String viewModelServicePackagesVisualDetailsHeaderText = null;
        List<ServicePackagesVisual.FeatureVisual> viewModelServicePackagesVisualSelectedFeatureVisuals = null;
        ServicePackagesVisual.ServiceVisual viewModelServicePackagesVisualPremiumService = null;
        int viewModelServicePackagesVisualPremiumServiceVisibility = 0;
        ServicePackagesVisual.ServiceVisual viewModelServicePackagesVisualBasicService = null;
        boolean viewModelServicePackagesVisualIsPlusServiceAvailable = false;
        boolean viewModelServicePackagesVisualIsRecommendedLabelVisible = false;
        boolean viewModelServicePackagesVisualIsBasicServiceAvailable = false;
        int viewModelServicePackagesVisualBasicServiceVisibility = 0;
        boolean notViewModelServicePackagesVisualIsServicePackageSelected = false;
        ServicePackagesVisual.ServiceVisual viewModelServicePackagesVisualPlusService = null;
        int viewModelServicePackagesVisualPlusServiceVisibility = 0;
        boolean viewModelServicePackagesVisualIsPremiumServiceAvailable = false;
        LiveData<ServicePackagesVisual> viewModelServicePackagesVisual = null;

        // 0x34 combines full invalidation (0x20), a new view model (0x10) and a new LiveData value
        // (0x4).
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                viewModelServicePackagesVisual = viewModel.getServicePackagesVisual();
            }
            // Registering under local field 2 routes later values through onFieldChange case 2 to
            // bit 0x4. A null LiveData replaces any earlier registration in that slot.
            updateLiveDataRegistration(2, viewModelServicePackagesVisual);
            final ServicePackagesVisual viewModelServicePackagesVisualValue = viewModelServicePackagesVisual != null ? viewModelServicePackagesVisual.getValue() : null;

            // If the model, the LiveData or its value is null, every local keeps its default. The
            // three packages then get GONE, the header text is null, the slot 4 layout is shown
            // and the features container is hidden.
            if (viewModelServicePackagesVisualValue != null) {
                viewModelServicePackagesVisualIsHeadlinesShown = viewModelServicePackagesVisualValue.isHeadlinesShown();
                viewModelServicePackagesVisualIsServicePackageSelected = viewModelServicePackagesVisualValue.isServicePackageSelected();
                viewModelServicePackagesVisualDetailsHeaderText = viewModelServicePackagesVisualValue.getDetailsHeaderText();
                viewModelServicePackagesVisualSelectedFeatureVisuals = viewModelServicePackagesVisualValue.getSelectedFeatureVisuals();
                viewModelServicePackagesVisualPremiumService = viewModelServicePackagesVisualValue.getPremiumService();
                viewModelServicePackagesVisualBasicService = viewModelServicePackagesVisualValue.getBasicService();
                viewModelServicePackagesVisualIsPlusServiceAvailable = viewModelServicePackagesVisualValue.isPlusServiceAvailable();
                viewModelServicePackagesVisualIsRecommendedLabelVisible = viewModelServicePackagesVisualValue.isRecommendedLabelVisible();
                viewModelServicePackagesVisualIsBasicServiceAvailable = viewModelServicePackagesVisualValue.isBasicServiceAvailable();
                viewModelServicePackagesVisualPlusService = viewModelServicePackagesVisualValue.getPlusService();
                viewModelServicePackagesVisualIsPremiumServiceAvailable = viewModelServicePackagesVisualValue.isPremiumServiceAvailable();
            }

            if ((dirtyFlags & 0x34L) != 0)
                dirtyFlags |= viewModelServicePackagesVisualIsPlusServiceAvailable ? 0x200L : 0x100L;

            if ((dirtyFlags & 0x34L) != 0)
                dirtyFlags |= viewModelServicePackagesVisualIsBasicServiceAvailable ? 0x800L : 0x400L;

            if ((dirtyFlags & 0x34L) != 0)
                dirtyFlags |= viewModelServicePackagesVisualIsPremiumServiceAvailable ? 0x80L : 0x40L;

            // Slot 4 and the features container show exclusively: a selected package hides slot 4
            // and shows the features, and no selection does the opposite.
            notViewModelServicePackagesVisualIsServicePackageSelected = !viewModelServicePackagesVisualIsServicePackageSelected;
            // Example: isPlusServiceAvailable true makes the plus child's root VISIBLE; false
            // makes it GONE, so it takes no layout space.
            viewModelServicePackagesVisualPlusServiceVisibility = viewModelServicePackagesVisualIsPlusServiceAvailable ? View.VISIBLE : View.GONE;
            viewModelServicePackagesVisualBasicServiceVisibility = viewModelServicePackagesVisualIsBasicServiceAvailable ? View.VISIBLE : View.GONE;
            viewModelServicePackagesVisualPremiumServiceVisibility = viewModelServicePackagesVisualIsPremiumServiceAvailable ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(detailsHeaderTextView, viewModelServicePackagesVisualDetailsHeaderText);
            ViewExtensionsKt.setVisibility(detailsHeaderTextView, viewModelServicePackagesVisualIsHeadlinesShown);

            // The visibility goes on the child's root here, while its content is set through
            // setVisual and applied by the child's own pass at the end of this method.
            kiwiServiceBasic.getRoot().setVisibility(viewModelServicePackagesVisualBasicServiceVisibility);
            kiwiServiceBasic.setVisual(viewModelServicePackagesVisualBasicService);

            kiwiServicePlus.getRoot().setVisibility(viewModelServicePackagesVisualPlusServiceVisibility);
            kiwiServicePlus.setVisual(viewModelServicePackagesVisualPlusService);

            kiwiServicePremium.getRoot().setVisibility(viewModelServicePackagesVisualPremiumServiceVisibility);
            kiwiServicePremium.setVisual(viewModelServicePackagesVisualPremiumService);

            ViewExtensionsKt.setVisibility(mboundView2, viewModelServicePackagesVisualIsRecommendedLabelVisible);
            ViewExtensionsKt.setVisibility(mboundView4, notViewModelServicePackagesVisualIsServicePackageSelected);
            ViewExtensionsKt.setVisibility(serviceFeaturesContainer, viewModelServicePackagesVisualIsServicePackageSelected);

            // The feature views are rebuilt each time this block runs, even while the container is
            // hidden, and a null list is passed when there is no visual.
            ServicePackageWidget.inflateFeatureViews(serviceFeaturesContainer, viewModelServicePackagesVisualSelectedFeatureVisuals);
        }

        // The children's pending bindings run in this same pass, which also covers passes
        // triggered only by the child bits 0x1, 0x2 or 0x8.
        executeBindingsOn(kiwiServiceBasic);
        executeBindingsOn(kiwiServicePlus);
        executeBindingsOn(kiwiServicePremium);
    }
}
