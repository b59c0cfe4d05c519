// Stand-in for Realm (io.realm): the objects a query of the in-memory Realm stand-in found.
package io.realm;

import java.util.ArrayList;

/**
 * A plain, changeable snapshot; Realm's results are live and reject add.
 */
public class RealmResults<E> extends ArrayList<E> {
    RealmResults() {
    }
}
