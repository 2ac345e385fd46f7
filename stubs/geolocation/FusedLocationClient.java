// Stand-in for geolocator's fused location client: where positions go, and the provider and
// callback that its updates are registered with.
package geolocation;

import android.location.Location;

public class FusedLocationClient {
    public interface PositionChangedCallback { void onPositionChanged(Location location); }

    public interface ErrorCallback { void onError(int code); }

    public interface LocationProcessor { void process(Location location); }

    public interface LocationProvider { void removeLocationUpdates(Object callback); }

    public PositionChangedCallback positionChangedCallback;
    public ErrorCallback errorCallback;
    public LocationProcessor locationProcessor = location -> { };
    public LocationProvider fusedLocationClient;
    public Object locationCallback;
}
