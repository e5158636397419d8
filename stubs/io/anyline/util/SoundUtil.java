// Stands in for io.anyline.util.SoundUtil of the scanning SDK (not in the vendored copy): short sounds from
// the app assets, loaded once and played by their asset path.
package io.anyline.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SoundUtil {

    private final Context context;
    private final SoundPool soundPool;
    private final Map<String, Integer> soundIds = new ConcurrentHashMap<>();

    public SoundUtil(Context context) {
        this.context = context;
        this.soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
    }

    /**
     * The sound is copied to the cache folder and loaded from there, which works whether or not the
     * asset is stored compressed.
     *
     * @throws IOException if the asset cannot be read
     */
    public void loadSoundFromAssets(String assetPath) throws IOException {
        File file = new File(context.getCacheDir(), "anyline/" + assetPath);
        if (!file.getParentFile().isDirectory() && !file.getParentFile().mkdirs()) {
            throw new IOException("Cannot create " + file.getParentFile());
        }
        try (InputStream in = context.getAssets().open(assetPath); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        soundIds.put(assetPath, soundPool.load(file.getPath(), 1));
    }

    /**
     * Plays a sound loaded before; an unknown path plays nothing.
     */
    public void playSound(String assetPath) {
        Integer soundId = soundIds.get(assetPath);
        if (soundId != null) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
