package L;

import android.view.Surface;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The GL renderer of a surface processor: [a] whether it is set up, [c] its GL thread, and the
 * output surfaces it draws to ([i] removes one).
 */
public class f_2 {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public Thread c;
    private final Set<Surface> outputs = new HashSet<>();

    public void register(Surface surface) {
        outputs.add(surface);
    }

    /** Stops drawing to [surface]; when [release] is set the surface is released too. */
    public void i(Surface surface, boolean release) {
        outputs.remove(surface);
        if (release) {
            surface.release();
        }
    }
}
