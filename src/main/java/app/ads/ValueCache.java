/*
 * Keeps CachedValue objects by key in a shared in-memory map and mirrors each change to MMKV as
 * Gson JSON. get creates and caches an empty CachedValue for an unknown key, so each put method
 * has a value to update. It changes one field, then saves. load replaces the map entry with the
 * stored copy when one parses.
 */
package app.ads;

import com.google.gson.Gson;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public abstract class ValueCache {

    public static final HashMap cache = new HashMap<>();

    // Values are persisted as JSON under a prefixed key
    public static void save(String s, CachedValue novel) {
        // Without an application context nothing is written, yet the in-memory value has already
        // changed.
        if (AdSdkGlobals.getAppContext() != null) {
            String key = "K6_I4lyE" + s;
            String json = GsonHolder.gson.toJson(novel);
            MmkvStore.putString(key, json);
        }
    }

    public static CachedValue get(String s) {
        if (cache.containsKey(s)) {
            return (CachedValue) cache.get(s);
        }
        // A first request creates and stores a new CachedValue, so later calls share that same
        // object.
        CachedValue value = new CachedValue(s);
        cache.put(s, value);
        return value;
    }

    public static void putPrice(double d, String s) {
        // Any exception during the update or save is printed and swallowed; the caller gets no
        // signal.
        try {
            CachedValue novel = get(s);
            if (novel != null) {
                novel.updatePrice(d);
                save(s, novel);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void putScore(double d, String s) {
        try {
            CachedValue novel = get(s);
            if (novel != null) {
                novel.updateScore(d);
                save(s, novel);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void putWeight(double d, String s) {
        try {
            CachedValue novel = get(s);
            if (novel != null) {
                novel.updateWeight(d);
                save(s, novel);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    // Restores a persisted value into the in-memory cache
    public static void load(String s) {
        CachedValue novel = null;
        if (AdSdkGlobals.getAppContext() != null) {
            String k = "K6_I4lyE" + s;
            String prefValue = MmkvStore.getString(k);
            // A missing entry becomes the empty string, which Gson parses to null, so the cache is
            // left untouched.
            if (prefValue == null) {
                prefValue = "";
            }
            Gson json = GsonHolder.gson;
            novel = (CachedValue) json.fromJson(prefValue, TypeToken.get(CachedValue.class));
        }
        if (novel != null) {
            cache.put(s, novel);
        }
    }
}
