// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), not served here.
// Own code: one in-memory JSON tree per process, shared by every reference, so that whatever one
// user writes reaches the listeners another user attached (in one process: one app, or several
// app instances in one test JVM). Listener calls are posted to the main thread, as the real
// client delivers them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The whole tree: nested TreeMaps (children in key order) with String/Long/Double/Boolean leaves. */
    final TreeMap<String, Object> root = new TreeMap<>();
    final Map<String, List<ValueEventListener>> valueListeners = new HashMap<>();
    final Map<String, List<ChildEventListener>> childListeners = new HashMap<>();
    private long lastPushTime;
    private int pushCounter;

    /**
     * The real getInstance() throws unless a default FirebaseApp has been initialised, and it
     * talks to a server; this stub needs no setup and hands back one in-memory database per
     * process.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.join("", path));
    }

    // ---- store ----

    synchronized Object read(String path) {
        Object v = root;
        for (String part : DatabaseReference.split(path)) {
            if (!(v instanceof Map)) return null;
            v = ((Map<?, ?>) v).get(part);
        }
        return v;
    }

    /** Writes value (already normalised; null deletes) at path and tells the affected listeners. */
    void write(String path, Object value) {
        List<Runnable> calls = new ArrayList<>();
        synchronized (this) {
            Map<String, Object> before = new HashMap<>();
            for (String l : listenedPaths()) before.put(l, copyTree(read(l)));
            List<String> parts = DatabaseReference.split(path);
            if (parts.isEmpty()) {
                root.clear();
                if (value instanceof Map) root.putAll(castMap(value));
            } else {
                TreeMap<String, Object> node = root;
                for (int i = 0; i < parts.size() - 1; i++) {
                    Object next = node.get(parts.get(i));
                    if (!(next instanceof TreeMap)) {
                        if (value == null) { node = null; break; }
                        next = new TreeMap<String, Object>();
                        node.put(parts.get(i), next);
                    }
                    node = castMap(next);
                }
                if (node != null) {
                    String last = parts.get(parts.size() - 1);
                    if (value == null) node.remove(last);
                    else node.put(last, value);
                }
                prune(root, parts, 0);
            }
            for (String l : listenedPaths()) collectCalls(l, before.get(l), read(l), calls);
        }
        post(calls);
    }

    /** Removes objects left empty along the path (an empty object does not exist in the tree). */
    private static boolean prune(TreeMap<String, Object> node, List<String> parts, int i) {
        if (i < parts.size() - 1) {
            Object child = node.get(parts.get(i));
            if (child instanceof TreeMap && prune(castMap(child), parts, i + 1)) node.remove(parts.get(i));
        }
        return node.isEmpty();
    }

    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now <= lastPushTime) {
            pushCounter++;
        } else {
            lastPushTime = now;
            pushCounter = 0;
        }
        // Keys sort in creation order, like the real client's push ids.
        return String.format("-%013d%06d", lastPushTime, pushCounter);
    }

    // ---- listeners ----

    private List<String> listenedPaths() {
        List<String> paths = new ArrayList<>(valueListeners.keySet());
        for (String p : childListeners.keySet()) if (!paths.contains(p)) paths.add(p);
        return paths;
    }

    private void collectCalls(String path, Object oldValue, Object newValue, List<Runnable> calls) {
        final String key = DatabaseReference.lastPart(path);
        List<ChildEventListener> children = childListeners.get(path);
        if (children != null && !children.isEmpty()) {
            Map<String, Object> oldKids = oldValue instanceof Map ? castMap(oldValue) : new TreeMap<String, Object>();
            Map<String, Object> newKids = newValue instanceof Map ? castMap(newValue) : new TreeMap<String, Object>();
            for (final Map.Entry<String, Object> e : oldKids.entrySet()) {
                if (!newKids.containsKey(e.getKey())) {
                    final DataSnapshot snap = new DataSnapshot(e.getKey(), e.getValue());
                    for (final ChildEventListener l : new ArrayList<>(children)) calls.add(() -> l.onChildRemoved(snap));
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> e : newKids.entrySet()) {
                final DataSnapshot snap = new DataSnapshot(e.getKey(), copyTree(e.getValue()));
                final String prev = previous;
                if (!oldKids.containsKey(e.getKey())) {
                    for (final ChildEventListener l : new ArrayList<>(children)) calls.add(() -> l.onChildAdded(snap, prev));
                } else if (!Objects.equals(oldKids.get(e.getKey()), e.getValue())) {
                    for (final ChildEventListener l : new ArrayList<>(children)) calls.add(() -> l.onChildChanged(snap, prev));
                }
                previous = e.getKey();
            }
        }
        List<ValueEventListener> values = valueListeners.get(path);
        if (values != null && !values.isEmpty() && !Objects.equals(oldValue, newValue)) {
            final DataSnapshot snap = new DataSnapshot(key, copyTree(newValue));
            for (final ValueEventListener l : new ArrayList<>(values)) calls.add(() -> l.onDataChange(snap));
        }
    }

    /**
     * The real client calls onCancelled when a read is denied, for example by security rules; this
     * stub never calls it.
     */
    void addValueListener(String path, final ValueEventListener listener) {
        final DataSnapshot snap;
        synchronized (this) {
            List<ValueEventListener> list = valueListeners.get(path);
            if (list == null) valueListeners.put(path, list = new ArrayList<>());
            list.add(listener);
            snap = new DataSnapshot(DatabaseReference.lastPart(path), copyTree(read(path)));
        }
        List<Runnable> calls = new ArrayList<>();
        calls.add(() -> {
            if (isAttached(path, listener)) listener.onDataChange(snap);
        });
        post(calls);
    }

    void addChildListener(String path, final ChildEventListener listener) {
        List<Runnable> calls = new ArrayList<>();
        synchronized (this) {
            List<ChildEventListener> list = childListeners.get(path);
            if (list == null) childListeners.put(path, list = new ArrayList<>());
            list.add(listener);
            Object v = read(path);
            if (v instanceof Map) {
                String previous = null;
                for (Map.Entry<String, Object> e : castMap(v).entrySet()) {
                    final DataSnapshot snap = new DataSnapshot(e.getKey(), copyTree(e.getValue()));
                    final String prev = previous;
                    calls.add(() -> {
                        if (isAttached(path, listener)) listener.onChildAdded(snap, prev);
                    });
                    previous = e.getKey();
                }
            }
        }
        post(calls);
    }

    synchronized void removeListener(String path, Object listener) {
        List<ValueEventListener> v = valueListeners.get(path);
        if (v != null) v.remove(listener);
        List<ChildEventListener> c = childListeners.get(path);
        if (c != null) c.remove(listener);
    }

    private synchronized boolean isAttached(String path, Object listener) {
        List<ValueEventListener> v = valueListeners.get(path);
        List<ChildEventListener> c = childListeners.get(path);
        return (v != null && v.contains(listener)) || (c != null && c.contains(listener));
    }

    private static void post(List<Runnable> calls) {
        if (calls.isEmpty()) return;
        final List<Runnable> batch = new ArrayList<>(calls);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Runnable r : batch) r.run();
        });
    }

    // ---- values ----

    /** Turns a value given to setValue into the stored form: maps become TreeMaps, ints Long, floats Double. */
    static Object normalise(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) return value;
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Map) {
            TreeMap<String, Object> out = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = normalise(e.getValue());
                if (v != null) out.put(String.valueOf(e.getKey()), v);
            }
            return out.isEmpty() ? null : out;
        }
        if (value instanceof List) {
            TreeMap<String, Object> out = new TreeMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object v = normalise(list.get(i));
                if (v != null) out.put(String.valueOf(i), v);
            }
            return out.isEmpty() ? null : out;
        }
        // The real setValue also maps custom Java objects through their getters and public fields,
        // while this stub throws for any such class.
        throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
    }

    private static Object copyTree(Object v) {
        if (!(v instanceof Map)) return v;
        TreeMap<String, Object> out = new TreeMap<>();
        for (Map.Entry<String, Object> e : castMap(v).entrySet()) out.put(e.getKey(), copyTree(e.getValue()));
        return out;
    }

    /** Copy handed to the app by DataSnapshot.getValue(): objects as HashMaps. */
    static Object copy(Object v) {
        // The real getValue() returns a List for data whose keys look like array indexes. This
        // stub returns a HashMap for every object, so a List stored with setValue reads back as a
        // map keyed "0", "1" and so on.
        if (!(v instanceof Map)) return v;
        HashMap<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : castMap(v).entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> castMap(Object v) {
        return (TreeMap<String, Object>) v;
    }
}
