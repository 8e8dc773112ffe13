/*
 * Plays a video from a link passed in the launching intent using LibVLC, with a loading spinner, a
 * mute toggle and an orientation toggle. The player is created in onCreate, attached to the layout
 * in onStart, started through initPlay in onResume, stopped in onPause, detached in onStop and
 * released in onDestroy. Player events drive the spinner and restart playback after it ends, but
 * only while canRestart is true. The two buttons' tags hold the mute and screen state, which
 * setVolume and setScreen read back.
 */
package vn.quavavel.dinhvi.ui

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.util.VLCVideoLayout

import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.util.LogUtil

class VLCActivity : BaseActivity(), MediaPlayer.EventListener {

    internal var mLibVLC: LibVLC? = null
    internal var mMediaPlayer: MediaPlayer? = null
    private var mVideoLayout: VLCVideoLayout? = null
    private var loadingDlg: ProgressBar? = null
    private var btnVolume: ImageView? = null
    private var btnScreen: ImageView? = null

    private val USE_TEXTURE_VIEW = false
    private val ENABLE_SUBTITLES = true

    internal var vidLink: String? = null
    /**
     * Cleared in onPause and set again in onResume. The delayed start and the end-of-playback
     * restart both check it, so nothing starts while paused.
     */
    internal var canRestart = true
    /**
     * Read from the intent and true when absent. Together with isFirst it decides whether the
     * first start after each resume waits 3000 ms.
     */
    private var isWait = true
    /**
     * Reset on every resume and cleared by the delayed start, so at most one start per resume is
     * delayed.
     */
    private var isFirst = true
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_vlc)

        // When the extra is missing this stays null, and initPlay's vidLink!! then throws inside
        // its try block, so the error is only logged.
        vidLink = intent.getStringExtra("VIDEO_LINK")
        isWait = intent.getBooleanExtra("IS_WAIT", true)

        // These are command-line style LibVLC options; -vvv raises LibVLC's log verbosity.
        val argv = ArrayList<String>()
        argv.add("-vvv")
        argv.add("--clock-jitter=1500")
        argv.add("--live-caching=1500")
        argv.add("--network-caching=1500")
        argv.add("--file-caching=3000")
        argv.add("--no-drop-late-frames")
        argv.add("--no-skip-frames")
        mLibVLC = LibVLC(this, argv)
        mMediaPlayer = MediaPlayer(mLibVLC!!)

        mVideoLayout = findViewById<VLCVideoLayout>(R.id.video_layout)
        loadingDlg = findViewById<ProgressBar>(R.id.videoLoading)
        btnVolume = findViewById<ImageView>(R.id.imgSound)
        btnScreen = findViewById<ImageView>(R.id.imgScreen)

        LogUtil.i("VLCActivity > onCreate")
    }

    /**
     * onStop detaches the views, so they are attached again on every start before onResume plays.
     */
    override fun onStart() {
        super.onStart()

        // Set up video output
        mMediaPlayer?.attachViews(mVideoLayout!!, null, ENABLE_SUBTITLES, USE_TEXTURE_VIEW)
        mMediaPlayer?.setEventListener(this)

        LogUtil.i("VLCActivity > onStart")
    }

    override fun onResume() {
        super.onResume()

        // The spinner stays visible until onEvent sees the player playing.
        loadingDlg?.visibility = View.VISIBLE

        btnScreen?.let {
            it.tag = "fullscreen"
            it.setImageResource(R.drawable.icon_fullscreen)
        }
        // The tag was just reset to "fullscreen", so every resume returns to portrait.
        setScreen()

        // The tag is reset to "unmute", which setVolume maps to volume 0, so each resume starts
        // silent.
        btnVolume?.let {
            it.tag = "unmute"
            it.setImageResource(R.drawable.icon_unmute)
        }
        isFirst = true
        canRestart = true
        initPlay()

        LogUtil.i("VLCActivity > onResume")
    }

    override fun onPause() {
        super.onPause()

        canRestart = false
        // A start still waiting out its delay is dropped; onResume posts a new one.
        handler.removeCallbacksAndMessages(null)
        mMediaPlayer?.stop()
        LogUtil.i("VLCActivity > onPause")
    }

    override fun onStop() {
        super.onStop()

        mMediaPlayer?.detachViews()
        LogUtil.i("VLCActivity > onStop")
    }

    override fun onDestroy() {
        super.onDestroy()

        // The player is released before the LibVLC instance it was built from.
        mMediaPlayer?.release()
        mLibVLC?.release()

        LogUtil.i("onDestroy > onDestroy")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down)
    }

    fun onDismissClick(v: View) {
        // Calls the superclass back handling directly, then applies the same exit transition as
        // onBackPressed.
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down)
    }

    fun onToogleVolume(v: View) {
        btnVolume?.let {
            if (it.tag.toString() == "unmute") {
                it.tag = "mute"
                it.setImageResource(R.drawable.icon_mute)
            } else {
                it.tag = "unmute"
                it.setImageResource(R.drawable.icon_unmute)
            }
            setVolume()
        }
    }

    internal fun setVolume() {
        btnVolume?.let {
            // A tag of "unmute" gives volume 0 and "mute" gives 100.
            if (it.tag.toString() == "unmute") {
                mMediaPlayer?.setVolume(0)
            } else {
                mMediaPlayer?.setVolume(100)
            }
        }
    }

    fun onToogleScreen(v: View) {
        btnScreen?.let {
            if (it.tag.toString() == "fullscreen") {
                it.tag = "exit_fullscreen"
                it.setImageResource(R.drawable.icon_exit_fullscreen)
            } else {
                it.tag = "fullscreen"
                it.setImageResource(R.drawable.icon_fullscreen)
            }
            setScreen()
        }
    }

    private fun setScreen() {
        btnScreen?.let {
            // A tag of "fullscreen" gives portrait and "exit_fullscreen" gives landscape.
            if (it.tag.toString() == "fullscreen") {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    override fun onEvent(event: MediaPlayer.Event) {
        val type = event.type
        LogUtil.i("VLCActivity > onEvent: Type "
                + type
                + " PlayerState "
                + mMediaPlayer!!.getPlayerState()
                + " PlayerPlaying "
                + mMediaPlayer!!.isPlaying())
        // Player state 3: playing
        loadingDlg?.visibility =
            if (mMediaPlayer == null)
                View.VISIBLE
            else if (mMediaPlayer!!.isPlaying || mMediaPlayer!!.getPlayerState() == 3)
                // Hidden once the player reports playing or state 3.
                View.GONE
            else if (!canRestart)
                // After onPause, the events from stopping must not show the spinner again.
                View.GONE
            else
                View.VISIBLE

        // Player state 6: playback has ended, start it again
        if (mMediaPlayer != null && mMediaPlayer!!.getPlayerState() == 6 && canRestart) {
            LogUtil.i("VLCActivity > onEvent: initPlay")
            // The player is stopped before initPlay sets the media again. isFirst is false by then
            // or isWait is false, so this restart never waits.
            mMediaPlayer?.stop()
            initPlay()
        }
    }

    private fun initPlay() {
        LogUtil.i("VLCActivity > initPlay")

        if (isFirst && isWait) {
            isFirst = false

            // The handler runs on the main looper and starts playback after 3000 ms.
            handler.postDelayed({
                // onPause removes a start still waiting, and canRestart is checked again when the
                // delay ends.
                if (canRestart) {
                    // The block already runs on the UI thread, where runOnUiThread runs the action
                    // at once.
                    runOnUiThread {
                        try {
                            val media = Media(mLibVLC!!, Uri.parse(vidLink!!))

                            mMediaPlayer!!.setMedia(media)
                            // This releases only this code's reference to the media; the player
                            // keeps the media it was given.
                            media.release()
                            mMediaPlayer!!.play()
                            // Runs after play so the current mute tag applies to the new media.
                            setVolume()
                        } catch (e: Exception) {
                            LogUtil.e("VLCActivity > initPlay error: " + e.localizedMessage)
                        }
                    }
                }
            }, 3000L)
        } else {
            // Used for every start after the first one, and for the first one when isWait is
            // false; playback starts at once.
            if (canRestart) {
                try {
                    val media = Media(mLibVLC!!, Uri.parse(vidLink!!))

                    mMediaPlayer!!.setMedia(media)
                    media.release()
                    mMediaPlayer!!.play()
                    setVolume()
                } catch (e: Exception) {
                    LogUtil.e("VLCActivity > initPlay error: " + e.localizedMessage)
                }
            }
        }
    }
}
