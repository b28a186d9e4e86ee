/*
 * Shows a paged list of apps that can receive a share, each row with the app's name and icon, and
 * opens the chosen app with a share link. The constructor reads the selected listing id from
 * preferences, using a different key for experiences and for rooms. On a tap, that id is appended
 * to a link prefix from the string resources and sent as plain text straight to the row's target
 * activity. Rows named "load" show a loading placeholder. Binding the last row asks the listener
 * for more items, and the caller has to reset `loading` once they arrive.
 */
package com.telvovel.trioangle.adapter.host;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.model.Telvovel_model;

import java.util.List;

@SuppressLint("ViewHolder")
public class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so every instance shares this list and the most recently built adapter replaces it.
     */
    public static List<Telvovel_model> shareItems;
    public static Context context;
    private final Context hostContext;
    public static LocalSharedPreferences preferences;
    /**
     * Read once in the constructor, so a later change to the stored id is not seen until a new
     * adapter is built.
     */
    public static String selectedId;
    public static String shareType;
    /**
     * While true, no further load-more request is made. Only the caller can set it back to false.
     */
    public boolean loading = false;
    public boolean hasMore = true;

    /**
     * The passed context is kept for inflating rows and starting activities. Its application
     * context is used for resources and preferences.
     */
    public ShareAdapter(Context context, List<Telvovel_model> shareItems, String shareType) {
        this.hostContext = context;
        this.context = context.getApplicationContext();
        this.shareItems = shareItems;
        this.preferences = new LocalSharedPreferences(this.context);
        this.shareType = shareType;

        // Only the exact value "experience" selects the experience key. Null or any other value
        // reads "selectedroomid".
        if(this.shareType != null && this.shareType.equals("experience")) {
            this.selectedId = preferences.getPreferences().getString("selectedexpid", null);
        } else {
            this.selectedId = preferences.getPreferences().getString("selectedroomid", null);
        }

    }


    public interface OnLoadMoreListener {
        void onLoadMore();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Ask for the next page once the last row is bound
        if (position >= getItemCount() - 1 && hasMore && !loading && loadMoreListener != null) {
            // Set before the callback so that binding the last row again during the fetch does not
            // request a second page. For example, with 10 items, binding position 9 fires the
            // callback only once.
            loading = true;
            loadMoreListener.onLoadMore();
        }

        // Loading rows (type 1) have nothing to bind.
        if (getItemViewType(position) == 0) {

            final Telvovel_model item = shareItems.get(position);

            final MovieHolder holder1 = (MovieHolder) holder;
            System.out.println("inside position " + position);

            holder1.title.setText(item.getShareName());
            holder1.icon.setImageDrawable(item.getShareIcon());
            holder1.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The prefix comes from a different string resource for experiences and rooms,
                    // in the same way the constructor picks the preferences key.
                    String shareUrl;
                    if(shareType != null && shareType.equals("experience")) {
                        shareUrl = context.getResources().getString(R.string.sharelinkexp)+"" + selectedId;
                    } else {
                        shareUrl = context.getResources().getString(R.string.sharelink)+"" + selectedId;
                    }

                        ResolveInfo resolveInfo = item.getShareItem();
                        Intent intent;
                        if (resolveInfo.activityInfo.packageName.contains("facebook")) {
                          intent = new Intent(Intent.ACTION_SEND);

                        } else {
                             intent = new Intent(Intent.ACTION_SEND);
                        }

                        // Naming the exact package and activity of the resolved target sends the
                        // intent to that app directly, with no chooser.
                        intent.setClassName(resolveInfo.activityInfo.packageName,
                                resolveInfo.activityInfo.name);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "subject");
                        intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                        // Started from the caller's context, because starting an activity from the
                        // application context would need FLAG_ACTIVITY_NEW_TASK.
                        hostContext.startActivity(intent);

                    }

            });
        }
    }

    /**
     * While this is null, binding the last row requests nothing.
     */
    public OnLoadMoreListener loadMoreListener;

    @Override
    public int getItemCount() {
        return shareItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A row whose share name is exactly "load" becomes the loading placeholder (type 1). Every
        // other row is type 0.
        if (shareItems.get(position).getShareName().equals("load"))
            return 1;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the caller's context applies its theme to the rows.
        LayoutInflater inflater = LayoutInflater.from(hostContext);
        if (viewType == 0) {
            return new ShareAdapter.MovieHolder(inflater.inflate(R.layout.shareitem, parent, false));
        } else {
            return new LoadHolder(inflater.inflate(R.layout.row_load, parent, false));
        }
    }

    /**
     * Caches the name, icon and clickable container of one share row.
     */
    public static class MovieHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView icon;
        public RelativeLayout container;


        public MovieHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.sharename);
            icon = (ImageView) view.findViewById(R.id.shareicon);
            container = (RelativeLayout) view.findViewById(R.id.shareitem);
        }
    }

    /**
     * Only holds the inflated loading row, with no views to bind.
     */
    public static class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(View view) {
            super(view);
        }
    }
}
