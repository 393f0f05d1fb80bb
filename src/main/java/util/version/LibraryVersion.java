/*
 * Immutable value that pairs a library name with a version string, with equality, hashing and a
 * readable form over both fields.
 */
package util.version;

import support.MiscUtils;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * A null version throws NullPointerException, but libraryName is stored without a check.
     */
    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version != null) {
            this.version = version;
            return;
        }
        throw new NullPointerException("Null version");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
    }

    @Override
    public final int hashCode() {
        // Combines both field hashes through the multiplier 1000003, so objects that are equal by
        // equals get the same hash.
        return this.version.hashCode() ^ ((this.libraryName.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return MiscUtils.appendTail(sb, this.version, "}");
    }
}
