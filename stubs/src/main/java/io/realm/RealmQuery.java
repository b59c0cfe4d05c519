// Stand-in for Realm (io.realm): a query over the in-memory store of the Realm stand-in; its
// conditions are checked against the stored objects' fields when a find method runs.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        conditions.add(new Condition(fieldName, value, casing, false));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        conditions.add(new Condition(fieldName, value, casing, true));
        return this;
    }

    public E findFirst() {
        for (E row : realm.rows(clazz)) {
            if (matches(row)) return row;
        }
        return null;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        for (E row : realm.rows(clazz)) {
            if (matches(row)) results.add(row);
        }
        return results;
    }

    private boolean matches(E row) {
        for (Condition condition : conditions) {
            Object stored = fieldValue(row, condition.fieldName);
            // A null value matches nothing here, while Realm's equalTo with null matches rows
            // whose field is null.
            if (condition.value == null || !(stored instanceof String)) return false;
            String text = (String) stored;
            String value = condition.value;
            if (condition.casing == Case.INSENSITIVE) {
                // Lowercasing covers all of Unicode here, whereas Realm's case-insensitive
                // matching covers only Latin-1 characters.
                text = text.toLowerCase(Locale.ROOT);
                value = value.toLowerCase(Locale.ROOT);
            }
            if (condition.whole ? !text.equals(value) : !text.contains(value)) return false;
        }
        return true;
    }

    /** Reads a field through its realmGet$ accessor when the model has one, else the field itself. */
    private Object fieldValue(E row, String fieldName) {
        try {
            Method getter = row.getClass().getMethod("realmGet$" + fieldName);
            return getter.invoke(row);
        } catch (NoSuchMethodException ignored) {
            // no accessor: read the field
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Class<?> c = row.getClass(); c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Dotted link paths also end here, since no field has a dotted name, whereas Realm follows
        // them through linked objects.
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + clazz.getSimpleName());
    }

    private static final class Condition {
        final String fieldName;
        final String value;
        final Case casing;
        final boolean whole;

        Condition(String fieldName, String value, Case casing, boolean whole) {
            this.fieldName = fieldName;
            this.value = value;
            this.casing = casing;
            this.whole = whole;
        }
    }
}
