// The one-argument lambdas of app.menu.DispatchLambda under the obfuscated name the compiled code uses.
package v

typealias c_2 = app.menu.DispatchLambda
