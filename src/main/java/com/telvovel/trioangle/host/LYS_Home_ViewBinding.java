/*
 * Connects an LYS_Home screen to two views in its layout and gives each a debounced click handler
 * that records navigation state in shared preferences and starts the next screen. Selecting a room
 * opens SelectRoomActivity, and adding a room opens AddRoom_title. Both handlers send from,
 * lastPage and CategoryClicks extras and store GET_LastPage and CategoryClicks. The view
 * references kept here let unbind detach both listeners, and unbind may run only once per binding.
 */
package com.telvovel.trioangle.host;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;
import com.telvovel.trioangle.host.multiplerooms.AddRoom_title;
import com.telvovel.trioangle.host.multiplerooms.rooms.SelectRoomActivity;

public class LYS_Home_ViewBinding implements Unbinder {
  public LYS_Home target;

  public View lysHome_Select;

  public LYS_Home_ViewBinding(LYS_Home target, View source) {
    this.target = target;

    View view;
    // The same view is stored on the activity as a RelativeLayout and kept here for unbind.
    target.lyshome_Select = Utils.castView(view = Utils.findRequiredView(source, R.id.lyshome_Select, "field 'lyshome_Select' and method 'selectRoomClick'"), R.id.lyshome_Select, "field 'lyshome_Select'", RelativeLayout.class);
    lysHome_Select = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Intent intent = new Intent(target, SelectRoomActivity.class);
        intent.putExtra("from", "newlist");
        intent.putExtra("lastPage", "LYS_Home");
        intent.putExtra("CategoryClicks", "SelectRoom");
        target.localSharedPreferences.getPreferences().edit().putString("GET_LastPage", "LYS_Home").apply();
        target.localSharedPreferences.getPreferences().edit().putString("CategoryClicks", "SelectRoom").apply();
        // target.opt1Value must be non-null when clicked; a value of 1 stores OPT1 as "OPT1", and
        // any other value stores "1".
        if (target.opt1Value.equals("1")) {
          target.localSharedPreferences.getPreferences().edit().putString("OPT1", "OPT1").apply();
        } else {
          target.localSharedPreferences.getPreferences().edit().putString("OPT1", "1").apply();
        }
        target.startActivity(intent);
      }
    });
    View view1;
    target.lyshome_addRoombtn = Utils.castView(view1 = Utils.findRequiredView(source, R.id.lyshome_addRoombtn, "field 'lyshome_addRoombtn' and method 'addRoomClick'"), R.id.lyshome_addRoombtn, "field 'lyshome_addRoombtn'", Button.class);
    lysHome_addRoom = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Intent intent = new Intent(target, AddRoom_title.class);
        intent.putExtra("from", "newlist");
        intent.putExtra("lastPage", "LYS_Home");
        intent.putExtra("CategoryClicks", "AddRoomOption");
        target.localSharedPreferences.getPreferences().edit().putString("GET_LastPage", "LYS_Home").apply();
        // Writes CategoryClicks through a separate editor after GET_LastPage; each apply commits
        // its own edit.
        SharedPreferences.Editor editor = target.localSharedPreferences.getPreferences().edit();
        editor.putString("CategoryClicks", "AddRoomOption");
        editor.apply();
        target.startActivity(intent);
      }
    });
  }

  @Override
  public void unbind() {
    LYS_Home target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyshome_Select = null;
    target.lyshome_addRoombtn = null;
    lysHome_Select.setOnClickListener(null);
    lysHome_Select = null;
    lysHome_addRoom.setOnClickListener(null);
    lysHome_addRoom = null;
  }

  /**
   * Set in the constructor to the add-room button view so unbind can remove its listener.
   */
  public View lysHome_addRoom;
}
