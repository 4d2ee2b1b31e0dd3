/*
 * Shared base for boarding-pass download entries built from one route. It places the entry shortly
 * before departure, uses the route id as ticket id and the boarding-pass URL as ticket link, and
 * shows a "departure city - arrival city" note. Subclasses add only a title, an icon and a Parcel
 * creator. This class decides when the download action is ongoing and parcels the note after the
 * parent's ticket fields.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.content.Context;
import android.os.Parcel;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.skypicker.main.R;
import com.evtevia.skypicker.model.boardingpasses.TicketType;
import com.evtevia.skypicker.realm.RRoute;

import timber.log.Timber;

public abstract class DownloadBoardingPassTimelineEvent extends DownloadTimelineEvent {

    public DownloadBoardingPassTimelineEvent(Context context, ResourcesHelper resources, UnitsHelper unitsHelper, RRoute route, int order, long currentTime) {
        // The timestamp is the departure in milliseconds minus 2 h 1 min (7,260,000 ms), so a
        // 10:00 departure puts the entry at 07:59.
        super(context,
                resources,
                unitsHelper,
                route.getDeparture().getTime() * 1000 - (2L * 60L * 60L * 1000L + 60L * 1000L),
                order,
                getTicketIdFromRoute(route),
                getTicketUrlFromRoute(route),
                currentTime);

        boardingPassNote = composeBoardingPassNote(route);
    }

    @Override
    public String getTime() {
        return null;
    }

    @Override
    public String getNote() {
        return boardingPassNote;
    }

    @Override
    public int getImageActive() {
        return R.drawable.timeline_download_boarding_pass;
    }

    @Override
    public int getImageInactive() {
        return R.drawable.timeline_download_boarding_pass_gray;
    }

    @Override
    public ActionType getActionType() {
        return ActionType.DOWNLOAD_BOARDING_PASS;
    }

    @Override
    public String getActionTitle() {
        return resources.getString(R.string.mobile_mmb_open_tickets);
    }

    @Override
    public boolean isOngoing() {
        // Ongoing while three things hold: the file is not stored locally yet, a URL exists, and
        // the timestamp plus 121 minutes (the same 7,260,000 ms, well within int range) has not
        // passed. In the 10:00 example it stays ongoing up to exactly 10:00.
        return !isFileDownloaded()
                && !StringExtensionsKt.isNullOrEmpty(getTicketUrl())
                && (getTimestamp() + 121 * 60 * 1000) >= currentTime;
    }

    @Override
    public TicketType getTicketType() {
        return TicketType.BOARDING_TICKET;
    }

    private static String getTicketIdFromRoute(RRoute route) {
        return route.getRouteId();
    }

    private static String getTicketUrlFromRoute(RRoute route) {
        // Any exception in this getter chain, such as a route without boarding-pass data, is
        // logged and becomes a null URL. That keeps isOngoing false and the ticket unavailable.
        try {
            return route.getBoardingPass().getInfo().getUrl();
        } catch (Exception e) {
            Timber.e("getTicketUrlFromRoute(): filed to get ticket url from route: %s", route);
            return null;
        }
    }

    private String composeBoardingPassNote(RRoute route) {
        String from = route.getDeparture().getLocalizedCityName();
        String to = route.getArrival().getLocalizedCityName();
        return from + " - " + to;
    }


	/*
        PARCEL IMPLEMENTATION
     */

    protected String boardingPassNote;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(boardingPassNote);
    }

    protected DownloadBoardingPassTimelineEvent(Parcel source) {
        super(source);
        boardingPassNote = source.readString();
    }

}
