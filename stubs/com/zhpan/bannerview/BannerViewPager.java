// Stand-in for BannerViewPager (io.github.zhpanvip:bannerviewpager): not the real library, which is
// not served here. An empty container that a layout can hold; it shows no pages.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BannerViewPager extends RelativeLayout implements androidx.lifecycle.DefaultLifecycleObserver {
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

  private androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter;
  private androidx.lifecycle.Lifecycle lifecycle;
  private int indicatorVisibility = VISIBLE;
  private int interval = 3000;
  private int pageMargin;
  private int scrollDuration;
  private int revealWidthLeft;
  private int revealWidthRight;
  private int pageStyle;
  private float pageScale = 1f;

  /** The adapter that makes the pages' views. */
  public BannerViewPager setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter) {
    this.adapter = adapter;
    return this;
  }

  public androidx.recyclerview.widget.RecyclerView.Adapter<?> getAdapter() {
    return adapter;
  }

  /** The lifecycle the auto-play follows (it stops when the owner stops). */
  public BannerViewPager setLifecycleRegistry(androidx.lifecycle.Lifecycle lifecycle) {
    this.lifecycle = lifecycle;
    return this;
  }

  public BannerViewPager setIndicatorVisibility(int visibility) {
    this.indicatorVisibility = visibility;
    return this;
  }

  /** Milliseconds between two pages in auto-play. */
  public BannerViewPager setInterval(int interval) {
    this.interval = interval;
    return this;
  }

  public BannerViewPager setPageMargin(int pageMargin) {
    this.pageMargin = pageMargin;
    return this;
  }

  /** Milliseconds one page change takes. */
  public BannerViewPager setScrollDuration(int scrollDuration) {
    this.scrollDuration = scrollDuration;
    return this;
  }

  /** How much of the neighbouring pages shows on the left and right. */
  public BannerViewPager setRevealWidth(int left, int right) {
    this.revealWidthLeft = left;
    this.revealWidthRight = right;
    return this;
  }

  /** The page transformer style and the scale of the pages beside the current one. */
  public BannerViewPager setPageStyle(int pageStyle, float pageScale) {
    this.pageStyle = pageStyle;
    this.pageScale = pageScale;
    return this;
  }

  /** Builds the pager from the settings; the stand-in shows no pages, so it only lays out again. */
  public void create() {
    requestLayout();
  }
}
