// Stand-in for Realm (io.realm): case handling of string conditions in the Realm stand-in's
// queries.
package io.realm;

public enum Case {
    /**
     * Only INSENSITIVE exists in this stub; Realm's Case also has SENSITIVE.
     */
    INSENSITIVE
}
