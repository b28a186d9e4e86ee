/*
 * Moves the reservation list to its next page when one remains. A "load" placeholder row is
 * appended, the adapter is refreshed, and the fragment fetches more reservations.
 */
package host.calendar.click;

import com.telvovel.trioangle.host.tabs.HostHomeFragment;
import com.telvovel.trioangle.model.host.ReservationDetailsModel;

import app.prefs.CommonUtils;

import java.io.PrintStream;
import java.util.Objects;

public final class ReservationPaginationRunnable implements Runnable {
    public final HostHomeFragment fragment;

    @Override
    public final void run() {
        HostHomeFragment hostHomeFragment = this.fragment;
        Objects.requireNonNull(hostHomeFragment);
        PrintStream out = System.out;
        CommonUtils.appendIntAndPrint(CommonUtils.newBuilder("\n Total number of pages in explore page"), hostHomeFragment.totalPage, out);
        // page is incremented before the check and stays incremented when no page remains: with
        // totalPage 3 and page 3, nextPage becomes 4, nothing is added, and page is left at 4.
        int nextPage = ++hostHomeFragment.page;
        if (hostHomeFragment.totalPage >= nextPage) {
            ReservationDetailsModel reservationDetailsModel = new ReservationDetailsModel();
            reservationDetailsModel.setType("load");
            // The "load" item is added and the adapter notified before the next page is requested
            // (from the server: the cached answer is page 1).
            hostHomeFragment.reservations.add(reservationDetailsModel);
            hostHomeFragment.reservationAdapter.notifyDataSetChanged();
            hostHomeFragment.getReservations();
        }
    }

    public ReservationPaginationRunnable(HostHomeFragment fragment) {
        this.fragment = fragment;
    }
}
