// Stand-in for Realm (io.realm): the configuration the app builds; its name selects the in-memory
// store of the Realm stand-in. The asset file (a database in Realm's own file format) is kept as
// a setting only: the stand-in cannot read that format.
package io.realm;

public class RealmConfiguration {

    private final String name;
    private final String assetFile;
    private final long schemaVersion;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.assetFile = builder.assetFile;
        this.schemaVersion = builder.schemaVersion;
    }

    String getName() {
        return name;
    }

    public static class Builder {
        private String name = "default.realm";
        private String assetFile;
        private long schemaVersion;

        /**
         * Realm rejects a null or empty name; this stub accepts any.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder assetFile(String assetFile) {
            this.assetFile = assetFile;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
