/*
 * Builds, once at class load, arrays indexed by enum ordinal whose entries are case numbers
 * starting at 1, with 0 left for any constant not listed. Each entry sits in its own try, so a
 * constant absent at run time leaves only its own slot at 0.
 */
package app.paywall5;

/** Ordinal lookup tables used by switches over {@link CornerType} and {@link ColorRole}. */
public abstract class ColorRoleSwitchMaps {
    public static final int[] $SwitchMap$components$CornerType;
    public static final int[] $SwitchMap$components$ColorRole;

    static {
        // Sized from values() so every ordinal has a slot.
        int[] cornerTypes = new int[CornerType.values().length];
        try {
            cornerTypes[CornerType.CornerFull.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$components$CornerType = cornerTypes;
        int[] colorRoles = new int[ColorRole.values().length];
        try {
            colorRoles[ColorRole.OnPrimary.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            colorRoles[ColorRole.OnPrimaryContainer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            colorRoles[ColorRole.OnSurface.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            colorRoles[ColorRole.Outline.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: Primary is the fifth declared ColorRole, ordinal 4, so colorRoles[4]
            // becomes 5.
            colorRoles[ColorRole.Primary.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            colorRoles[ColorRole.Surface.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            colorRoles[ColorRole.SurfaceContainerHighest.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$components$ColorRole = colorRoles;
    }
}
