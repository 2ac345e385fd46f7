// Compose's PointerIcon under the obfuscated name the code uses: what a pointer shows over a node.
package purchases.internal

interface o_2
