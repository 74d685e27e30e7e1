/*
 * Holds a Gson-mapped config response: a nullable list of ad items under key "b03c" and a nullable
 * AdConfig under "kckb". The nested AdItem and AdConfig types map their fields to short serialized
 * keys. Readers get the list through getAds, which can return null when the key was absent. The
 * setters let code build a response without parsing one.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfigResponse2 {
    @SerializedName("b03c")
    @Nullable
    private List<AdItem> ads;

    @SerializedName("kckb")
    @Nullable
    private AdConfig config;

    public ConfigResponse2() {
    }

    /**
     * Raw type and raw field: the list object itself is returned, so changes made through it alter
     * this response.
     */
    @Nullable
    public final List getAds() {
        return this.ads;
    }

    public final void setConfig(AdConfig config) {
        this.config = config;
    }

    public final void setAds(ArrayList arrayList) {
        this.ads = arrayList;
    }

    @Override
    public final String toString() {
        return "";
    }

    public ConfigResponse2(int i) {
    }

    /**
     * One ad entry; its "l467" pricing key is the same key the ad adapters read pricing from in
     * their load maps.
     */
    public static final class AdItem {
        @SerializedName("mkhb")
        @Nullable
        private String adUnit;

        @SerializedName("j1x6")
        private long loadTime;

        @SerializedName("zttj")
        @Nullable
        private String tag;

        @SerializedName("am50")
        private int weight;

        @SerializedName("p7jp")
        private int priority;

        /**
         * Boxed, so an absent value stays null rather than 0.0; setEcpm boxes the primitive it
         * receives.
         */
        @SerializedName("ph6p")
        @Nullable
        private Double ecpm;

        /**
         * Starts empty, so a response built through the setters has non-null pricing until
         * setPricing is called.
         */
        @SerializedName("l467")
        @NotNull
        private String pricing = "";

        public final void setEcpm(double d) {
            this.ecpm = d;
        }

        public final void setPriority(int i) {
            this.priority = i;
        }

        public final void setLoadTime(long j) {
            this.loadTime = j;
        }

        public final void setAdUnit(String str) {
            this.adUnit = str;
        }

        public final void setWeight(int i) {
            this.weight = i;
        }

        public final void setTag(String str) {
            this.tag = str;
        }

        public final void setPricing(String str) {
            this.pricing = str;
        }

        @Override
        public final String toString() {
            return "";
        }
    }

    /**
     * Load settings for a placement. "am50" and "p7jp" are the same keys AdItem uses for weight
     * and priority, and "r7kr" is the key the adapters read their source name or placement from.
     */
    public static final class AdConfig {
        @SerializedName("fq2i")
        private int version;

        @SerializedName("tcn1")
        @Nullable
        private String appId;

        @SerializedName("tpkd")
        @Nullable
        private String placement;

        @SerializedName("mr9d")
        @Nullable
        private String network;

        @SerializedName("am50")
        private int weight;

        @SerializedName("p7jp")
        private int priority;

        @SerializedName("knqm")
        @Nullable
        private String country;

        @SerializedName("d1g6")
        @Nullable
        private String language;

        @SerializedName("b3ou")
        @Nullable
        private String region;

        @SerializedName("wh64")
        @Nullable
        private String sdk;

        @SerializedName("r2xr")
        @Nullable
        private String source;

        @SerializedName("xbbi")
        @Nullable
        private String host;

        /**
         * This class changes it only in resetRetry; otherwise its value comes from
         * deserialization.
         */
        @SerializedName("j1jk")
        private int retryCount;

        /**
         * placementKey, expiresAt and cacheTime have no setter here, so their values come from
         * deserialization.
         */
        @SerializedName("r7kr")
        @Nullable
        private String placementKey;

        @SerializedName("eba3")
        private long expiresAt;

        @SerializedName("li0l")
        private long cacheTime;

        @SerializedName("r4ke")
        private int timeout;

        public AdConfig() {
        }

        public final void setTimeout(int i) {
            this.timeout = i;
        }

        public final void setCountry(String str) {
            this.country = str;
        }

        /**
         * Sets the retry count to 0 and leaves every other field as it is.
         */
        public final void resetRetry() {
            this.retryCount = 0;
        }

        public final void setRegion(String str) {
            this.region = str;
        }

        public final void setPriority(int i) {
            this.priority = i;
        }

        public final void setSdk(String str) {
            this.sdk = str;
        }

        public final void setVersion(int i) {
            this.version = i;
        }

        public final void setHost(String str) {
            this.host = str;
        }

        public final void setWeight(int i) {
            this.weight = i;
        }

        public final void setPlacement(String str) {
            this.placement = str;
        }

        public final void setSource(String str) {
            this.source = str;
        }

        public final void setNetwork(String str) {
            this.network = str;
        }

        public final void setLanguage(String str) {
            this.language = str;
        }

        @Override
        public final String toString() {
            return "";
        }

        public AdConfig(int i) {
        }
    }
}
