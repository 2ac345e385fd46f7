// A Compose text editing name a merged lambda imports; its body reads nothing of it.
package core

interface EditBuffer
