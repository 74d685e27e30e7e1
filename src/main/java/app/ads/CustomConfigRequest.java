/*
 * Carries one update time, serialized under "kjxo", and bases equality, hashing and the text form
 * on that single long.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

public final class CustomConfigRequest {

    @SerializedName("kjxo")
    private long updateTime;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomConfigRequest)) {
            return false;
        }
        return this.updateTime == ((CustomConfigRequest) obj).updateTime;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32-bit halves; 5 hashes to 5.
        return Long.hashCode(this.updateTime);
    }

    @Override
    public final String toString() {
        return new StringBuilder("CustomConfigReq(updateTime=").append(this.updateTime).append(')').toString();
    }
}
