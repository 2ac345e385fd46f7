// A Compose name under the obfuscated package f0 whose identity no caller settles: a modifier
// factory hands it on to the paywall's.
package f0

interface f
