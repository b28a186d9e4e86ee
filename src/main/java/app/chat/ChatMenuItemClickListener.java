/*
 * Popup menu item handler that consumes every click without acting on it; one stateless instance
 * is shared.
 */
package app.chat;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class ChatMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public static final ChatMenuItemClickListener INSTANCE = new ChatMenuItemClickListener();

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Returning true tells PopupMenu the click was handled.
        return true;
    }
}
