/*
 * Declares two conversions of a Payload, each given an attempt number.
 */
package activitylog;

import app.payload.Payload;

public interface Transformer {

    Payload transformPrimary(int attempt, Payload async);

    Payload transformSecondary(int attempt, Payload async);
}
