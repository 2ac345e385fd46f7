// A Compose text layout result under the name the code uses; only kept, never read.
package textlayout

interface TextLayoutInfo
