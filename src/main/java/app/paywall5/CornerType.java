/*
 * One corner kind, used by FabTokens for handle and track shapes.
 */
package app.paywall5;

public enum CornerType {
    CornerFull;

    CornerType() {
    }
}
