// Compose's outlines and brushes under the names the code uses in this package: a fill brush, an
// outline with its path, and a path.
package graphics

interface FillBrush

class OutlineShape(val path: ShapePath)

class ShapePath(val path: android.graphics.Path = android.graphics.Path())
