package io.realm;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Realm's RealmResults: the rows a query found, as a List. */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final List<E> table;

    RealmResults(List<E> table, List<E> rows) {
        super(rows);
        this.table = table;
    }

    public boolean deleteAllFromRealm() {
        boolean deleted = table.removeAll(this);
        clear();
        return deleted;
    }
}
