// Stand-in for MMKV (Tencent's key-value store): its native library can't load on this host (a JVM
// under Robolectric), so this keeps the members that the app calls in plain Java. Each store, one per
// id, is a file under the application's files folder (files/mmkv/ID), written again on each change and
// read back when the store is first used. Numbers stay numbers, so a value written as an Int reads
// back as a Long and the other way round, as MMKV's varints do. The folder is the running
// application's, so a new application (each test's) starts from its own store.
package com.tencent.mmkv;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MMKV {
    private static File rootDir;
    private static final Map<String, MMKV> stores = new HashMap<>();

    private final String mmapID;
    private File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        return rootDir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV store = stores.get(mmapID);
        if (store == null) {
            store = new MMKV(mmapID);
            stores.put(mmapID, store);
        }
        return store;
    }

    /**
     * Unlike MMKV, whose folder is fixed by initialize, this stub uses the folder of whichever
     * application is running and falls back to the initialize folder only when none is running.
     * values reloads the store whenever that folder changes.
     */
    private static File root() {
        Application app = ActivityThread.currentApplication();
        return app != null ? new File(app.getFilesDir(), "mmkv") : rootDir;
    }

    // The values of this store in the running application's folder (found before the store's lock
    // is taken: finding the application waits while one is being created).
    private Map<String, Object> values(File current) {
        if (!current.equals(file)) {
            file = current;
            values.clear();
            if (current.exists()) read(current);
        }
        return values;
    }

    private void read(File from) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(from))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                char type = in.readChar();
                switch (type) {
                    case 'Z': values.put(key, in.readBoolean()); break;
                    case 'I': values.put(key, in.readInt()); break;
                    case 'J': values.put(key, in.readLong()); break;
                    case 'F': values.put(key, in.readFloat()); break;
                    case 'D': values.put(key, in.readDouble()); break;
                    case 'S': values.put(key, in.readUTF()); break;
                    case 'T': {
                        Set<String> set = new HashSet<>();
                        for (int n = in.readInt(); n > 0; n--) set.add(in.readUTF());
                        values.put(key, set);
                        break;
                    }
                    default: {
                        byte[] bytes = new byte[in.readInt()];
                        in.readFully(bytes);
                        values.put(key, bytes);
                    }
                }
            }
        } catch (IOException e) {
            values.clear();
        }
    }

    /**
     * Each change rewrites the whole file here, where MMKV appends to a memory-mapped file. A
     * failed write returns false, but the change stays in memory.
     */
    private boolean write() {
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof Boolean) { out.writeChar('Z'); out.writeBoolean((Boolean) v); }
                else if (v instanceof Integer) { out.writeChar('I'); out.writeInt((Integer) v); }
                else if (v instanceof Long) { out.writeChar('J'); out.writeLong((Long) v); }
                else if (v instanceof Float) { out.writeChar('F'); out.writeFloat((Float) v); }
                else if (v instanceof Double) { out.writeChar('D'); out.writeDouble((Double) v); }
                else if (v instanceof String) { out.writeChar('S'); out.writeUTF((String) v); }
                else if (v instanceof Set) {
                    out.writeChar('T');
                    out.writeInt(((Set<?>) v).size());
                    for (Object s : (Set<?>) v) out.writeUTF((String) s);
                } else { out.writeChar('B'); out.writeInt(((byte[]) v).length); out.write((byte[]) v); }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // A null value removes the key, as MMKV does.
    private boolean put(String key, Object value) {
        File at = new File(root(), mmapID);
        synchronized (this) {
            if (value == null) values(at).remove(key); else values(at).put(key, value);
            return write();
        }
    }

    private Object get(String key) {
        File at = new File(root(), mmapID);
        synchronized (this) {
            return values(at).get(key);
        }
    }

    public boolean encode(String key, boolean value) { return put(key, value); }

    public boolean encode(String key, int value) { return put(key, value); }

    public boolean encode(String key, long value) { return put(key, value); }

    public boolean encode(String key, float value) { return put(key, value); }

    public boolean encode(String key, double value) { return put(key, value); }

    public boolean encode(String key, String value) { return put(key, value); }

    public boolean encode(String key, Set<String> value) { return put(key, value == null ? null : new HashSet<>(value)); }

    public boolean encode(String key, byte[] value) { return put(key, value); }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        if (v instanceof Boolean) return (Boolean) v;
        return v instanceof Number ? ((Number) v).longValue() != 0 : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public boolean containsKey(String key) {
        return get(key) != null;
    }

    public boolean contains(String key) {
        return containsKey(key);
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }
}
