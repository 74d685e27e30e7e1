package M;

import L.f_2;
import L.m_2;
import android.view.Surface;
import java.util.HashMap;
import java.util.Map;

/** A dual-output surface processor: the output surfaces by their wrappers [A], drawn by [n]. */
public class e_2 {
    public final Map<m_2, Surface> A = new HashMap<>();
    public f_2 n = new f_2();
}
