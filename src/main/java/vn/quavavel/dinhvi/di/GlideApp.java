package vn.quavavel.dinhvi.di;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Entry point in the form Glide's annotation processor writes it. The cast holds because
 * com.bumptech.glide.GeneratedRequestManagerFactory builds every request manager as a
 * GlideRequests.
 */
public final class GlideApp {
    private GlideApp() {
    }

    /**
     * The requests follow the activity's lifecycle, as with Glide.with(activity).
     */
    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
