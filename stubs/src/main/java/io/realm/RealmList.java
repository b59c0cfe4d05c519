// Stand-in for Realm (io.realm): a list of model objects (an unmanaged RealmList is a plain list).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
