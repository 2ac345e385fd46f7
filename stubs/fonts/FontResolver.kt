// Compose's font family resolver as text measuring takes it.
package fonts

interface FontResolver
