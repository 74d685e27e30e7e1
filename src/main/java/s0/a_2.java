package s0;

/** Receives one value (a result callback). */
public interface a_2 {
    void accept(Object value);
}
