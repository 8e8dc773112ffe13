// Stand-in for LibVLC's LibVLC (org.videolan:libvlc-all), written from this app's calls.
// No native library is loaded: it only keeps the options it was made with.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    private final List<String> options;
    private boolean released;

    public LibVLC(Context context, List<String> options) {
        this.options = options != null ? new ArrayList<>(options) : new ArrayList<String>();
    }

    public void release() {
        released = true;
    }

    // ---- Stand-in only.

    public List<String> getOptions() {
        return new ArrayList<>(options);
    }

    public boolean isReleased() {
        return released;
    }
}
