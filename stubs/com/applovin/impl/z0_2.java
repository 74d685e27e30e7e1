// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. Under its compiled name, the SDK's ad-view layout watcher that app/util2/LayoutChangeListener
// (a merged OnGlobalLayoutListener) calls when the ad's container is laid out again.
package com.applovin.impl;

import android.view.View;
import android.widget.FrameLayout;

public class z0_2 {

  /**
   * Keeps the ad view [view] sized to its [container] after a layout pass: the stand-in SDK's ad
   * views fill their container, so a view that no longer matches it is given the container's size.
   */
  public static void a(z0_2 owner, View view, FrameLayout container) {
    if (view == null || container == null || view.getParent() != container) {
      return;
    }
    int w = container.getWidth();
    int h = container.getHeight();
    if (w > 0 && h > 0 && (view.getWidth() != w || view.getHeight() != h)) {
      FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);
      view.setLayoutParams(lp);
    }
  }
}
