// Stand-in for PhotoView (com.github.chrisbanes:PhotoView): not the real library, which is not served
// here. A plain image view without pinch zoom; only what the app's layouts need.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
  public PhotoView(Context context) {
    this(context, null);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
