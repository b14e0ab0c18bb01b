package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Stand-in for Realm's RealmQuery: filters and sorts the rows of one class by field name. */
public class RealmQuery<E extends RealmObject> {
    private final List<E> table;
    private final List<E> rows;

    RealmQuery(List<E> table) {
        this.table = table;
        rows = new ArrayList<>(table);
    }

    /**
     * In this stub a null value throws NullPointerException, unlike Realm, where it matches the
     * rows whose field is null.
     */
    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        rows.removeIf(row -> !value.equals(get(row, fieldName)));
        return this;
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        List<Long> wanted = Arrays.asList(values);
        rows.removeIf(row -> !wanted.contains(get(row, fieldName)));
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> order = (a, b) -> ((Comparable) get(a, fieldName)).compareTo(get(b, fieldName));
        rows.sort(sortOrder == Sort.ASCENDING ? order : order.reversed());
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(table, rows);
    }

    private static Object get(Object row, String fieldName) {
        try {
            Field field = row.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(fieldName, e);
        }
    }
}
