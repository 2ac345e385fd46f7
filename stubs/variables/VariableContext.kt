// Stand-in for the paywall library's variable context of a component: the selected package and
// the custom variables the app set.
package variables

data class VariableContext(val selectedPackageId: String?, val customVariables: Map<*, *>)
