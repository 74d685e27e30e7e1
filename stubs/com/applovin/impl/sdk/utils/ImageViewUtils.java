// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. Loads an ad image into a view; the stand-in shows the local file when the uri is one.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.k;

public class ImageViewUtils {
    public static void e(String url, k sdk, ImageView view, Uri uri) {
        if (view != null && uri != null && "file".equals(uri.getScheme())) {
            view.setImageURI(uri);
        }
    }
}
