// Stand-in for Realm (io.realm): base class of the app's stored models; the in-memory Realm
// stand-in stores them as they are.
package io.realm;

public abstract class RealmObject {
}
