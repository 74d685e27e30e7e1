/*
 * Passes ViewPager2 page callbacks on to the banner pager's listener in w, using real page indexes
 * rather than adapter positions. onPageSelected stores the real index on the pager before calling
 * the listener. When looping is on and the pager lands on an end position (0 or 9999), it jumps
 * back without animation to a position that shows the same page.
 */
package app.banner;

import app.paging.PositionUtils;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.BannerViewPager;

public final class BannerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final BannerViewPager bannerPager;

    public BannerPageChangeListener(BannerViewPager pager) {
        this.bannerPager = pager;
    }


    @Override
    public void onPageScrollStateChanged(int i) {
        super.onPageScrollStateChanged(i);
        fb.b_2 pageListener = this.bannerPager.w;
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(i);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        super.onPageScrolled(i, v, i1);
        BannerViewPager pager = this.bannerPager;
        int count = pager.B.n.size();
        pager.z.a().getClass();
        int realPosition = PositionUtils.realPosition(i, count);
        // Scroll events are forwarded only while at least one page exists.
        if (count > 0) {
            fb.b_2 pageListener = this.bannerPager.w;
            if (pageListener != null) {
                pageListener.onPageScrolled(realPosition, v, i1);
            }
        }
    }

    @Override
    public void onPageSelected(int i) {
        super.onPageSelected(i);
        BannerViewPager pager = this.bannerPager;
        int count = pager.B.n.size();
        boolean enableLoop = pager.z.a().b;
        int item = PositionUtils.realPosition(i, count);
        pager.n = item;
        if (count > 0 && enableLoop) {
            // Positions 0 and 9999 are the two ends of the 10000-position loop. With 3 pages and
            // real item 1, the jump target is 1 + 5000 - 5000 % 3 = 4999, which is item plus a
            // multiple of the page count near the middle.
            if (i == 0 || i == 9999) {
                if (pager.e()) {
                    pager.y.setCurrentItem(item + 5000 - 5000 % pager.B.n.size(), false);
                } else {
                    ViewPager2 viewPager2 = pager.y;
                    // The other branch jumps straight to the real index, without the middle
                    // offset.
                    viewPager2.setCurrentItem(item, false);
                }
            }
        }
        fb.b_2 pageListener = this.bannerPager.w;
        if (pageListener != null) {
            // The listener receives the real index stored above, not the raw position i.
            pageListener.onPageSelected(pager.n);
        }
    }
}
