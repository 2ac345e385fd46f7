/*
 * Immutable result of a cache lookup made of a type, an error and a list of paths. equals,
 * hashCode and toString all use these three fields, compared and hashed through the
 * ListItemRenderer helpers.
 */
package imagepicker;

import java.util.List;

import layout.ListItemRenderer;

public final class CacheRetrievalResult {
    public final CacheType type;
    public final CacheError error;
    public final List     paths;

    public CacheRetrievalResult(CacheType type, CacheError error, List paths) {
        this.type = type;
        this.error = error;
        this.paths = paths;
    }

    @Override
    public final boolean equals(Object o) {
        // Requires the exact class rather than instanceof. An identical reference skips the field
        // checks and returns true.
        if (o != null && o.getClass().equals(CacheRetrievalResult.class)) {
            if (this != o) {
                CacheRetrievalResult other = (CacheRetrievalResult)o;
                // Fields are compared in declared order, and the first mismatch returns false.
                if (!ListItemRenderer.nullSafeEquals(this.type, other.type)) {
                    return false;
                } else if (!ListItemRenderer.nullSafeEquals(this.error, other.error)) {
                    return false;
                } else if (!ListItemRenderer.nullSafeEquals(this.paths, other.paths)) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with the class's hash, then each field is folded in with factor 31 in
        // the same order equals compares them. This keeps equal objects at equal hashes.
        int result = CacheRetrievalResult.class.hashCode();
        result = result * 31 + ListItemRenderer.nullSafeHash(this.type);
        result = result * 31 + ListItemRenderer.nullSafeHash(this.error);
        result = result * 31 + ListItemRenderer.nullSafeHash(this.paths);
        return result;
    }

    @Override
    public final String toString() {
        return "CacheRetrievalResult(type=" + this.type + ", error=" + this.error + ", paths=" + this.paths + ")";
    }
}
