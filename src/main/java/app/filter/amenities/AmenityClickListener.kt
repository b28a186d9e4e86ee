package app.filter.amenities

import android.view.View
import com.telvovel.trioangle.adapter.host.FilterAmentiesAdapter

/**
 * Handles the click event for an amenity item to toggle its selection state.
 */
class AmenityClickListener(
    private val adapter: FilterAmentiesAdapter,
    private val position: Int
) : View.OnClickListener {
    /**
     * Flips the selection of the item at the captured position and redraws only that row.
     */
    override fun onClick(v: View?) = adapter.amenities.let { 
        it[position].isAmenitiesSelected = !it[position].isAmenitiesSelected
        adapter.notifyItemChanged(position) 
    }
}
