/*
 * Both constructors pass 0 to Jb.p_2; any int argument is ignored.
 */
package util.iter;

public class ZeroDefaultStateBase extends Jb.p_2 {
    public ZeroDefaultStateBase(int i) {
        super(0);
    }

    public ZeroDefaultStateBase() {
        super(0);
    }
}
