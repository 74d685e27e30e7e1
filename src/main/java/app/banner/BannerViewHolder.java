/*
 * Wraps one banner page view together with a SparseArray that BannerAdapter fills, mapping a view
 * id to its found child view.
 */
package app.banner;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final SparseArray viewCache;

    public BannerViewHolder(View itemView) {
        super(itemView);
        SparseArray array = new SparseArray<>();
        this.viewCache = array;
    }
}
