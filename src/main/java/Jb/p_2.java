package Jb;

/** A function object base that records its arity (the number of parameters it takes). */
public class p_2 {
    public final int arity;

    public p_2(int arity) {
        this.arity = arity;
    }
}
