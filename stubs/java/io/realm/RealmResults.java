package io.realm;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Stand-in for Realm's RealmResults (Realm's native core cannot run on a JVM): the matched objects
 * as a list; asJSON writes them as a JSON array of their fields.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults() {
    }

    public String asJSON() {
        return new Gson().toJson(this);
    }
}
