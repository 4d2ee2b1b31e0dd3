/*
 * Binds the OtherViewModel's LiveData values to a screen with a progress bar, a scrolling body and
 * three included loading-button layouts (e-ticket, invoice and Russian invoice), each paired with
 * a plain View that shares its visibility. A new view model or a changed LiveData sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, re-reads
 * only the values whose bits are set, re-registers their observers and writes visibility, text and
 * loading state to the views. The three included bindings receive this binding's invalidation and
 * lifecycle owner, are checked for pending work, and are executed at the end of every pass.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.skypicker.main.R;

/**
 * Holds every observed value through mDirtyFlags and the registration slots 0 to 12, whose numbers
 * are shared by onFieldChange and executeBindings.
 */
public class FragmentOtherBindingImpl extends FragmentOtherBinding  {

    /**
     * Tells mapBindings that the view at binding index 2 hosts three loading-button layouts, which
     * go into slots 7, 8 and 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that mapBindings finds by id rather than by binding tag, giving them slots
     * 10 to 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container at index 2 that holds the three included loading-button layouts.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Follows isEticketButtonVisible together with the e-ticket button's root.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Follows isInvoiceButtonVisible together with the invoice button's root.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Follows isRussianInvoiceButtonVisible together with the Russian invoice button's root.
     */
    @NonNull
    private final android.view.View mboundView5;
    // one bit per observed field, 0x2000 for the view model, 0x4000 for a full rebind
    private long mDirtyFlags = -1L;

