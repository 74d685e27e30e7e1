/*
 * One shared Gson instance for the package's JSON reads and writes.
 */
package app.ads;

import com.google.gson.Gson;

public abstract class GsonHolder {
    public static final Gson gson = new Gson();
}
