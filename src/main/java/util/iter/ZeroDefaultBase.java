/*
 * Both constructors pass 0 to Jb.n_2; any int argument is ignored.
 */
package util.iter;

public class ZeroDefaultBase extends Jb.n_2 {
    public ZeroDefaultBase(int i) {
        super(0);
    }

    public ZeroDefaultBase() {
        super(0);
    }
}
