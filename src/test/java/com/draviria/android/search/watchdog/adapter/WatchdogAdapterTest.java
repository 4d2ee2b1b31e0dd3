/*
 * Checks that WatchdogAdapter orders watchdogs by id with the highest first, and that it answers a
 * lookup by id with that row's position. It also checks that each row inflates as a card holding
 * the flight header. Rows are plain Watchdog models wrapped in RWatchdog. The adapter's
 * DeviceHelper comes from the Koin graph, which is stopped after the test.
 */
package com.draviria.android.search.watchdog.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import com.draviria.android.core.helper.DeviceHelper;
import com.draviria.android.search.watchdog.model.Watchdog;
import com.evtevia.skypicker.realm.RWatchdog;
import com.evtevia.skypicker.widget.FlightHeaderLayout;
import com.skypicker.main.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The watchdog list: highest id first, each row a card holding the flight header. */
@RunWith(RobolectricTestRunner.class)
public class WatchdogAdapterTest {

    @After
    public void tearDown() {
        DefaultContextExtKt.stopKoin();
    }

    /**
     * Only the id differs between the rows this builds. Any order the adapter shows can therefore
     * come only from the id.
     */
    private static RWatchdog watchdog(long id) {
        Watchdog watchdog = new Watchdog();
        watchdog.setId(id);
        watchdog.setCreated("2026-01-01");
        return new RWatchdog(null, watchdog);
    }

    @Test
    public void listsHighestIdFirstInWatchdogCards() {
        WatchdogAdapter adapter = new WatchdogAdapter(KoinJavaComponent.get(DeviceHelper.class), null, null, null);
        adapter.setWatchdogList(Arrays.asList(watchdog(3), watchdog(9), watchdog(5)), null);

        assertEquals(3, adapter.getItemCount());
        assertEquals(9L, (long) adapter.getFirstItem().getIdNumber());
        // The input ids 3, 9, 5 sorted from highest give 9, 5, 3. So id 5 sits at position 1 and
        // id 3 at position 2. An id that is not in the list gives null rather than a pair.
        assertEquals(1, (int) adapter.getWatchdogWithPosition(5L).first);
        assertEquals(2, (int) adapter.getWatchdogWithPosition(3L).first);
        assertNull(adapter.getWatchdogWithPosition(4L));

        // the flight header's image switcher takes its sensors from the activity it is shown in
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // View type 0 is the only type this test inflates. The parent is created on a fully set-up
        // activity so that the inflated row has that activity as its context.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        assertTrue(holder.itemView instanceof CardView);
        assertTrue(holder.itemView.findViewById(R.id.watchdog_item_master_flight_info_view) instanceof FlightHeaderLayout);
    }
}
