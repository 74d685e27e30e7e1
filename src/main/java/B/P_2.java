package B;

import D.G0_2;

/** What is known of one camera frame: its tag bundle [a], rotation [b] in degrees, its timestamp. */
public interface P_2 {
    G0_2 a();

    int b();

    long getTimestamp();
}
