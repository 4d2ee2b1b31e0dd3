/*
 * Binds the booking price bottom bar to a BottomNavigationPriceViewModel: original and total
 * price, a loading state, loyalty points, and a price details block that expands or collapses.
 * Changes come in three ways: four view model observables, each registered under a local field id
 * whose onFieldChange handler sets a dirty bit, setViewModel, and invalidateAll. Each of these
 * requests a rebind. executeBindings then re-reads only the groups whose bits are set and pushes
 * the values into the views. Two click listeners call back through _internalCallbackOnClick into
 * the view model. mDirtyFlags is the shared state, read and written only under synchronized(this).
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Implements OnClickListener.Listener so the two listeners built in the constructor report clicks
 * here with their source ids 1 and 2.
 */
public class WidgetBookingStepsPriceBottomNavigationBindingImpl extends WidgetBookingStepsPriceBottomNavigationBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than by tag, mapped to slots 11, 12 and 13 of the
     * bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.order_items, 11);
        sViewsWithIds.put(R.id.discount_details, 12);
        sViewsWithIds.put(R.id.text_total, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout priceDetailsToggle;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout loyaltyContainer;
    @NonNull
    private final android.widget.ImageView chevronIcon;
    @NonNull
    private final android.widget.ImageView detailsIcon;
    @NonNull
    private final android.widget.TextView loyaltyMoreInfo;
    // listeners
    @Nullable
    private final View.OnClickListener detailsToggleListener;
    /**
     * Both listeners are created once in the constructor. executeBindings attaches them only when
     * the invalidate-all bit 0x20 is set.
     */
    @Nullable
    private final View.OnClickListener loyaltyHelpListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 14-slot array with the tagged views plus the three
     * id-only views from sViewsWithIds; the private constructor then unpacks that array by index.
     */
    public WidgetBookingStepsPriceBottomNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private WidgetBookingStepsPriceBottomNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable registration slots, matching local field ids 0 to 3 used
        // by updateRegistration and onFieldChange. The casts must stay in the order of the
        // superclass constructor parameters.
        super(bindingComponent, root, 4
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[5]
                , (com.evtevia.skypicker.widget.shimmer.ShimmerFrameLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[11]
                , (com.evtevia.skypicker.widget.shimmer.ShimmerFrameLayout) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
        );
        // Tags are cleared on the views found through tags; slots 11, 12 and 13, found by id, are
        // not touched here.
        this.layoutDetails.setTag(null);
        this.loyaltyLoading.setTag(null);
        this.loyaltyPointsNote.setTag(null);
        this.priceDetailsToggle = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.priceDetailsToggle.setTag(null);
        this.loyaltyContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.loyaltyContainer.setTag(null);
        this.chevronIcon = (android.widget.ImageView) bindings[10];
        this.chevronIcon.setTag(null);
        this.detailsIcon = (android.widget.ImageView) bindings[4];
        this.detailsIcon.setTag(null);
        this.loyaltyMoreInfo = (android.widget.TextView) bindings[6];
        this.loyaltyMoreInfo.setTag(null);
        this.priceLoading.setTag(null);
        this.textOriginalPrice.setTag(null);
        this.textTotalPrice.setTag(null);
        setRootTag(root);
        // listeners
        this.detailsToggleListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        this.loyaltyHelpListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        // Sets the invalidate-all bit and schedules the first executeBindings pass, which also
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 priceVisual, 0x2 stepsVisualObservable, 0x4 isLoading, 0x8
     * loyaltyPointsVisual, 0x10 view model replaced, 0x20 invalidate-all. Every group mask in
     * executeBindings includes 0x20, so setting only that bit redoes everything; for example 0x34
     * is 0x20 | 0x10 | 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces the -1 start value and any pending bits, which
                // 0x20 already covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do; the read takes the same lock the
        // writers use.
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
        // Only variable id 97 is accepted. Any other id returns false so the caller knows the
        // value was not taken. A value of the wrong type fails the cast with ClassCastException.
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.price.bottomnavigation.BottomNavigationPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which is in every group mask, so all four observables are re-read and
     * re-registered on the next pass. The click listeners are not re-attached, but they read
     * mViewModel at click time.
     */
    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.price.bottomnavigation.BottomNavigationPriceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 price, 1
        // steps visual, 2 loading, 3 loyalty. Returning true reports that the change needs a
        // rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPriceVisual((androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.steps.pricesummary.BottomPriceVisual>) object, fieldId);
            case 1 :
                return onChangeViewModelParentViewModelStepsVisualObservable((androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.steps.StepsVisual>) object, fieldId);
            case 2 :
                return onChangeViewModelStateIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLoyaltyPointsVisual((androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.loyalty.LoyaltyPointsVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPriceVisual(androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.steps.pricesummary.BottomPriceVisual> ViewModelPriceVisual, int fieldId) {
        // Only fieldId 0 is handled; any other id leaves the flags unchanged and returns false.
        // Bit 0x1 reruns the price group (mask 0x31).
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParentViewModelStepsVisualObservable(androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.steps.StepsVisual> ViewModelParentViewModelStepsVisualObservable, int fieldId) {
        // Bit 0x2 reruns the details group (mask 0x32): layout height, chevron and details icon.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsLoading(androidx.databinding.ObservableBoolean ViewModelStateIsLoading, int fieldId) {
        // Bit 0x4 reruns the loading group (mask 0x34).
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoyaltyPointsVisual(androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.loyalty.LoyaltyPointsVisual> ViewModelLoyaltyPointsVisual, int fieldId) {
        // Bit 0x8 reruns the loyalty group (mask 0x38).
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
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.booking.viewmodel.steps.price.bottomnavigation.BottomNavigationPriceViewModel viewModel = mViewModel;
        // Every read below is null-guarded. A missing view model, state or value leaves these
        // defaults, so loading reads as false, details as collapsed, loyalty as not visible and
        // texts as null.
        com.draviria.android.booking.viewmodel.steps.price.bottomnavigation.BottomNavigationPriceViewModel.State viewModelState = null;
        androidx.databinding.ObservableBoolean viewModelStateIsLoading = null;
        boolean viewModelStateIsLoadingGet = false;
        androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.steps.pricesummary.BottomPriceVisual> viewModelPriceVisual = null;
        com.draviria.android.booking.model.ui.steps.pricesummary.BottomPriceVisual viewModelPriceVisualGet = null;
        android.text.Spanned viewModelPriceVisualGetOriginal = null;
        java.lang.String viewModelPriceVisualGetTotal = null;
        boolean viewModelParentViewModelStepsVisualVisible = false;
        android.graphics.drawable.Drawable layoutDetailsSetAmountDrawableStartOfTextViewChevronIconGetContextViewModelParentViewModelStepsVisualVisibleTRUEConstantInt = null;
        androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.steps.StepsVisual> viewModelParentViewModelStepsVisualObservable = null;
        com.draviria.android.booking.model.ui.steps.StepsVisual viewModelParentViewModelStepsVisualObservableGet = null;
        com.draviria.android.booking.viewmodel.steps.price.bottomnavigation.BottomNavigationPriceViewModel.IParentViewModel viewModelParentViewModel = null;
        androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.loyalty.LoyaltyPointsVisual> viewModelLoyaltyPointsVisual = null;
        com.draviria.android.booking.model.ui.loyalty.LoyaltyPointsVisual viewModelLoyaltyPointsVisualGet = null;
        android.text.Spanned viewModelLoyaltyPointsVisualInvokeViewModelAllPointsToGet = null;
        android.text.Spanned viewModelLoyaltyPointsVisualInvokeViewModelMoreInfoUrl = null;
        boolean viewModelStateIsLoadingInverse = false;
        boolean viewModelLoyaltyPointsVisualInvokeViewModelVisible = false;

        // 0x3f covers all six bits; each inner block then checks its own mask.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x34: the loading observable changed, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }

                    if (viewModelState != null) {
                        // read viewModel.state.isLoading
                        viewModelStateIsLoading = viewModelState.isLoading();
                    }
                    // Registering on every pass keeps slot 2 on whatever observable the current
                    // state returns, so its later changes reach onFieldChange as local field 2.
                    // This runs even when the observable is null.
                    updateRegistration(2, viewModelStateIsLoading);

                    if (viewModelStateIsLoading != null) {
                        // read viewModel.state.isLoading.get()
                        viewModelStateIsLoadingGet = viewModelStateIsLoading.get();
                    }
                    // read !viewModel.state.isLoading.get()
                    viewModelStateIsLoadingInverse = !viewModelStateIsLoadingGet;
            }

            // Mask 0x32: the steps visual changed, the view model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.parentViewModel
                        viewModelParentViewModel = viewModel.getParentViewModel();
                    }

                    if (viewModelParentViewModel != null) {
                        // read viewModel.parentViewModel.stepsVisualObservable
                        viewModelParentViewModelStepsVisualObservable = viewModelParentViewModel.getStepsVisualObservable();
                    }
                    updateRegistration(1, viewModelParentViewModelStepsVisualObservable);

                    if (viewModelParentViewModelStepsVisualObservable != null) {
                        // read viewModel.parentViewModel.stepsVisualObservable.get()
                        viewModelParentViewModelStepsVisualObservableGet = viewModelParentViewModelStepsVisualObservable.get();
                    }

                    // A null steps visual leaves the flag false, so the details block is treated
                    // as collapsed.
                    if (viewModelParentViewModelStepsVisualObservableGet != null) {
                        // read viewModel.parentViewModel.stepsVisualObservable.get().isPriceDetailsShown
                        viewModelParentViewModelStepsVisualVisible = viewModelParentViewModelStepsVisualObservableGet.isPriceDetailsShown();
                    }

                    if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModelParentViewModelStepsVisualVisible) {
                            dirtyFlags |= 0x80L | 0x200L;
                        } else {
                            dirtyFlags |= 0x40L | 0x100L;
                        }
                    }

                    // read viewModel.parentViewModel.stepsVisualObservable.get().isPriceDetailsShown ? @drawable/orbit_icon_chevron_down_medium_tertiary : @drawable/orbit_icon_chevron_up_medium_tertiary
                    layoutDetailsSetAmountDrawableStartOfTextViewChevronIconGetContextViewModelParentViewModelStepsVisualVisibleTRUEConstantInt = viewModelParentViewModelStepsVisualVisible ? androidx.appcompat.content.res.AppCompatResources.getDrawable(chevronIcon.getContext(), R.drawable.orbit_icon_chevron_down_medium_tertiary) : androidx.appcompat.content.res.AppCompatResources.getDrawable(chevronIcon.getContext(), R.drawable.orbit_icon_chevron_up_medium_tertiary);
            }

            // Mask 0x31: the price visual changed, the view model was replaced, or everything was
            // invalidated. Original and total are read together from one value.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.priceVisual
                        viewModelPriceVisual = viewModel.getPriceVisual();
                    }
                    updateRegistration(0, viewModelPriceVisual);

                    if (viewModelPriceVisual != null) {
                        // read viewModel.priceVisual.get()
                        viewModelPriceVisualGet = viewModelPriceVisual.get();
                    }

                    if (viewModelPriceVisualGet != null) {
                        // read viewModel.priceVisual.get().getOriginal()
                        viewModelPriceVisualGetOriginal = viewModelPriceVisualGet.getOriginal();
                        // read viewModel.priceVisual.get().getTotal()
                        viewModelPriceVisualGetTotal = viewModelPriceVisualGet.getTotal();
                    }
            }

            // Mask 0x38: the loyalty visual changed, the view model was replaced, or everything
            // was invalidated.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loyaltyPointsVisual
                        viewModelLoyaltyPointsVisual = viewModel.getLoyaltyPointsVisual();
                    }
                    updateRegistration(3, viewModelLoyaltyPointsVisual);

                    if (viewModelLoyaltyPointsVisual != null) {
                        // read viewModel.loyaltyPointsVisual.get()
                        viewModelLoyaltyPointsVisualGet = viewModelLoyaltyPointsVisual.get();
                    }

                    // With a null loyalty value, both texts stay null and the visibility flag
                    // stays false for loyaltyContainer and loyaltyMoreInfo.
                    if (viewModelLoyaltyPointsVisualGet != null) {
                        // read viewModel.loyaltyPointsVisual.get().getAllPointsToGet()
                        viewModelLoyaltyPointsVisualInvokeViewModelAllPointsToGet = viewModelLoyaltyPointsVisualGet.getAllPointsToGet();
                        // read viewModel.loyaltyPointsVisual.get().getMoreInfoUrl()
                        viewModelLoyaltyPointsVisualInvokeViewModelMoreInfoUrl = viewModelLoyaltyPointsVisualGet.getMoreInfoUrl();
                        // read viewModel.loyaltyPointsVisual.get().isVisible()
                        viewModelLoyaltyPointsVisualInvokeViewModelVisible = viewModelLoyaltyPointsVisualGet.isVisible();
                    }

            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // When details are shown, layoutDetails gets WRAP_CONTENT height, otherwise 0. With
            // the same flag the chevron is the down drawable when shown and the up drawable when
            // collapsed, and detailsIcon visibility follows the flag.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setLayoutHeight(this.layoutDetails, viewModelParentViewModelStepsVisualVisible ? android.view.ViewGroup.LayoutParams.WRAP_CONTENT : (int) 0);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageDrawable(this.chevronIcon, layoutDetailsSetAmountDrawableStartOfTextViewChevronIconGetContextViewModelParentViewModelStepsVisualVisibleTRUEConstantInt);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.detailsIcon, viewModelParentViewModelStepsVisualVisible);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // loyaltyLoading and priceLoading follow isLoading. loyaltyPointsNote,
            // textOriginalPrice and textTotalPrice follow its inverse.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loyaltyLoading, viewModelStateIsLoadingGet);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setSoftVisibility(this.loyaltyPointsNote,viewModelStateIsLoadingInverse);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.priceLoading, viewModelStateIsLoadingGet);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setSoftVisibility(this.textOriginalPrice,viewModelStateIsLoadingInverse);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setSoftVisibility(this.textTotalPrice,viewModelStateIsLoadingInverse);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // loyaltyMoreInfo takes the Spanned from getMoreInfoUrl as its text. It shares one
            // visibility flag with loyaltyContainer.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loyaltyPointsNote, viewModelLoyaltyPointsVisualInvokeViewModelAllPointsToGet);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loyaltyContainer, viewModelLoyaltyPointsVisualInvokeViewModelVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loyaltyMoreInfo, viewModelLoyaltyPointsVisualInvokeViewModelMoreInfoUrl);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loyaltyMoreInfo, viewModelLoyaltyPointsVisualInvokeViewModelVisible);
        }
        // The listeners are attached only on invalidate-all, and that includes the first pass
        // started by the constructor.
        if ((dirtyFlags & 0x20L) != 0) {
            this.priceDetailsToggle.setOnClickListener(detailsToggleListener);
            this.loyaltyMoreInfo.setOnClickListener(loyaltyHelpListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null price value sets both price texts to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOriginalPrice, viewModelPriceVisualGetOriginal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTotalPrice, viewModelPriceVisualGetTotal);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor. If the view model,
        // parent or state is null, the click does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.draviria.android.booking.viewmodel.steps.price.bottomnavigation.BottomNavigationPriceViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openLoyaltyPointsHelp();
                }
                break;
            }
            // Toggles the parent state's price-details observable. This binding redraws the
            // details block only when stepsVisualObservable (local field 1) notifies, not directly
            // from this write.
            case 1: {
                // viewModel
                com.draviria.android.booking.viewmodel.steps.price.bottomnavigation.BottomNavigationPriceViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.parentViewModel
                    com.draviria.android.booking.viewmodel.steps.price.bottomnavigation.BottomNavigationPriceViewModel.IParentViewModel viewModelParentViewModel = viewModel.getParentViewModel();
                    if (viewModelParentViewModel != null) {
                        // viewModel.parentViewModel.state
                        com.draviria.android.booking.viewmodel.steps.container.StepsViewModel.State viewModelParentViewModelState = viewModelParentViewModel.getState();
                        if (viewModelParentViewModelState != null) {
                            com.evtevia.skypicker.extension.DataBindingExtensionsKt.toggleValue(viewModelParentViewModelState.isPriceDetailsShownObservable());
                        }
                    }
                }
                break;
            }
        }
    }

}
