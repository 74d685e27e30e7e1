// Stand-in for BannerViewPager (io.github.zhpanvip:bannerviewpager): not the real library, which is
// not served here. An empty container that a layout can hold; it shows no pages.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BannerViewPager extends RelativeLayout {
  public BannerViewPager(Context context) {
    this(context, null);
  }

  public BannerViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private final java.util.List<Object> data = new java.util.ArrayList<>();

  /** The library's data refresh: the pages now show [list]. */
  public void refreshData(java.util.List<?> list) {
    data.clear();
    if (list != null) {
      data.addAll(list);
    }
    requestLayout();
  }

  /** The pages' data. */
  public java.util.List<Object> getData() {
    return data;
  }
}
