/*
 * Seven color roles, mapped to case numbers by ColorRoleSwitchMaps.
 */
package app.paywall5;

public enum ColorRole {
    OnPrimary,
    OnPrimaryContainer,
    OnSurface,
    Outline,
    Primary,
    Surface,
    SurfaceContainerHighest;

    ColorRole() {
    }
}
