// The paywall library's border, background and shadow styles under the names a component's
// presenter applies them with (componentstate.ApplyLambda 0, 1 and else).
package properties

typealias SurfaceEffect = app.properties.BorderStyle

typealias PaywallConfig = app.properties.BackgroundStyle

typealias ColorSource = app.properties.ShadowStyle
