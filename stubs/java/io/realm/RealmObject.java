package io.realm;

/**
 * Stand-in for Realm's RealmObject (Realm's native core cannot run on a JVM). A subclass instance
 * made by {@link Realm#createObject} is kept in the in-memory store until deleted.
 */
public abstract class RealmObject {

    public final void deleteFromRealm() {
        Realm.getDefaultInstance().remove(this);
    }
}
