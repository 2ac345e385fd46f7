// Compose's ScrollScope, as a fling is performed in it, under the name the code uses; no member of
// it is called here.
package scroll

interface DragScope
