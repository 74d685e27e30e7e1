package L;

import android.view.Surface;
import java.util.HashMap;
import java.util.Map;

/** A surface processor: the output surfaces by their wrappers [A], drawn by renderer [n]. */
public class d_2 {
    public final Map<m_2, Surface> A = new HashMap<>();
    public f_2 n = new f_2();
}
