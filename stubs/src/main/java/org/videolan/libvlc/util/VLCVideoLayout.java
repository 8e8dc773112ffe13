// Stand-in for LibVLC's VLCVideoLayout (org.videolan:libvlc-all), written from this app's calls.
// A plain FrameLayout: nothing is drawn in it.
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {
    public VLCVideoLayout(Context context) {
        super(context);
    }

    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
