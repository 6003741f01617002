package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/*
 * Stand-in for Play services' SettingsClient. The real one asks the device's Play services,
 * which Robolectric lacks; this one answers from the device's own location setting
 * (LocationManager providers). ApiException, ResolvableApiException and Status are the real
 * play-services-basement classes; the Task is the real play-services-tasks one, complete when
 * returned.
 */
public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    /**
     * Succeeds when every request's priority is served: high accuracy needs both the GPS and the
     * network provider, balanced needs either. Otherwise fails with RESOLUTION_REQUIRED, resolved
     * by the system location settings screen, or with SETTINGS_CHANGE_UNAVAILABLE when the device
     * has neither provider.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean hasGps = lm != null && lm.getAllProviders().contains(LocationManager.GPS_PROVIDER);
        boolean hasNetwork = lm != null && lm.getAllProviders().contains(LocationManager.NETWORK_PROVIDER);
        boolean on = LocationServices.isLocationEnabled(context);
        boolean gps = on && hasGps && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = on && hasNetwork && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        boolean satisfied = true;
        boolean fixable = true;
        for (LocationRequest r : request.getLocationRequests()) {
            if (r.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) {
                satisfied &= gps && network;
                fixable &= hasGps && hasNetwork;
            } else {
                satisfied &= gps || network;
                fixable &= hasGps || hasNetwork;
            }
        }
        if (satisfied) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
        if (!fixable) {
            int code = LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE;
            return Tasks.forException(new ApiException(new Status(code, "SETTINGS_CHANGE_UNAVAILABLE")));
        }
        // Play services' resolution shows its own dialog that switches location on; this stub's
        // resolution opens the system location settings screen instead.
        PendingIntent resolution = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        int code = LocationSettingsStatusCodes.RESOLUTION_REQUIRED;
        return Tasks.forException(new ResolvableApiException(new Status(code, "RESOLUTION_REQUIRED", resolution)));
    }
}
