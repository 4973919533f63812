package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm (its native core cannot run on a JVM): one in-memory store for the life of
 * the process, a list of objects per class. A transaction that throws puts back the lists as they
 * were before it (changed field values stay).
 */
public class Realm {
    private static final Realm DEFAULT = new Realm();

    private final Map<Class<?>, List<RealmObject>> store = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        // nothing to open: the store is in memory
    }

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    public synchronized void executeTransaction(Transaction transaction) {
        Map<Class<?>, List<RealmObject>> before = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : store.entrySet()) {
            before.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            store.clear();
            store.putAll(before);
            throw e;
        }
    }

    public synchronized <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            // This works outside a transaction too; Realm throws IllegalStateException there.
            E object = clazz.getDeclaredConstructor().newInstance();
            objects(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName(), e);
        }
    }

    /** A detached copy: the same field values, not in the store. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    // Shallow: referenced objects and lists stay shared with the stored object,
                    // where Realm's copy is detached all the way down.
                    f.set(copy, f.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(object.getClass().getName(), e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, this);
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> snapshot(Class<E> clazz) {
        return new ArrayList<>((List<E>) objects(clazz));
    }

    synchronized void remove(RealmObject object) {
        List<RealmObject> list = store.get(object.getClass());
        if (list != null) {
            list.remove(object);
        }
    }

    private List<RealmObject> objects(Class<?> clazz) {
        List<RealmObject> list = store.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            store.put(clazz, list);
        }
        return list;
    }
}
