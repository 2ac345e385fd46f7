// Stand-in for App Check's interop interface: the App Check token source other Firebase SDKs use.
package appcheck

interface AppCheckTokenSource
