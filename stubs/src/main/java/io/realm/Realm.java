// Stand-in for Realm (io.realm): Realm's storage engine is a native library that can't load off a
// device, so this keeps the objects in memory, one store per configuration name, for the life of
// the application process. Only the calls the app makes are here.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

public class Realm {

    private static final Map<String, Map<Class<?>, List<RealmObject>>> STORES = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<RealmObject>> store;

    private Realm(Map<Class<?>, List<RealmObject>> store) {
        this.store = store;
    }

    /** A new application (a fresh process) starts with empty stores. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != applicationContext) {
            STORES.clear();
            applicationContext = app;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (applicationContext == null || defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm");
        }
        Map<Class<?>, List<RealmObject>> store = STORES.get(defaultConfiguration.getName());
        if (store == null) {
            store = new LinkedHashMap<>();
            STORES.put(defaultConfiguration.getName(), store);
        }
        return new Realm(store);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Rows of one class, in insertion order (a snapshot). */
    <E extends RealmObject> List<E> rows(Class<E> clazz) {
        synchronized (store) {
            // A copy is returned, so query results here do not follow later changes to the store,
            // unlike Realm's live results.
            List<E> copy = new ArrayList<>();
            List<RealmObject> table = store.get(clazz);
            if (table != null) {
                for (RealmObject o : table) copy.add(clazz.cast(o));
            }
            return copy;
        }
    }

    public void insertOrUpdate(RealmObject object) {
        // No write transaction is needed here, while Realm throws IllegalStateException when this
        // or deleteAll runs outside one.
        synchronized (store) {
            List<RealmObject> table = store.get(object.getClass());
            if (table == null) {
                table = new ArrayList<>();
                store.put(object.getClass(), table);
            }
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object value = read(key, object);
                for (int i = 0; i < table.size(); i++) {
                    if (Objects.equals(read(key, table.get(i)), value)) {
                        table.set(i, object);
                        return;
                    }
                }
            }
            // The caller's object itself is kept, so later edits to it change the stored data,
            // whereas Realm copies an unmanaged object in.
            table.add(object);
        }
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) insertOrUpdate(object);
    }

    public void deleteAll() {
        synchronized (store) {
            store.clear();
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * Runs the transaction at once; the success or error callback is posted to the calling
     * thread's looper (the main looper when the caller has none), as Realm delivers them.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Handler handler = new Handler(looper);
        try {
            // Changes made before a throw stay in the store, whereas Realm cancels the whole
            // transaction.
            transaction.execute(new Realm(store));
        } catch (Throwable error) {
            if (onError != null) handler.post(() -> onError.onError(error));
            return;
        }
        if (onSuccess != null) handler.post(onSuccess::onSuccess);
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) return f;
            }
        }
        return null;
    }

    private static Object read(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
