// Stand-in for LibVLC's MediaPlayer (org.videolan:libvlc-all), written from this app's calls.
// A player that plays nothing: it keeps its media and volume, and play/stop move its state and
// send the matching events to its listener on the main thread.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;

import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.VLCVideoLayout;

public class MediaPlayer {
    // Player states, as getPlayerState() reports them.
    private static final int STATE_NOTHING_SPECIAL = 0;
    private static final int STATE_OPENING = 1;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_STOPPED = 5;
    private static final int STATE_ENDED = 6;

    public static class Event {
        public static final int Opening = 0x102;
        public static final int Playing = 0x104;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;

        public final int type;

        Event(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    private final LibVLC libVLC;
    private final VideoOutput vout = new VideoOutput();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Media media;
    private int volume = 100;
    private int state = STATE_NOTHING_SPECIAL;
    private int generation; // bumped by every play/stop/release, so a stale posted Playing step is dropped
    private EventListener eventListener;
    private VLCVideoLayout videoLayout;

    public MediaPlayer(LibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    /** Opens the media (Opening event), then plays it (Playing event). */
    public void play() {
        final int gen = ++generation;
        state = STATE_OPENING;
        send(Event.Opening);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (gen != generation) return;
                state = STATE_PLAYING;
                dispatch(Event.Playing);
            }
        });
    }

    public void stop() {
        generation++;
        state = STATE_STOPPED;
        send(Event.Stopped);
    }

    public void release() {
        generation++;
        state = STATE_NOTHING_SPECIAL;
        eventListener = null;
        media = null;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public int getPlayerState() {
        return state;
    }

    public int getVolume() {
        return volume;
    }

    public int setVolume(int volume) {
        this.volume = volume;
        return 0;
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    /** The caller passes no display manager (null); subtitles and texture view are only kept. */
    public void attachViews(VLCVideoLayout surfaceFrame, Object displayManager, boolean enableSubtitles, boolean useTextureView) {
        videoLayout = surfaceFrame;
        vout.attachViews();
    }

    public void detachViews() {
        videoLayout = null;
        vout.detachViews();
    }

    // ---- Stand-in only.

    /** The end of the stream, as a real stream would signal it: state Ended, then EndReached. */
    public void signalEndReached() {
        generation++;
        state = STATE_ENDED;
        send(Event.EndReached);
    }

    public VLCVideoLayout getVideoLayout() {
        return videoLayout;
    }

    private void send(final int type) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(type);
            }
        });
    }

    private void dispatch(int type) {
        if (eventListener != null) {
            eventListener.onEvent(new Event(type));
        }
    }
}
