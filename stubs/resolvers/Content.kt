// Stand-in for the paywall library's texts of a package: the values of the variables its texts
// name ({{ product_name }}, {{ price }} ...), for its component and package.
package resolvers

import components.variableValue
import components.PaywallComponentsData
import purchases.OfferedPackage

fun localizedContent(component: Any?, storePackage: OfferedPackage): Map<String, String?> =
    PaywallComponentsData.VARIABLES.associate { it.identifier() to variableValue(it.identifier(), storePackage) }
