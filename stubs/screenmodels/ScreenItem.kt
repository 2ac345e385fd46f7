// An item that a screen controller selects (amazon.billing.DispatchReference); no caller reads a
// member of it.
package screenmodels

interface ScreenItem
