/*
 * Shows a vertical RecyclerView of sections through a ParentAdapter built on the fragment's own
 * parents list. setParents clears and refills that same list object rather than assigning a new
 * one. Before the view exists it only fills the list that onCreateView later hands to the adapter;
 * afterward it also notifies the adapter.
 */
package com.telvovel.trioangle.travelling.Nested_search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jatra.users.R;

import java.util.ArrayList;

/**
 * A list of sections (ParentAdapter): each a header with its child rows. The sections are handed
 * in through setParents before or after the view is made.
 */
public class ParentFragment extends Fragment {

    public RecyclerView recyclerViewParent;
    public ArrayList<ParentChild> parents = new ArrayList<>();
    public ParentAdapter parentAdapter;
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.nested_search_parent, container, false);
        // The Unbinder is kept so onDestroyView can release the binding when the view goes away.
        unbinder = ButterKnife.bind(this, rootView);
        recyclerViewParent.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        parentAdapter = new ParentAdapter(getContext(), parents);
        recyclerViewParent.setAdapter(parentAdapter);
        return rootView;
    }

    /**
     * Null leaves the list empty. parentAdapter is null until onCreateView, so calls made earlier
     * skip the notify.
     */
    public void setParents(ArrayList<ParentChild> sections) {
        parents.clear();
        if (sections != null) {
            parents.addAll(sections);
        }
        if (parentAdapter != null) {
            parentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second call, or a destroy before any bind, do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
