// The purchases plug-in's map of an offering, as Dart gets it, under the name the mappers' coroutine calls.
package app.offers

object OfferingMappers {
    @JvmStatic
    fun mapOffering(offering: purchases.Offering): Map<String, Any?> = conversions.Lists.map(offering)
}
