/*
 * Immutable pair of a float ratio and a flag for matching height constraints first. Equality,
 * hashing and text output use both fields.
 */
package layout;

public final class AspectRatio {
    public final float ratio;
    public final boolean matchHeightConstraintsFirst;

    public AspectRatio(float ratio, boolean matchHeightConstraintsFirst) {
        this.ratio = ratio;
        this.matchHeightConstraintsFirst = matchHeightConstraintsFirst;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AspectRatio) {
                AspectRatio that = (AspectRatio) other;
                // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==,
                // and this agrees with Float.hashCode.
                return Float.compare(this.ratio, that.ratio) == 0 && this.matchHeightConstraintsFirst == that.matchHeightConstraintsFirst;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The float hash is multiplied by 31 and added to the boolean hash. Equal ratios therefore
        // still hash apart by flag: 1231 for true versus 1237 for false.
        return Boolean.hashCode(this.matchHeightConstraintsFirst) + Float.hashCode(this.ratio) * 31;
    }

    @Override
    public final String toString() {
        return "AspectRatio(ratio=" + this.ratio + ", matchHeightConstraintsFirst=" + this.matchHeightConstraintsFirst + ')';
    }
}
