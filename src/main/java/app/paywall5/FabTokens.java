/*
 * Fixed tokens: color roles, corner types and sizes for a handle, track, icon and state layer.
 * Many tokens alias earlier ones, so changing a base value moves all of its aliases; for example
 * unselectedIconColor follows unselectedTrackColor, trackColor and containerHighestColor to
 * SurfaceContainerHighest.
 */
package app.paywall5;

public abstract class FabTokens {

    public static final ColorRole surfaceColor = ColorRole.Surface;
    public static final ColorRole onSurfaceColor = ColorRole.OnSurface;
    /**
     * Qualified names still compile if moved above their source, which would then read null, so
     * keep sources first.
     */
    public static final ColorRole disabledHandleColor = FabTokens.onSurfaceColor;
    public static final ColorRole disabledIconColor = FabTokens.disabledHandleColor;
    public static final ColorRole containerHighestColor = ColorRole.SurfaceContainerHighest;
    public static final ColorRole trackColor = FabTokens.containerHighestColor;
    /**
     * Resolves through disabledIconColor and disabledHandleColor to OnSurface.
     */
    public static final ColorRole disabledTrackOutlineColor = FabTokens.disabledIconColor;
    public static final CornerType handleShape = CornerType.CornerFull;
    public static final float pressedHandleSize;
    public static final ColorRole selectedHandleColor;
    public static final float selectedHandleSize;
    public static final ColorRole selectedIconColor;
    public static final ColorRole selectedTrackColor;
    public static final float stateLayerSize;
    public static final float trackHeight;
    public static final float trackOutlineWidth;
    public static final CornerType trackShape;
    public static final float trackWidth;
    public static final ColorRole outlineColor;
    public static final ColorRole unselectedHandleColor;
    public static final float unselectedHandleSize;
    public static final ColorRole unselectedTrackColor;
    public static final ColorRole unselectedIconColor;

    static {
        // Runs after the field initializers above, so handleShape and trackColor are already set
        // when read here.
        pressedHandleSize = (float) 28.0;
        selectedHandleColor = ColorRole.OnPrimary;
        selectedHandleSize = (float) 24.0;
        selectedIconColor = ColorRole.OnPrimaryContainer;
        selectedTrackColor = ColorRole.Primary;
        stateLayerSize = (float) 40.0;
        trackHeight = (float) 32.0;
        trackOutlineWidth = (float) 2.0;
        trackShape = handleShape;
        trackWidth = (float) 52.0;
        outlineColor = ColorRole.Outline;
        unselectedHandleColor = outlineColor;
        unselectedHandleSize = (float) 16.0;
        unselectedTrackColor = trackColor;
        unselectedIconColor = unselectedTrackColor;
    }
}
