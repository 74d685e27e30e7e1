package Jb;

/** A function object base that records its arity (the number of parameters it takes). */
public class n_2 {
    public final int arity;

    public n_2(int arity) {
        this.arity = arity;
    }
}
