/*
 * Shows a list of option texts, marks at most one of them as selected, and reports each tapped
 * position to the listener. The selection lives only in selectedPosition. Each tap stores the new
 * position and rebinds every row, so the old row loses its selected look and the new one gains it.
 */
package com.telvovel.trioangle.host.optionaldetails.description;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import java.util.ArrayList;

/**
 * A pick list of options, each a value with its text (for example the length-of-stay options
 * {nights, text}); a tap reports the chosen position.
 */
public class TypeObjectAdapter extends RecyclerView.Adapter<TypeObjectAdapter.TypeHolder> {

    public interface OnTypeClickListener {
        void onTypeClick(int position);
    }

    public ApiService apiService;
    public CommonMethods commonMethods;
    public Gson gson;
    public Context context;
    public ArrayList<String> texts;
    public OnTypeClickListener listener;
    /**
     * -1 means nothing is selected, so no row is marked until the first tap.
     */
    public int selectedPosition = -1;

    public TypeObjectAdapter(Context context, ArrayList<String> texts, OnTypeClickListener listener) {
        this.context = context;
        this.texts = texts;
        this.listener = listener;
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        TypeObjectAdapter_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        TypeObjectAdapter_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        TypeObjectAdapter_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(context).inflate(R.layout.type_object_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final TypeHolder holder, int position) {
        holder.typeText.setText(texts.get(position));
        // Set on every bind, not only on a tap, so a recycled view does not keep the selected look
        // of the row it showed before.
        holder.typeText.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time. NO_POSITION, seen while the row is being removed or laid out,
                // drops the tap.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedPosition = index;
                // Rebinding the whole list clears the previous row's state. For example, with row
                // 1 selected, a tap on row 3 sets selectedPosition to 3 and rebinds, and only row
                // 3 is marked.
                notifyDataSetChanged();
                // The listener may be null; in that case only the selection changes.
                if (listener != null) {
                    // The reported value is the adapter position, an index into texts.
                    listener.onTypeClick(index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    public static class TypeHolder extends RecyclerView.ViewHolder {
        public TextView typeText;

        public TypeHolder(View itemView) {
            super(itemView);
            typeText = (TextView) itemView.findViewById(R.id.type_text);
        }
    }
}
