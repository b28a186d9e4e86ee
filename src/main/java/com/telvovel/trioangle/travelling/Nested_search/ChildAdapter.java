/*
 * Shows a list of Child items in a RecyclerView, one row per item, where each row is a single text
 * view holding the item's title. onCreateViewHolder inflates the row layout and binds its view
 * through ViewHolder, then onBindViewHolder fills in the text for a position. The list passed to
 * the constructor is kept by reference and read on every count and bind.
 */
package com.telvovel.trioangle.travelling.Nested_search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jatra.users.R;

import java.util.ArrayList;

public class ChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Child> children;

    public ChildAdapter(ArrayList<Child> children) {
        this.children = children;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nested_search_item_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        final Child result = children.get(position);
        holder.tv_child.setText(result.title);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_child)
        public TextView tv_child;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
