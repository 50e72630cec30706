package com.pelvirex.hindi.varnmala;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part under Robolectric: it tells MediaPlayer how long each sound is, names the
 * sounds that the app opens, and starts the screens that the app asks for.
 */
public class Host {
    private static final List<MediaPlayer> players = new ArrayList<>();
    private static final Map<DataSource, String> assetNames = new HashMap<>();

    /** Every sound lasts 300 ms, and each is known by where it starts in the packed app. */
    public static void install() {
        players.clear();
        DataSource.setFileDescriptorTransform((fd, offset) -> "packed@" + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** The names of the sounds opened so far, oldest first: an asset's path or a raw name. */
    public static List<String> sounds() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        if (assetNames.isEmpty()) {
            for (String folder : new String[] { "barahkhadi", "shabd" }) {
                for (String file : context.getAssets().list(folder)) {
                    AssetFileDescriptor afd = context.getAssets().openFd(folder + "/" + file);
                    assetNames.put(DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                            afd.getLength()), folder + "/" + file);
                    afd.close();
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (MediaPlayer player : players) {
            ShadowMediaPlayer shadow = shadowOf(player);
            if (shadow.getSourceResId() != 0) {
                names.add(context.getResources().getResourceEntryName(shadow.getSourceResId()));
            } else if (shadow.getDataSource() != null) {
                names.add(assetNames.get(shadow.getDataSource()));
            }
        }
        return names;
    }

    /** Starts, resumes and shows the screen that the given one last asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view and opens the screen that the tap asked for. */
    public static <T extends Activity> T tap(Activity from, int id) {
        View view = from.findViewById(id);
        view.performClick();
        return next(from);
    }

    /** Lets the given time pass on the app's clock, a second at a time at the most. */
    public static void idle(long millis) {
        for (long left = millis; left > 0; left -= 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(left, 1000)));
        }
    }

    /** Opens the launcher. */
    public static SplashScreen launch() {
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }
}
