// Stand-in for geolocator's fused location callback: the client it reports to and the options
// of its request.
package geolocation;

public class FusedLocationCallback {
    public final FusedLocationClient client;
    public final LocationOptions options;

    public FusedLocationCallback(FusedLocationClient client, LocationOptions options) {
        this.client = client;
        this.options = options;
    }
}
