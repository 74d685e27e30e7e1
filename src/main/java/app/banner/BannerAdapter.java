/*
 * Adapts a list of Drawables into banner pages, each inflated from one layout and shown in its
 * ImageView. When infiniteLoop is on and there are at least two pages, it reports a fixed large
 * count and maps each position back to an index in items through PositionUtils.realPosition.
 * setItems swaps the whole list and sends a removal and then an insertion notice. Taps on a page
 * view go through an ActionClickListener of kind 2 that holds this adapter and the page's holder.
 */
package app.banner;

import app.callback.CallbackDispatcher;
import app.ui.handlers.ActionClickListener;

import app.paging.PositionUtils;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import com.web.devbroodyy.max.browser.R;

public abstract class BannerAdapter extends RecyclerView.Adapter {
    /**
     * The real pages; with looping on, many adapter positions land on each entry here.
     */
    public final ArrayList items;
    public boolean infiniteLoop;
    public CallbackDispatcher pageIndicator;
    /** Told of a page tap (ActionClickListener kind 2); null while nobody listens. */
    public PageClickListener clickListener;

    public BannerAdapter() {
        this.items = new ArrayList();
    }

    public final void setItems(List data) {
        if (data != null) {
            // The old count is taken before clearing so the removal covers the pages that were
            // shown; null data leaves the list unchanged.
            int size = getItemCount();
            this.items.clear();
            notifyItemRangeRemoved(0, size);
            this.items.addAll(data);
            notifyItemRangeInserted(0, getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        // A single page never loops. With two or more pages, 10000 positions are reported, so the
        // count no longer equals items.size().
        if (this.infiniteLoop && this.items.size() > 1) {
            return 10000;
        }
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every page uses view type 0.
        PositionUtils.realPosition(position, this.items.size());
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        BannerViewHolder vh = (BannerViewHolder) holder;
        // The adapter position may run up to 9999 while looping, so it is mapped to an index
        // inside items before the lookup.
        int realIndex = PositionUtils.realPosition(index, this.items.size());
        Object item = this.items.get(realIndex);
        this.items.size();
        // Entries must be Drawables; any other type throws ClassCastException here.
        Drawable drawable = (Drawable) item;
        if (vh != null) {
            // Cache the looked-up view by its id
            SparseArray viewCache = vh.viewCache;
            // Only the first bind of a holder pays for findViewById. Later binds read the view
            // from the holder's cache.
            View view = (View) viewCache.get(R.id.image_view_9);
            if (view == null) {
                view = vh.itemView.findViewById(R.id.image_view_9);
                viewCache.put(R.id.image_view_9, view);
            }
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(drawable);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dplk_task_app, parent, false);
        BannerViewHolder vh = new BannerViewHolder(view);
        // Kind 2 is the page-tap action; it is given both the adapter and the holder.
        view.setOnClickListener(new ActionClickListener(2, this, vh));
        return vh;
    }
}
