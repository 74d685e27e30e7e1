// Stand-in for the ad SDK's MediaView (com.mitavio.sdk.api.nativead): not the real SDK. The place in
// a native ad layout where the SDK puts the ad's image or video; here an empty container.
package com.mitavio.sdk.api.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
  public MediaView(Context context) {
    this(context, null);
  }

  public MediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
