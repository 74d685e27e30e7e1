package H;

import L.m_2;
import L.f_2;

import N.j;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Releases surfaces (mode 0), or closes an output and unregisters its surface (modes 1 and 2),
 * once a result arrives.
 */
public final class d_2 implements s0.a_2 {
    /**
     * Selects the branch in accept: 0 and 1 have their own branches, and any other value takes the
     * default branch.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public d_2(int mode, Object releasedSurface, Object outputForReopen) {
        this.a = mode;
        this.b = releasedSurface;
        this.c = outputForReopen;
    }

    /**
     * The result argument is ignored, so the action depends only on the mode and the two stored
     * objects.
     */
    @Override
    public final void accept(Object result) {
        switch (this.a) {
            case 0:
                // In mode 0, b must be a Surface and c a SurfaceTexture, or the casts throw
                // ClassCastException.
                Surface s = (Surface) this.b;
                s.release();
                ((SurfaceTexture) this.c).release();
                break;
            case 1:
                L.d_2 holder = (L.d_2) this.b;
                m_2 wrapper = (m_2) this.c;
                // The wrapper is closed first. The surface reaches n only if the wrapper was still
                // a key in A, so a second call for the same wrapper does nothing after the close.
                wrapper.close();
                Surface surf = (Surface) holder.A.remove(wrapper);
                if (surf != null) {
                    f_2 out = holder.n;
                    j.d(out.a, true);
                    j.c(out.c);
                    out.i(surf, true);
                }
                break;
            default:
                // Runs the same steps as mode 1, but the holder is an M.e_2 instead of an L.d_2.
                M.e_2 wrapper2 = (M.e_2) this.b;
                m_2 surfaceWrapper = (m_2) this.c;
                surfaceWrapper.close();
                Surface surf2 = (Surface) wrapper2.A.remove(surfaceWrapper);
                if (surf2 != null) {
                    f_2 out = wrapper2.n;
                    j.d(out.a, true);
                    j.c(out.c);
                    out.i(surf2, true);
                }
                break;
        }
    }
}