    static {
        // Thirteen slots, indices 0 to 12, the same count that the constructors pass to
        // mapBindings and to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The three arrays line up by position: the first include lands in slot 7 and becomes
        // mmbETicketButton, the second in slot 8 (mmbInvoiceButton) and the third in slot 9
        // (mmbRussianInvoiceButton).
        sIncludes.setIncludes(2,
            new String[] { "layout_loading_button", "layout_loading_button", "layout_loading_button"},
            new int[] { 7, 8, 9},
            new int[] { R.layout.layout_loading_button, R.layout.layout_loading_button, R.layout.layout_loading_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar, the help card and the open-on-web button take slots 10, 11 and 12, which
        // the private constructor passes to the superclass.
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.mmb_detail_help_content, 11);
        sViewsWithIds.put(R.id.mmb_open_on_web_button, 12);
    }
    /**
     * Walks the inflated view tree once with mapBindings to fill the 13-slot array, then hands
     * that array to the private constructor.
     */
    public FragmentOtherBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type, so the slot numbers here must match the static block and
     * the layout, or a cast fails at run time.
     */
    private FragmentOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.evtevia.skypicker.databinding.LayoutLoadingButtonBinding) bindings[7]
            , (com.evtevia.skypicker.databinding.LayoutLoadingButtonBinding) bindings[8]
            , (com.evtevia.skypicker.widget.IconButton) bindings[12]
            , (com.evtevia.skypicker.databinding.LayoutLoadingButtonBinding) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Clears the binding tag that mapBindings used to find this view, as is done below for
        // every other tagged view.
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        // Registers each included binding as contained by this one, so its rebinds are driven from
        // this binding's pass.
        setContainedBinding(this.mmbETicketButton);
        setContainedBinding(this.mmbInvoiceButton);
        setContainedBinding(this.mmbRussianInvoiceButton);
        this.scrollView.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-rebind bit so that the first pass reads every value and registers every
        // observer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4000 is in every block's mask and any bits
                // already set would add nothing. The included bindings are invalidated next, and
                // then a pass is scheduled.
                mDirtyFlags = 0x4000L;
        }
        mmbETicketButton.invalidateAll();
        mmbInvoiceButton.invalidateAll();
        mmbRussianInvoiceButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock and asks the included bindings only
        // afterwards; any dirty bit anywhere means work is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mmbETicketButton.hasPendingBindings()) {
            return true;
        }
        if (mmbInvoiceButton.hasPendingBindings()) {
            return true;
        }
        if (mmbRussianInvoiceButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 97, the view model, is accepted; any other id changes nothing, and
        // false tells the caller that the variable does not belong to this layout.
        boolean variableSet = true;
        if (97 == variableId) {
            // A value that is not an OtherViewModel fails this cast with a ClassCastException.
            setViewModel((com.draviria.android.managemybooking.viewmodel.OtherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is allowed: the next pass then reads every LiveData as null, removes the
     * observer in each slot and passes false to every setVisibility call.
     */
    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.OtherViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2000 is in every block's mask, so the next pass re-reads all ten LiveData
            // values from the new view model.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies listeners of this binding's own bindable property 97 before the rebind is
        // scheduled.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included bindings as well, so their own LiveData observers
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mmbETicketButton.setLifecycleOwner(lifecycleOwner);
        mmbInvoiceButton.setLifecycleOwner(lifecycleOwner);
        mmbRussianInvoiceButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and each handler
        // sets bit 1 << localFieldId, so slot 6 (viewState) sets 0x40. A true result lets the base
        // class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInvoiceButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRussianInvoiceButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelETicketButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                // Slots 3, 7 and 10 belong to the included bindings; their bits 0x8, 0x80 and
                // 0x400 are outside the read mask 0x7b77, so they start no view-model reads.
                return onChangeMmbETicketButton((com.evtevia.skypicker.databinding.LayoutLoadingButtonBinding) object, fieldId);
            case 4 :
                return onChangeViewModelRussianInvoiceButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsInvoiceButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 7 :
                return onChangeMmbInvoiceButton((com.evtevia.skypicker.databinding.LayoutLoadingButtonBinding) object, fieldId);
            case 8 :
                return onChangeViewModelIsEticketButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsRussianInvoiceButtonLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeMmbRussianInvoiceButton((com.evtevia.skypicker.databinding.LayoutLoadingButtonBinding) object, fieldId);
            case 11 :
                return onChangeViewModelIsInvoiceButtonLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelIsEticketButtonLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInvoiceButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelInvoiceButtonText, int fieldId) {
        // fieldId 0 means the whole observed object changed, which is how a LiveData change is
        // reported; any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRussianInvoiceButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRussianInvoiceButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelETicketButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelETicketButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMmbETicketButton(com.evtevia.skypicker.databinding.LayoutLoadingButtonBinding MmbETicketButton, int fieldId) {
        // An included binding follows the same rule: only a whole-object change (fieldId 0) sets
        // its bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRussianInvoiceButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelRussianInvoiceButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInvoiceButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsInvoiceButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        // Sets 0x40, which is tested only by the viewState read block and by the progress-bar and
        // scroll-view visibility step.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMmbInvoiceButton(com.evtevia.skypicker.databinding.LayoutLoadingButtonBinding MmbInvoiceButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEticketButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEticketButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRussianInvoiceButtonLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRussianInvoiceButtonLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMmbRussianInvoiceButton(com.evtevia.skypicker.databinding.LayoutLoadingButtonBinding MmbRussianInvoiceButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInvoiceButtonLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsInvoiceButtonLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEticketButtonLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEticketButtonLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs one pass: it reads only the values whose dirty bits are set, writes only the views
        // that depend on them, and then runs the included bindings.
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a change that arrives during
            // this pass sets a fresh bit and is picked up by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or false, and that is what a view receives when the view
        // model or its LiveData is null.
        androidx.lifecycle.LiveData<java.lang.String> viewModelInvoiceButtonText = null;
        java.lang.String viewModelETicketButtonTextGetValue = null;
        com.draviria.android.managemybooking.viewmodel.OtherViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRussianInvoiceButtonVisible = null;
        java.lang.Boolean viewModelIsEticketButtonVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelETicketButtonText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEticketButtonLoading = null;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        boolean baseViewStateGetValueLoadedViewState = false;
        java.lang.String viewModelRussianInvoiceButtonTextGetValue = null;
        boolean baseViewStateGetValueLoadingViewState = false;
        java.lang.String viewModelInvoiceButtonTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsInvoiceButtonVisible = null;
        java.lang.Boolean viewModelIsRussianInvoiceButtonVisibleGetValue = null;
        com.draviria.android.architecture.jetpack.state.ViewState baseViewStateGetValueViewState = null;
        boolean viewModelIsEticketButtonVisibleBoolean = false;
        boolean viewModelIsInvoiceButtonVisibleBoolean = false;
        boolean viewModelIsRussianInvoiceButtonVisibleBoolean = false;
        java.lang.Boolean viewModelIsRussianInvoiceButtonLoadingGetValue = null;
        java.lang.Boolean viewModelIsInvoiceButtonLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEticketButtonVisible = null;
        java.lang.Boolean viewModelIsInvoiceButtonVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRussianInvoiceButtonLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsInvoiceButtonLoading = null;
        java.lang.Boolean viewModelIsEticketButtonLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRussianInvoiceButtonText = null;

        // 0x7b77 covers the ten LiveData bits plus 0x2000 and 0x4000, but not the included-binding
        // bits. Example: dirtyFlags 0x8 gives 0x8 & 0x7b77 = 0, so nothing is read and no view is
        // set; only the executeBindingsOn calls at the end run.
        if ((dirtyFlags & 0x7b77L) != 0) {

            // Each block's mask is its own slot bit plus the view-model and full-rebind bits, for
            // example 0x6001 = 0x4000 | 0x2000 | 0x1, so a new view model or invalidateAll also
            // re-reads the invoice text.
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.invoiceButtonText
                        viewModelInvoiceButtonText = viewModel.getInvoiceButtonText();
                    }
                    // Moves the observer in slot 0 to the LiveData just read, or removes it when
                    // that LiveData is null, so a replaced LiveData instance stops driving this
                    // view.
                    updateLiveDataRegistration(0, viewModelInvoiceButtonText);
                    if (viewModelInvoiceButtonText != null) {
                        // read viewModel.invoiceButtonText.getValue()
                        viewModelInvoiceButtonTextGetValue = viewModelInvoiceButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isRussianInvoiceButtonVisible
                        viewModelIsRussianInvoiceButtonVisible = viewModel.isRussianInvoiceButtonVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsRussianInvoiceButtonVisible);
                    if (viewModelIsRussianInvoiceButtonVisible != null) {
                        // read viewModel.isRussianInvoiceButtonVisible.getValue()
                        viewModelIsRussianInvoiceButtonVisibleGetValue = viewModelIsRussianInvoiceButtonVisible.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing or unset value
                    // passes false instead of throwing on unboxing.
                    viewModelIsRussianInvoiceButtonVisibleBoolean = ViewDataBinding.safeUnbox(viewModelIsRussianInvoiceButtonVisibleGetValue);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.eTicketButtonText
                        viewModelETicketButtonText = viewModel.getETicketButtonText();
                    }
                    updateLiveDataRegistration(2, viewModelETicketButtonText);
                    if (viewModelETicketButtonText != null) {
                        // read viewModel.eTicketButtonText.getValue()
                        viewModelETicketButtonTextGetValue = viewModelETicketButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.russianInvoiceButtonText
                        viewModelRussianInvoiceButtonText = viewModel.getRussianInvoiceButtonText();
                    }
                    updateLiveDataRegistration(4, viewModelRussianInvoiceButtonText);
                    if (viewModelRussianInvoiceButtonText != null) {
                        // read viewModel.russianInvoiceButtonText.getValue()
                        viewModelRussianInvoiceButtonTextGetValue = viewModelRussianInvoiceButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isInvoiceButtonVisible
                        viewModelIsInvoiceButtonVisible = viewModel.isInvoiceButtonVisible();
                    }
                    updateLiveDataRegistration(5, viewModelIsInvoiceButtonVisible);
                    if (viewModelIsInvoiceButtonVisible != null) {
                        // read viewModel.isInvoiceButtonVisible.getValue()
                        viewModelIsInvoiceButtonVisibleGetValue = viewModelIsInvoiceButtonVisible.getValue();
                    }
                    viewModelIsInvoiceButtonVisibleBoolean = ViewDataBinding.safeUnbox(viewModelIsInvoiceButtonVisibleGetValue);
            }
            // The two flags compare by identity with the Loading and Loaded singletons, so at most
            // one of them is true; any other state, or a null value, makes both false.
            if ((dirtyFlags & 0x6040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    updateLiveDataRegistration(6, viewModelViewState);
                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        baseViewStateGetValueViewState = viewModelViewState.getValue();
                    }

                    // read viewModel.viewState.getValue() == ViewState.Loading.INSTANCE
                    baseViewStateGetValueLoadingViewState = (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE) == (baseViewStateGetValueViewState);
                    // read viewModel.viewState.getValue() == ViewState.Loaded.INSTANCE
                    baseViewStateGetValueLoadedViewState = (com.draviria.android.architecture.jetpack.state.ViewState.Loaded.INSTANCE) == (baseViewStateGetValueViewState);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEticketButtonVisible
                        viewModelIsEticketButtonVisible = viewModel.isEticketButtonVisible();
                    }
                    updateLiveDataRegistration(8, viewModelIsEticketButtonVisible);
                    if (viewModelIsEticketButtonVisible != null) {
                        // read viewModel.isEticketButtonVisible.getValue()
                        viewModelIsEticketButtonVisibleGetValue = viewModelIsEticketButtonVisible.getValue();
                    }
                    viewModelIsEticketButtonVisibleBoolean = ViewDataBinding.safeUnbox(viewModelIsEticketButtonVisibleGetValue);
            }
            // The loading values stay as Boolean and are not unboxed, so a null value reaches
            // setIsLoading as null.
            if ((dirtyFlags & 0x6200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isRussianInvoiceButtonLoading
                        viewModelIsRussianInvoiceButtonLoading = viewModel.isRussianInvoiceButtonLoading();
                    }
                    updateLiveDataRegistration(9, viewModelIsRussianInvoiceButtonLoading);
                    if (viewModelIsRussianInvoiceButtonLoading != null) {
                        // read viewModel.isRussianInvoiceButtonLoading.getValue()
                        viewModelIsRussianInvoiceButtonLoadingGetValue = viewModelIsRussianInvoiceButtonLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isInvoiceButtonLoading
                        viewModelIsInvoiceButtonLoading = viewModel.isInvoiceButtonLoading();
                    }
                    updateLiveDataRegistration(11, viewModelIsInvoiceButtonLoading);
                    if (viewModelIsInvoiceButtonLoading != null) {
                        // read viewModel.isInvoiceButtonLoading.getValue()
                        viewModelIsInvoiceButtonLoadingGetValue = viewModelIsInvoiceButtonLoading.getValue();
                    }
            }
            // 0x7000 is 0x4000 | 0x2000 | 0x1000, the same pattern built from slot 12's bit.
            if ((dirtyFlags & 0x7000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEticketButtonLoading
                        viewModelIsEticketButtonLoading = viewModel.isEticketButtonLoading();
                    }
                    updateLiveDataRegistration(12, viewModelIsEticketButtonLoading);
                    if (viewModelIsEticketButtonLoading != null) {
                        // read viewModel.isEticketButtonLoading.getValue()
                        viewModelIsEticketButtonLoadingGetValue = viewModelIsEticketButtonLoading.getValue();
                    }
            }
        }
        // Each setter runs under the same mask as its read above, so a view is written only when
        // its value was re-read in this pass. Example: dirtyFlags 0x40 updates the progress bar
        // and the scroll view and nothing else.
        if ((dirtyFlags & 0x6040L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loadingProgressBar, baseViewStateGetValueLoadingViewState);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.scrollView, baseViewStateGetValueLoadedViewState);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView3, viewModelIsEticketButtonVisibleBoolean);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbETicketButton.getRoot(), viewModelIsEticketButtonVisibleBoolean);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView4, viewModelIsInvoiceButtonVisibleBoolean);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbInvoiceButton.getRoot(), viewModelIsInvoiceButtonVisibleBoolean);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView5, viewModelIsRussianInvoiceButtonVisibleBoolean);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbRussianInvoiceButton.getRoot(), viewModelIsRussianInvoiceButtonVisibleBoolean);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // Stores the value in the included binding's own variable; the included layout applies
            // it when executeBindingsOn runs below.
            this.mmbETicketButton.setIsLoading(viewModelIsEticketButtonLoadingGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            this.mmbETicketButton.setText(viewModelETicketButtonTextGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            this.mmbInvoiceButton.setIsLoading(viewModelIsInvoiceButtonLoadingGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            this.mmbInvoiceButton.setText(viewModelInvoiceButtonTextGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.mmbRussianInvoiceButton.setIsLoading(viewModelIsRussianInvoiceButtonLoadingGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            this.mmbRussianInvoiceButton.setText(viewModelRussianInvoiceButtonTextGetValue);
        }
        // The included bindings run last, after their text and loading variables have been set
        // above, so they show this pass's values within the same pass.
        executeBindingsOn(mmbETicketButton);
        executeBindingsOn(mmbInvoiceButton);
        executeBindingsOn(mmbRussianInvoiceButton);
    }
}
