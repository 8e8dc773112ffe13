// Part of the LibVLC stand-in (org.videolan:libvlc-all), written from this app's calls: the
// player's video output behind IVLCVout. Nothing is drawn; it keeps its view, size and callbacks.
package org.videolan.libvlc;

import android.view.SurfaceView;

import org.videolan.libvlc.interfaces.IVLCVout;

import java.util.ArrayList;
import java.util.List;

class VideoOutput implements IVLCVout {
    private final List<Callback> callbacks = new ArrayList<>();
    private SurfaceView videoView;
    private boolean attached;
    private int windowWidth;
    private int windowHeight;

    @Override
    public void setVideoView(SurfaceView videoSurfaceView) {
        videoView = videoSurfaceView;
    }

    @Override
    public void setWindowSize(int width, int height) {
        windowWidth = width;
        windowHeight = height;
    }

    @Override
    public void addCallback(Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void attachViews() {
        attached = true;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onSurfacesCreated(this);
        }
    }

    @Override
    public boolean areViewsAttached() {
        return attached;
    }

    void detachViews() {
        if (!attached) return;
        attached = false;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onSurfacesDestroyed(this);
        }
    }
}
