/*
 * Shows a list of ParentChild groups, where each row holds an optional header and an inner
 * RecyclerView that lists the group's children through ChildAdapter. On every bind, the inner list
 * gets a new vertical layout manager from the solovyev library and a new ChildAdapter. A
 * touch-blocking listener is added only the first time a given inner view is bound, and a view tag
 * records that it has been added. The context passed to the constructor is used only to build
 * those layout managers.
 */
package com.telvovel.trioangle.travelling.Nested_search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jatra.users.R;

import java.util.ArrayList;

import org.solovyev.android.views.llm.LinearLayoutManager;

public class ParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<ParentChild> parents;
    public Context context;

    public ParentAdapter(Context context, ArrayList<ParentChild> parents) {
        this.context = context;
        this.parents = parents;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nessted_search_item_parent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return parents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final ParentChild result = parents.get(position);
        // An empty header hides the header text. Because rows are recycled, the else branch must
        // make it visible again. The header must be non-null for this call.
        if (result.header.toString().equals(""))
            holder.tv_header.setVisibility(View.GONE);
        else {
            holder.tv_header.setVisibility(View.VISIBLE);
            holder.tv_header.setText(result.header);
        }

        RecyclerView recyclerViewChild = holder.rv_child;
        ArrayList<Child> children = result.children;
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerViewChild.setLayoutManager(layoutManager1);
        recyclerViewChild.setHasFixedSize(true);
        // Every touch is intercepted and then ignored by onTouchEvent, so the inner list and its
        // rows never act on a touch.
        RecyclerView.OnItemTouchListener disabler = new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
                return true; // disable touch
            }

            @Override
            public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        };

        // The tag stored under rv_child marks an inner view, possibly a recycled one, that already
        // has the blocker. Without this check, each rebind would add another listener. A new
        // disabler is still built on each bind, but only the first one is kept.
        if (recyclerViewChild.getTag(R.id.rv_child) == null) {
            recyclerViewChild.addOnItemTouchListener(disabler);
            recyclerViewChild.setTag(R.id.rv_child, disabler);
        }
        // A fresh adapter replaces any earlier one, so a recycled row shows this group's children
        // rather than those of the group it held before.
        ChildAdapter childAdapter = new ChildAdapter(children);
        recyclerViewChild.setAdapter(childAdapter);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header)
        public TextView tv_header;
        @BindView(R.id.rv_child)
        public RecyclerView rv_child;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
