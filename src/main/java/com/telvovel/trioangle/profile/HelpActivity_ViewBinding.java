/*
 * Binds the help screen: the constructor stores the web view and back icon on the activity,
 * type-checks the title bar, and makes the back icon call onBackPressed through a debounced
 * listener. unbind() clears those fields and the listener, and it throws if called twice.
 */
package com.telvovel.trioangle.profile;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class HelpActivity_ViewBinding implements Unbinder {
  public HelpActivity target;

  public View helpTitleBackView;

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.castView(Utils.findRequiredView(source, R.id.webView1, "field 'webView'"), R.id.webView1, "field 'webView'", WebView.class);
    // The title bar is only looked up and type-checked and is stored nowhere, so a layout without
    // it makes the constructor throw.
    Utils.castView(Utils.findRequiredView(source, R.id.help_title, "field 'help_title'"), R.id.help_title, "field 'help_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.help_title_back, "field 'help_title_back' and method 'onBack'");
    target.help_title_back = Utils.castView(view, R.id.help_title_back, "field 'help_title_back'", ImageView.class);
    helpTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.help_title_back = null;

    helpTitleBackView.setOnClickListener(null);
    helpTitleBackView = null;
  }
}
