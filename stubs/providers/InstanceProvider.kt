// javax.inject's Provider as datatransport's generated factories implement it: each get() gives a value.
package providers

interface InstanceProvider {
    fun get(): Any
}
