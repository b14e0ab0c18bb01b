package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm Java: the rows are kept as JSON (one array per class name) in the configured
 * file of the app's files dir. Each query and each transaction reads that file, and each
 * transaction writes it back, so every instance sees the same rows.
 */
public class Realm {
    private static final Gson GSON = new Gson();
    private static Context context;
    private static RealmConfiguration configuration;
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private JsonObject saved;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        Realm.configuration = configuration;
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        if (!inTransaction) load();
        return new RealmQuery<>(table(clazz));
    }

    public void executeTransaction(Transaction transaction) {
        load();
        inTransaction = true;
        try {
            transaction.execute(this);
        } finally {
            inTransaction = false;
        }
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            saved.add(table.getKey().getName(), GSON.toJsonTree(table.getValue()));
        }
        try (Writer writer = new FileWriter(file())) {
            GSON.toJson(saved, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Unlike Realm, which throws IllegalStateException outside a write transaction, this stub adds
     * the copy to the in-memory table anyway, where the next load clears it without saving.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        E row = copy(object);
        table((Class<E>) object.getClass()).add(row);
        return row;
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> rows) {
        List<E> copies = new ArrayList<>();
        for (E row : rows) copies.add(copy(row));
        return copies;
    }

    /**
     * Unlike Realm, which counts open instances and frees the native one on the last close, this
     * stub holds nothing to release, so closing has no effect.
     */
    public void close() {
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        return (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
    }

    private static File file() {
        return new File(context.getFilesDir(), configuration.name);
    }

    private void load() {
        tables.clear();
        saved = null;
        try (Reader reader = new FileReader(file())) {
            saved = GSON.fromJson(reader, JsonObject.class);
        } catch (IOException ignored) {
        }
        if (saved == null) saved = new JsonObject();
    }

    /** The rows of one class as last read from the file. */
    @SuppressWarnings("unchecked")
    private <E> List<E> table(Class<E> clazz) {
        if (saved == null) load();
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            JsonArray rows = saved.getAsJsonArray(clazz.getName());
            if (rows != null) {
                for (JsonElement row : rows) table.add(GSON.fromJson(row, clazz));
            }
            tables.put(clazz, table);
        }
        return (List<E>) table;
    }
}
