// Stand-in for PhotoView (com.github.chrisbanes:PhotoView): not the real library, which is not served
// here. A plain image view without pinch zoom; only what the app's layouts need.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
  public PhotoView(Context context) {
    this(context, null);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private OnPhotoTapListener photoTapListener;
  private float lastTouchX;
  private float lastTouchY;

  /** A single tap on the view reports its position as a fraction of the view's width and height. */
  public void setOnPhotoTapListener(OnPhotoTapListener listener) {
    photoTapListener = listener;
    if (listener == null) {
      setOnClickListener(null);
      return;
    }
    setOnClickListener(v -> {
      float w = getWidth() > 0 ? getWidth() : 1f;
      float h = getHeight() > 0 ? getHeight() : 1f;
      photoTapListener.onPhotoTap(this, lastTouchX / w, lastTouchY / h);
    });
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      lastTouchX = event.getX();
      lastTouchY = event.getY();
    }
    return super.onTouchEvent(event);
  }
}
