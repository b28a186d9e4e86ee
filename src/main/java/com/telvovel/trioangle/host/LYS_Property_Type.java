/*
 * Turns the property-type catalogue stored as JSON under "propertytype" into a list of rows and
 * shows them in a vertical RecyclerView. loadPropertyTypes fills propertyTypeItems, and the inner
 * adapter reads that same list directly, so the list and the adapter must stay in step. A tap
 * writes the chosen type's id and name to preferences in one edit and then starts LYS_Location
 * with a slide animation. This screen is not finished, so pressing back on the location step
 * returns here.
 */
package com.telvovel.trioangle.host;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.model.homeModels.PropertyTypeModel;
import com.telvovel.trioangle.model.host.Property_Type_model;

import java.util.ArrayList;
import java.util.List;

/**
 * Property type of a new listing: first step of a listing with several rooms (Accomodation_types
 * "Multiple"), second of a single one (after its room type in LYSActivity). Lists the property
 * types stored by the room-property request ("propertytype" JSON). Tapping one stores it as the new
 * listing's property type ("listpropertytype" id, "listpropertytypename") and opens the location
 * step.
 */
public class LYS_Property_Type extends BaseActivity {

    public LocalSharedPreferences localSharedPreferences;
    public RecyclerView propertyTypeList;
    public ImageView backButton;
    /**
     * This list is shared with PropertyTypeAdapter, which reads it for counts and binding. It is
     * only cleared and refilled in loadPropertyTypes, which then notifies the adapter.
     */
    public List<Property_Type_model> propertyTypeItems = new ArrayList<>();
    public PropertyTypeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lys_property_type);
        localSharedPreferences = new LocalSharedPreferences(this);
        backButton = findViewById(R.id.property_type_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        propertyTypeList = findViewById(R.id.property_type_list);
        propertyTypeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter has to exist before loadPropertyTypes runs, because that method ends by
        // calling adapter.notifyDataSetChanged.
        adapter = new PropertyTypeAdapter();
        propertyTypeList.setAdapter(adapter);
        loadPropertyTypes();
    }

    /**
     * Rebuilds the rows from scratch each time it runs, so calling it again does not duplicate
     * entries. A missing key or a null parse result leaves the list empty, and the adapter is
     * still notified, so the screen just shows no rows.
     */
    public void loadPropertyTypes() {
        propertyTypeItems.clear();
        String json = localSharedPreferences.getPreferences().getString("propertytype", null);
        if (json != null) {
            List<PropertyTypeModel> types = new Gson().fromJson(json, new TypeToken<List<PropertyTypeModel>>() {
            }.getType());
            if (types != null) {
                for (PropertyTypeModel type : types) {
                    Property_Type_model item = new Property_Type_model();
                    item.type = "item";
                    item.setId(type.getId());
                    item.setName(type.getName());
                    item.setDesc(type.getDescription());
                    // The stored image name is handed to Glide unchanged as the load source in
                    // onBindViewHolder.
                    item.setImage(type.getImageName());
                    item.setType("property_type");
                    propertyTypeItems.add(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Both keys go into one apply(), so they are saved together before the location step opens.
     */
    public void onPropertyTypeSelected(Property_Type_model propertyType) {
        localSharedPreferences.getPreferences().edit()
                .putString("listpropertytype", propertyType.getId())
                .putString("listpropertytypename", propertyType.getName())
                .apply();
        startActivity(new Intent(this, LYS_Location.class),
                ActivityOptions.makeCustomAnimation(this, R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
    }

    public class PropertyTypeHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public TextView nameText;
        public TextView descText;
        public ImageView image;

        public PropertyTypeHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.room_type_lay);
            nameText = view.findViewById(R.id.room_type_name);
            descText = view.findViewById(R.id.room_type_desc);
            image = view.findViewById(R.id.room_type_image);
        }
    }

    public class PropertyTypeAdapter extends RecyclerView.Adapter<PropertyTypeHolder> {
        @Override
        public PropertyTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PropertyTypeHolder(LayoutInflater.from(LYS_Property_Type.this).inflate(R.layout.room_type_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final PropertyTypeHolder holder, int position) {
            Property_Type_model item = propertyTypeItems.get(position);
            holder.nameText.setText(item.getName());
            holder.descText.setText(item.getDesc());
            // Holders are recycled. Clearing Glide and the drawable for an entry with no image
            // stops an earlier row's picture, or a load still in flight, from showing on this row.
            if (item.getImage() != null && !item.getImage().isEmpty()) {
                Glide.with(getApplicationContext()).load(item.getImage()).into(holder.image);
            } else {
                Glide.with(getApplicationContext()).clear(holder.image);
                holder.image.setImageDrawable(null);
            }
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, because the bound position can go stale. NO_POSITION means the holder
                    // is no longer attached to an item, so the tap is ignored.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        onPropertyTypeSelected(propertyTypeItems.get(adapterPosition));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return propertyTypeItems.size();
        }
    }
}
