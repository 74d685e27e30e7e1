// Stand-in for the ad SDK's AdIconView (com.mitavio.sdk.api.nativead): not the real SDK. The place in
// a native ad layout where the SDK puts the advertiser's icon; here an empty container.
package com.mitavio.sdk.api.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdIconView extends FrameLayout {
  public AdIconView(Context context) {
    this(context, null);
  }

  public AdIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
