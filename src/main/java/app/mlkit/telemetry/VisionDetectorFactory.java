/*
 * Builds a VisionDetector from DetectorOptions. create casts its argument, fetches the SdkContext
 * singleton, and wraps the application context and options in a DetectorConfig. It then combines
 * these with the context's SharedComponent and the options' name.
 */
package app.mlkit.telemetry;

import com.google.android.gms.internal.mlkit_vision_common.DetectorConfig;
import com.google.android.gms.internal.mlkit_vision_common.DetectorOptions;
import com.google.android.gms.internal.mlkit_vision_common.VisionDetector;

import app.mlkit.common.InstanceFactory;
import app.mlkit.common.SdkContext;
import app.mlkit.common.SharedComponent;

public final class VisionDetectorFactory extends InstanceFactory {
    @Override
    public final Object create(Object obj) {
        DetectorOptions detectorOptions = (DetectorOptions) obj;
        SdkContext sdkContext = SdkContext.getInstance();
        DetectorConfig detectorConfig = new DetectorConfig(SdkContext.getInstance().getApplicationContext(), detectorOptions);
        String name = detectorOptions.getName();
        // The factory holds no fields, so the SharedComponent is looked up from the SdkContext on
        // each create call.
        return new VisionDetector(sdkContext.getApplicationContext(), sdkContext.get(SharedComponent.class), detectorConfig, name);
    }
}
