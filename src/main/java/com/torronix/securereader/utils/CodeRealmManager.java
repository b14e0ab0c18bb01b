/*
 * Stores CodeResult records in a Realm database through one shared instance. initRealm must run
 * first so that the named default configuration exists. getRealm then opens the default Realm
 * lazily and caches it in realm, which the query, save and delete methods all share until
 * closeRealm clears it. Queries return detached copies rather than live objects.
 */
package com.torronix.securereader.utils;

import android.content.Context;

import com.torronix.securereader.model.CodeResult;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class CodeRealmManager {

    /**
     * Passed to the configuration; because deleteRealmIfMigrationNeeded is set, a schema that no
     * longer matches makes Realm delete the stored file instead of migrating it.
     */
    public static long schemaVersion = 1L;

    public static CodeRealmManager getInstance(){
        return CodeRealmManager.InstanceHolder.getInstance();
    }

    /**
     * A Realm instance is confined to the thread that opened it, so this cached one serves only
     * calls made from that thread.
     */
    public Realm realm;

    public Realm getRealm() {
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    public void initRealm(Context context) {
        Realm.init(context);
        // allowWritesOnUiThread lets the transactions below run on the main thread without Realm
        // rejecting them.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .name("safe_qr_reader.realm")
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .schemaVersion(schemaVersion)
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);
    }

    public List<CodeResult> findByScanState(boolean isScan) {
        // Sorting on id descending puts the highest ids first, e.g. stored ids 3, 7, 5 come back
        // as 7, 5, 3.
        RealmResults<CodeResult> results = getRealm().where(CodeResult.class).equalTo("isScan", isScan)
                .sort("id", Sort.DESCENDING).findAll();
        if (results == null || results.size() == 0) {
            return new ArrayList<>();
        }
        // copyFromRealm detaches the objects, so the list stays readable after closeRealm.
        return getRealm().copyFromRealm(results);
    }

    public void saveCodeResult(final CodeResult result) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(result);
            }
        });
    }

    public void deleteCodeResults(final List<Long> ids) {
        // A null or empty list returns without opening a transaction.
        if (ids == null || ids.size() == 0) {
            return;
        }
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // in() matches any listed id and ignores ids not stored, e.g. [2, 9] with only 2
                // present deletes one row.
                realm.where(CodeResult.class).in("id", ids.toArray(new Long[ids.size()]))
                        .findAll().deleteAllFromRealm();
            }
        });
    }

    public void closeRealm() {
        if (realm != null) {
            realm.close();
        }
        // Cleared even when it was already null, so the next getRealm opens a fresh instance.
        realm = null;
    }

    public static class InstanceHolder {
        /**
         * Created once, when the holder class is first loaded.
         */
        public static final CodeRealmManager instance = new CodeRealmManager();

        public static CodeRealmManager getInstance() {
            return instance;
        }
    }
}
