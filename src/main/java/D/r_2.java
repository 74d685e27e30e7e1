package D;

/** The result of one camera capture: its tag bundle [a] and its sensor timestamp. */
public interface r_2 {
    G0_2 a();

    long getTimestamp();
}
