// Stand-in for ScaleRatingBar (SimpleRatingBar, com.willy.ratingbar): not the real library, which is
// not served here. A row that a layout can hold; it draws no stars.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScaleRatingBar extends LinearLayout {
  public ScaleRatingBar(Context context) {
    this(context, null);
  }

  public ScaleRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
