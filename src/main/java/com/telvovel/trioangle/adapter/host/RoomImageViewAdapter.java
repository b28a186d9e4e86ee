package com.telvovel.trioangle.adapter.host;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jatra.users.R;
import com.telvovel.trioangle.model.host.RoomImageItem;

import java.util.ArrayList;

/**
 * Photo grid of the listing photo steps. In delete mode every photo shows a check box; the ids of
 * the checked photos are collected in selectedImageIds for the removal request.
 */
public class RoomImageViewAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<RoomImageItem> items;
    public boolean isDeleteMode;
    public ArrayList<String> selectedImageIds = new ArrayList<>();

    public RoomImageViewAdapter(Context context, ArrayList<RoomImageItem> items) {
        this.context = context;
        this.items = items;
    }

    public boolean getDeleteMode() {
        return isDeleteMode;
    }

    /**
     * Leaving delete mode forgets the photos checked so far.
     */
    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
        if (!deleteMode) {
            selectedImageIds.clear();
        }
    }

    /**
     * Same flag as isDeleteMode, under the name the document photo screen uses.
     */
    public boolean isSelectionEnabled() {
        return isDeleteMode;
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        setDeleteMode(selectionEnabled);
    }

    /**
     * Ids of the photos checked in delete mode.
     */
    public ArrayList<String> getSelectedImages() {
        return selectedImageIds;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RoomImageItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.room_image_grid_item, parent, false);
        }
        ImageView imageView = view.findViewById(R.id.room_grid_image);
        final CheckBox selectBox = view.findViewById(R.id.room_grid_check);
        final RoomImageItem item = items.get(position);
        if (!isDeleteMode && !selectedImageIds.isEmpty()) {
            // delete mode was left (also by assigning the field): forget the old choice
            selectedImageIds.clear();
        }
        Glide.with(context.getApplicationContext()).load(item.getImage()).into(imageView);
        selectBox.setOnCheckedChangeListener(null);
        selectBox.setVisibility(isDeleteMode ? View.VISIBLE : View.GONE);
        selectBox.setChecked(selectedImageIds.contains(item.getId()));
        selectBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!selectedImageIds.contains(item.getId())) selectedImageIds.add(item.getId());
            } else {
                selectedImageIds.remove(item.getId());
            }
        });
        return view;
    }
}
