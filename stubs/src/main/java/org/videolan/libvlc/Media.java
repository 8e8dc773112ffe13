// Stand-in for LibVLC's Media (org.videolan:libvlc-all), written from this app's calls.
// It keeps the address it was made with.
package org.videolan.libvlc;

import android.net.Uri;

public class Media {
    private final LibVLC libVLC;
    private final Uri uri;
    private boolean released;

    public Media(LibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /** Releases the caller's hold on it; a player it was given to keeps it. */
    public void release() {
        released = true;
    }

    // ---- Stand-in only.

    public boolean isReleased() {
        return released;
    }
}
