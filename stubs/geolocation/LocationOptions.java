// Stand-in for geolocator's location request options.
package geolocation;

public class LocationOptions {
    public boolean useMslAltitude;
}
