/*
 * Passes a non-null Location from a Play services task's success result to the location manager.
 */
package app.platform;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.calreren.sdk.android.JGOLocationManager;

public final class LocationSuccessListener implements OnSuccessListener<Object> {
    public final JGOLocationManager manager;

    @Override
    public void onSuccess(Object result) {
        Location location = (Location) result;
        // A successful task may still carry a null result, and that is dropped without a call.
        if (location != null) {
            this.manager.processLocation(location);
        }

    }

    public LocationSuccessListener(JGOLocationManager manager) {
        this.manager = manager;
    }
}
