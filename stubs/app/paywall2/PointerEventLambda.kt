// What a drag's pointer block holds under the name the code uses: the velocity tracker its
// positions go to.
package app.paywall2

class PointerEventLambda(@JvmField val tracker: w1.c_2)
