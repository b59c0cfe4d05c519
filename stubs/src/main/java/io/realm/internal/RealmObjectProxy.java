// Stand-in for Realm (io.realm.internal): the interface of Realm's generated managed proxies. The
// in-memory stand-in makes no proxies, so no model instance implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
