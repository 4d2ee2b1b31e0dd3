/*
 * Inflates several of the app's data binding layouts through DataBindingUtil under a plain
 * Application, then checks the generated bindings: view fields, variable setters, bound
 * expressions and click listeners. Values set on a binding reach the views only once
 * executePendingBindings runs, so each check on text or visibility comes after that call.
 */
package com.evtevia.skypicker.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.draviria.android.payment.model.view.CardCurrencyWarningVisual;
import com.draviria.android.search.picker.adapter.TagSearchAdapterHeader;
import com.draviria.android.search.viewmodel.TagVisual;
import com.evtevia.skypicker.BR;
import com.skypicker.main.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's bindings inflate from their layouts, find their views and bind their variables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingInflationTest {

    private final LayoutInflater inflater =
            LayoutInflater.from(ApplicationProvider.getApplicationContext());

    @Test
    public void bindingsInflateBindTheirViewsAndVariables() {
        // a single-view layout: the mapper hands out its Impl, the variable reaches the view
        ItemTripServicesAdapterHeaderBinding header =
                DataBindingUtil.inflate(inflater, R.layout.item_trip_services_adapter_header, null, false);
        assertTrue(header instanceof ItemTripServicesAdapterHeaderBindingImpl);
        assertSame(header.getRoot(), header.headerTextView);
        // setVariable returns true only for a variable the layout declares. BR.viewModel is not
        // one of this layout's variables, so it is refused with false.
        assertTrue(header.setVariable(BR.title, "Hotels"));
        assertFalse(header.setVariable(BR.viewModel, new Object()));
        header.executePendingBindings();
        assertEquals("Hotels", header.headerTextView.getText().toString());
        header.setTitle("Cars");
        header.executePendingBindings();
        assertEquals("Cars", header.headerTextView.getText().toString());
        // getBinding on the root returns the same binding object, so the binding stays attached to
        // the view it was inflated for.
        assertSame(header, DataBindingUtil.getBinding(header.getRoot()));

        // a layout with several roots, added to a parent: every tagged view lands in its field
        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        WidgetSelfTransferBinding transfer =
                DataBindingUtil.inflate(inflater, R.layout.widget_self_transfer, parent, true);
        assertNotNull(transfer.guidelineIcons);
        assertNotNull(transfer.selfTransferDisclaimer);
        // With attachToParent set to true the layout's views are added to the FrameLayout, so a
        // view from the layout has it as its parent.
        assertSame(parent, transfer.baggageRecheckIcon.getParent());
        // findBinding walks up from a child view to the binding, which here is the same object
        // that inflate returned.
        assertSame(transfer, DataBindingUtil.findBinding(transfer.selfTransferDisclaimer));

        // a variable bound through the old layer's binding adapters, and a click listener
        int[] settingsClicks = {0};
        LayoutPaymentCardCurrencyWarningBinding warning =
                DataBindingUtil.inflate(inflater, R.layout.layout_payment_card_currency_warning, null, false);
        warning.setVisual(new CardCurrencyWarningVisual(false, "EUR is not supported", () -> {
            // settingsClicks is a one-element array so that the lambda can change it, because Java
            // lambdas capture only effectively final locals.
            settingsClicks[0]++;
            return Unit.INSTANCE;
        }));
        warning.executePendingBindings();
        ViewGroup row = (ViewGroup) warning.getRoot();
        // A visual whose first flag is false hides the whole row, yet its message is still bound
        // into the first child.
        assertEquals(View.GONE, row.getVisibility());
        assertEquals("EUR is not supported", ((TextView) row.getChildAt(0)).getText().toString());
        // Setting the visual through setVariable with BR.visual has the same effect as setVisual,
        // and it returns true.
        assertTrue(warning.setVariable(BR.visual, new CardCurrencyWarningVisual(true, "Pay in USD", () -> {
            settingsClicks[0]++;
            return Unit.INSTANCE;
        })));
        warning.executePendingBindings();
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals("Pay in USD", ((TextView) row.getChildAt(0)).getText().toString());
        // The second child carries the click binding. One click calls only the new visual's
        // lambda, so the counter shared by both lambdas reads 1.
        assertTrue(row.getChildAt(1).performClick());
        assertEquals(1, settingsClicks[0]);
    }

    @Test
    public void fareTypeWithoutVisualBindsEmptyTitle() {
        ViewFareTypeBinding fareType = DataBindingUtil.inflate(inflater, R.layout.view_fare_type, null, false);
        fareType.executePendingBindings();
        // No setter runs before executePendingBindings, so the title comes from the expression's
        // null-variable case.
        assertEquals("", fareType.titleTextView.getText().toString());
    }

    @Test
    public void accountBindingHandsOutItsDeleteButton() {
        FragmentAccountBinding account = DataBindingUtil.inflate(inflater, R.layout.fragment_account, null, false);
        // The binding field has to be the very view object that findViewById returns from the
        // inflated tree.
        assertSame(account.getRoot().findViewById(R.id.delete_account_button), account.deleteAccountButton);
    }

    @Test
    public void simplePlaceRowBindsBeforeItsPlaceIsSet() {
        ItemSimplePlacesPickerItemBinding row = DataBindingUtil.inflate(inflater, R.layout.item_simple_places_picker_item, null, false);
        row.executePendingBindings();
        assertEquals("", row.itemIconTextView.getText().toString());
    }

    @Test
    public void tagSearchHeaderButtonRunsTheHeadersAction() {
        int[] clicks = {0};
        ItemTagSearchResultAdapterHeaderBinding header = DataBindingUtil.inflate(inflater, R.layout.item_tag_search_result_adapter_header, null, false);
        header.setVisual(new TagSearchAdapterHeader.HeaderVisual("Airports", "Select all", () -> {
            clicks[0]++;
            return Unit.INSTANCE;
        }));
        header.executePendingBindings();
        // performClick returns true only when a click listener is set, so this also checks that
        // the listener was bound.
        assertTrue(header.itemSelectAllTextView.performClick());
        assertEquals(1, clicks[0]);
    }

    @Test
    public void filterTagWithoutBackgroundDropsThePreviousOne() {
        ItemSearchFilterTagAdapterBinding tag = DataBindingUtil.inflate(inflater, R.layout.item_search_filter_tag_adapter, null, false);
        tag.setTagVisual(new TagVisual("Direct", 0, R.drawable.background_rounded_cloud_normal, true, true, 1L));
        tag.executePendingBindings();
        // The second visual has a background id of 0. The test expects that 0 to clear the
        // background set by the first visual rather than leave it in place.
        tag.setTagVisual(new TagVisual("Cheapest", 0, 0, true, false, 2L));
        tag.executePendingBindings();
        assertNull(tag.itemFilterTagText.getBackground());
    }

    @Test
    public void bannerCardsAreHiddenBeforeBannersArrive() {
        WidgetBookingSummaryBannersBinding banners = DataBindingUtil.inflate(inflater, R.layout.widget_booking_summary_banners, null, false);
        banners.executePendingBindings();
        // Both banner layouts are expected to be hidden when executePendingBindings runs before
        // any banners are set.
        assertEquals(View.GONE, banners.getRoot().getVisibility());
        WidgetBookingMyBookingBannersBinding myBooking = DataBindingUtil.inflate(inflater, R.layout.widget_booking_my_booking_banners, null, false);
        myBooking.executePendingBindings();
        assertEquals(View.GONE, myBooking.getRoot().getVisibility());
    }
}
