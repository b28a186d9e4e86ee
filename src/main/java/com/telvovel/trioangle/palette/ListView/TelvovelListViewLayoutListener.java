/*
 * A one-shot layout listener that copies headerContent's measured height into the list view, where
 * it serves as the refresh threshold.
 */
package com.telvovel.trioangle.palette.ListView;

import android.view.ViewTreeObserver;

public class TelvovelListViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final TelvovelListView listView;

   @Override
   public void onGlobalLayout() {

      this.listView.headerContentHeight = this.listView.headerContent.getHeight();
      // Removed after the first pass, so later size changes of headerContent are not picked up.
      this.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
   }

   public TelvovelListViewLayoutListener(TelvovelListView listView) {
      this.listView = listView;
   }
}
