/*
 * Immutable picker options: whether several items may be picked, whether the photo picker is used,
 * and an optional Long limit. Equality, hashing and text output cover all three fields through the
 * ListItemRenderer helpers.
 */
package imagepicker;

import layout.ListItemRenderer;

public final class GeneralOptions {
    public final boolean usePhotoPicker;

    /**
     * limit is a boxed Long, so it can be null. It is stored exactly as given.
     */
    public GeneralOptions(boolean allowMultiple, boolean usePhotoPicker, Long limit) {
        this.allowMultiple = allowMultiple;
        this.usePhotoPicker = usePhotoPicker;
        this.limit = limit;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != null && o.getClass().equals(GeneralOptions.class)) {
            if (this != o) {
                GeneralOptions other = (GeneralOptions)o;
                // The booleans are boxed here so they pass through the same Object helpers as
                // limit.
                if (!ListItemRenderer.nullSafeEquals(this.allowMultiple, other.allowMultiple)) {
                    return false;
                } else if (!ListItemRenderer.nullSafeEquals(this.usePhotoPicker, other.usePhotoPicker)) {
                    return false;
                } else if (!ListItemRenderer.nullSafeEquals(this.limit, other.limit)) {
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
        // Seeded with the class's hash, then folded with factor 31 in the order allowMultiple,
        // usePhotoPicker, limit, matching the order used by equals.
        int result = GeneralOptions.class.hashCode();
        result = result * 31 + ListItemRenderer.nullSafeHash(this.allowMultiple);
        result = result * 31 + ListItemRenderer.nullSafeHash(this.usePhotoPicker);
        result = result * 31 + ListItemRenderer.nullSafeHash(this.limit);
        return result;
    }

    @Override
    public final String toString() {
        return "GeneralOptions(allowMultiple=" + this.allowMultiple + ", usePhotoPicker=" + this.usePhotoPicker + ", limit=" + this.limit + ")";
    }

    /**
     * Declared after the methods but still final, and assigned in the constructor along with
     * usePhotoPicker.
     */
    public final boolean allowMultiple;
    public final Long limit;
}
