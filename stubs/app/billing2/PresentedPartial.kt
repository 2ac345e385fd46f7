// Stand-in for the paywall library's presented partial: the part of a component's properties that
// an override sets, merged with the other overrides that apply.
package app.billing2

interface PresentedPartial {
    /** This partial with the values that [past] sets put over it. */
    fun mergeWith(past: PresentedPartial?): PresentedPartial
}
