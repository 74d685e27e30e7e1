// Stand-in for PhotoView (com.github.chrisbanes:PhotoView): not the real library, which is not served
// here. The library's tap listener: x and y are the tap position as a fraction of the view's size.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
  void onPhotoTap(ImageView view, float x, float y);
}
