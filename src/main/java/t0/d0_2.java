package t0;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** View tree helpers: [n] gives the iterator over a view's children (null for a leaf view). */
public final class d0_2 {
    private d0_2() {
    }

    public static final Function1 n = new Function1() {
        @Override
        public Object invoke(Object view) {
            if (!(view instanceof ViewGroup)) {
                return null;
            }
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>(group.getChildCount());
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            return children.iterator();
        }
    };
}
