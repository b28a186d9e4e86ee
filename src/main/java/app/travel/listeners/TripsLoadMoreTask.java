/*
 * Loads the next page of trips: it logs the page total and advances currentPage on TripsDetails.
 * If that page exists, it appends a load placeholder, refreshes tripsAdapter and calls loadTrips,
 * which works from the already advanced counter.
 */
package app.travel.listeners;

import com.telvovel.trioangle.model.tripsModel.TripDetailData;
import com.telvovel.trioangle.travelling.TripsDetails;

import java.io.PrintStream;

public final class TripsLoadMoreTask implements Runnable {
    public final TripsDetails tripsDetails;


    public TripsLoadMoreTask(TripsDetails tripsDetails) {

        this.tripsDetails = tripsDetails;
    }

    @Override
    public final void run() {
        TripsDetails tripsDetails = this.tripsDetails;
        PrintStream out = System.out;
        StringBuilder message = new StringBuilder("\n Total number of pages in explore page");
        message.append(tripsDetails.totalPages);
        out.println(message.toString());
        // The counter is advanced before the check and stays advanced when no page is left. With
        // totalPages 3 and currentPage 2, the result 3 loads page 3; a further call gives 4 and
        // loads nothing.
        int nextPage = ++tripsDetails.currentPage;
        if (tripsDetails.totalPages >= nextPage) {
            // Placeholder row shown while the next page loads
            TripDetailData loadingItem = new TripDetailData();
            loadingItem.setType("load");
            tripsDetails.trips.add(loadingItem);
            tripsDetails.tripsAdapter.notifyDataSetChanged();
            tripsDetails.loadTrips();
        }
    }
}
