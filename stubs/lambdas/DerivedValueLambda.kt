// The first commit's app/lambdas/DispatchLambda.kt under the name components/StyleHolder.kt builds
// it by (its case 10 derives a button's resolved action).
package lambdas

typealias DerivedValueLambda = app.lambdas.DispatchLambda
