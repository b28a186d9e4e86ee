/*
 * A fragment page that inflates the map footer layout and returns it, looking up its room image
 * and name views on the way. MapListAdapter builds it through the two-argument constructor.
 */
package com.telvovel.trioangle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jatra.users.R;

@SuppressLint("ValidFragment")
public class MapFooterFragment extends Fragment {

    public Context context;

    /**
     * The fragment framework uses this no-argument constructor when it re-creates the fragment
     * from saved state, and in that case context stays null.
     */
    public MapFooterFragment() {
    }

    @SuppressLint("ValidFragment")
    public MapFooterFragment(Context context, int selected) {
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.map_footer_viewpage, container, false);
        // A failure while looking up the views is printed and then rethrown unchecked, so
        // onCreateView never returns a view after such a failure.
        try {

            ImageView roomImage = (ImageView) rootView.findViewById(R.id.map_room_image);
            TextView restName =(TextView)rootView.findViewById(R.id.map_rest_name);


        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("PlacesMapFragment:" + e.getStackTrace());
        }
        return rootView;
    }

}
