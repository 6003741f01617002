package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.Size;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the camera view library's CameraView. The library is served by Maven Central, but
 * its frames come only from a camera device, which cannot run here (nor under Robolectric), and its
 * frames cannot be made from outside it; so this plain view stands in for it. It follows its
 * lifecycle owner (open while resumed, closed when paused, shut on destroy) and, instead of a
 * camera, takes frames from deliverFrame, which runs the frame processors on one worker thread as
 * a camera preview would, then releases the frame. Frames delivered while closed are dropped.
 */
public class CameraView extends FrameLayout {
    private final List<FrameProcessor> frameProcessors = new CopyOnWriteArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "CameraViewFrameProcessors");
        thread.setDaemon(true);
        return thread;
    });
    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) open();
        else if (event == Lifecycle.Event.ON_PAUSE) close();
        else if (event == Lifecycle.Event.ON_DESTROY) destroy();
    };
    private LifecycleOwner lifecycleOwner;
    private volatile boolean opened;
    private Audio audio = Audio.ON;
    private Facing facing = Facing.BACK;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setFacing(Facing facing) {
        // Only stored here; the library switches to the camera on that side, while frames here
        // keep coming from deliverFrame whatever the value.
        this.facing = facing;
    }

    public Facing getFacing() {
        return facing;
    }

    /** Opens and closes with the owner's lifecycle from now on; null detaches. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner != null) lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        lifecycleOwner = owner;
        if (owner != null) owner.getLifecycle().addObserver(lifecycleObserver);
    }

    public void addFrameProcessor(FrameProcessor processor) {
        if (processor != null) frameProcessors.add(processor);
    }

    public void open() {
        // The library's open checks the camera permission and starts the camera asynchronously;
        // here the view is open at once, with no permission check.
        opened = true;
    }

    public void close() {
        opened = false;
    }

    public boolean isOpened() {
        return opened;
    }

    /** Closes for good: drops the processors and stops the worker. */
    public void destroy() {
        close();
        setLifecycleOwner(null);
        frameProcessors.clear();
        worker.shutdown();
    }

    /**
     * Stand-in only: hands an NV21 frame (byte[]) to the frame processors. Null when the view is
     * closed and the frame is dropped; otherwise the future ends when every processor has run.
     */
    public Future<?> deliverFrame(byte[] nv21, int width, int height, int rotationToUser) {
        return deliverFrame(nv21, width, height, rotationToUser, ImageFormat.NV21);
    }

    /** Stand-in only: as above, for any data (byte[] or android.media.Image) and format. */
    public Future<?> deliverFrame(Object data, int width, int height, int rotationToUser, int format) {
        if (!opened || worker.isShutdown()) return null;
        Frame frame = new Frame(data, SystemClock.elapsedRealtime(), rotationToUser,
                new Size(width, height), format);
        return worker.submit(() -> {
            try {
                for (FrameProcessor processor : frameProcessors) processor.process(frame);
            } finally {
                frame.release();
            }
        });
    }
}
