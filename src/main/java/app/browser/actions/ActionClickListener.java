package app.browser.actions;

import app.history.HistoryRepository;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.data.BookmarkEntity;

import com.applovin.impl.u1_2;
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.BookmarkCreateActivity;

/**
 * Click listener: type 0 opens BookmarkCreateActivity for a bookmark from a WebFragment,
 * any other type forwards the click to AppLovin.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * What target and payload hold depends on type: for 0, a WebFragment and a BookmarkEntity;
     * otherwise, a u1_2 and an sdk.k object.
     */
    public final Object target;
    public final Context context;
    public final Object payload;

    public ActionClickListener(Object target, Context context, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Intent intent = new Intent(this.context, BookmarkCreateActivity.class);
                BookmarkEntity bookmark = (BookmarkEntity) this.payload;
                // The bookmark is passed as the value returned by HistoryRepository.serialize, not
                // as the entity object itself.
                intent.putExtra("NKyPZGjhgq",
                        HistoryRepository.getInstance().serialize(bookmark));
                intent.putExtra("KPcJrMdlnS", true);
                ((WebFragment) this.target).startActivity(intent);
                break;
            default:
                // For non-zero types the context must be an Activity, or this cast throws
                // ClassCastException.
                Activity activity = (Activity) this.context;
                com.applovin.impl.sdk.k sdk = (com.applovin.impl.sdk.k) this.payload;
                // The clicked view is passed along with the activity and sdk object.
                u1_2.X((u1_2) this.target, activity, sdk, view);
                break;
        }
    }
}
