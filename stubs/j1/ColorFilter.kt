// Compose's colour filter under the name the code uses in this package.
package j1

interface ColorFilter
