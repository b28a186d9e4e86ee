/*
 * Pages through explore results in a ViewPager, building one MapFragment per entry in models. Each
 * page gets the full list, its position, its own model, the context, the selected value and the
 * page count. Because getItemPosition returns POSITION_NONE, each notifyDataSetChanged drops the
 * existing pages and builds them again instead of reusing them.
 */
package com.telvovel.trioangle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telvovel.trioangle.model.explore.ExploreDataModel;
import com.telvovel.trioangle.travelling.MapFragment;

import java.util.ArrayList;

@SuppressLint("ViewHolder")
public class MapListAdapter extends FragmentStatePagerAdapter {

    public ArrayList<ExploreDataModel> models;
    public Context context;
    public int selected;

    public MapListAdapter(FragmentManager fm, ArrayList<ExploreDataModel> models, Context context, int selected) {
        super(fm);
        LayoutInflater.from(context);

                this.models = models;
        this.context = context;
        this.selected = selected;
        System.out.println(" ******Adapter Room Seleted*******");
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
    @Override
    public float getPageWidth(int position) {
         // Each page takes the full width of the pager.
         return 1f;
    }

    @Override
    public Fragment getItem(int position) {

        System.out.println(" ******Adapter Room Seleted Position *******" + position);
        System.out.println(" ******Adapter Room Seleted Position *******" + position);
        boolean checkLoad = false;

        // A position equal to the count gets the footer fragment; any other position gets a
        // MapFragment for models.get(position).
        if (position == getCount()) {
            checkLoad = true;
        }
        int len = checkLoad ? 1 : 2;


        if (len == 1) {

            return new MapFooterFragment(context, selected);
        } else {
            ExploreDataModel m = models.get(position);

            return new MapFragment(models, position, m, context, selected, getCount());


        }

    }

    @Override
    public int getCount() {
        // The page count is the model count, so an empty list shows no pages.
        return models.size();
    }

}
