/*
 * Lists amenities with a checkbox each, and the selection state lives in the AmenitiesData items
 * passed in, so toggles made here show in any other holder of the same list. Tapping a row flips
 * the item's flag and rebinds that row. Binding then sets the checkbox from the flag, so the
 * checkbox only mirrors the model.
 */
package com.telvovel.trioangle.adapter.host

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jatra.users.R
import com.telvovel.trioangle.model.filter.AmenitiesData

class FilterAmentiesAdapter(internal val amenities: ArrayList<AmenitiesData>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_amenties, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        val vh = holder as ViewHolder
        vh.nameText.text = amenities[position].name
        vh.amenitiesLayout.setOnClickListener {
            // Toggles the amenity's selection and redraws its row
            amenities[position].isAmenitiesSelected = !amenities[position].isAmenitiesSelected
            notifyItemChanged(position)
        }
        // Both branches set the box because holders are recycled: a row reused from a selected
        // item would otherwise keep its tick.
        if(amenities[position].isAmenitiesSelected) vh.tickCheckBox.isChecked = true
        else vh.tickCheckBox.isChecked = false
    }

    override fun getItemCount(): Int
    {
        return amenities.size
    }

    class ViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val amenitiesLayout: RelativeLayout = itemView.findViewById(R.id.amenities_lay)
        val nameText:TextView = itemView.findViewById(R.id.tv_amenities)
        val tickCheckBox: CheckBox = itemView.findViewById(R.id.amenities_tick)
    }
}
