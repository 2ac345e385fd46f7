// Compose's brushes under the names the code uses in this package: a brush, and a solid colour one.
package app.paints

interface FlowSpec

class SolidColor(val color: Long) : FlowSpec
