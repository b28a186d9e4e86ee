/*
 * Shows a list of help texts passed in the launching intent, one row per string, under an optional
 * title, and closes when the top icon is tapped.
 */
package com.telvovel.trioangle.host.RoomsBeds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;

import java.util.ArrayList;

/**
 * A help page with a list of tips: the texts come in the "helperlist" extra (a list of strings),
 * the page title in "title". The top icon closes it.
 */
public class ExperienceListHelperActivity extends BaseActivity {

    public RecyclerView rvHelperList;
    public ArrayList<String> helperTexts = new ArrayList<>();
    private ExperienceListHelperActivity_ViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_list_helper);
        binding = new ExperienceListHelperActivity_ViewBinding(this);
        // Without the extra the list stays empty rather than null, so getItemCount returns 0.
        ArrayList<String> texts = getIntent().getStringArrayListExtra("helperlist");
        if (texts != null) {
            helperTexts = texts;
        }
        String title = getIntent().getStringExtra("title");
        // When no title extra is given, the title view keeps the text set in its layout.
        if (title != null) {
            ((TextView) findViewById(R.id.helper_title)).setText(title);
        }
        rvHelperList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvHelperList.setAdapter(new HelperAdapter());
    }

    @Override
    public void onDestroy() {
        // Unbinding before super.onDestroy releases the view references the binding set up in
        // onCreate.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        super.onDestroy();
    }

    /**
     * Finishes the activity and returns to the screen that opened it.
     */
    public void ivNext() {
        finish();
    }

    /**
     * One text row per tip.
     */
    public class HelperAdapter extends RecyclerView.Adapter<HelperAdapter.HelperHolder> {

        @Override
        public HelperHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows reuse the type_object_item layout; only its type_text view is filled.
            return new HelperHolder(LayoutInflater.from(ExperienceListHelperActivity.this).inflate(R.layout.type_object_item, parent, false));
        }

        @Override
        public void onBindViewHolder(HelperHolder holder, int position) {
            // position comes from getItemCount, so it always indexes helperTexts.
            holder.text.setText(helperTexts.get(position));
        }

        @Override
        public int getItemCount() {
            return helperTexts.size();
        }

        public class HelperHolder extends RecyclerView.ViewHolder {
            public TextView text;

            public HelperHolder(View itemView) {
                super(itemView);
                text = (TextView) itemView.findViewById(R.id.type_text);
            }
        }
    }
}
