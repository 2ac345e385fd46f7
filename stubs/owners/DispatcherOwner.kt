// androidx.navigationevent's owner of a dispatcher, as ConfigurableHelper kind 22 keeps it.
package owners

interface DispatcherOwner
