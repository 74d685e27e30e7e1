// Stand-in for an obfuscated R8-merged Runnable of the Facebook SDK (the SDK cannot be had here).
// app/layout/ActivityLayoutListener.java posts kind 2, the SDK's view-observer step that matches
// the activity's views against the event bindings from Facebook's server; there are no bindings
// without the server, so the step finds nothing to do.
package Z0;

public final class a_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
