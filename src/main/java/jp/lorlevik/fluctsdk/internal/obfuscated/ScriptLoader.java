package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the ad SDK's script loader: reads a raw resource as text and reports it, or the
 * error, to the listener.
 */
public class ScriptLoader {
    @NonNull
    private final Context context;
    private final int resource;
    @NonNull
    private final LoadListener listener;

    public ScriptLoader(@NonNull Context context, int resource, @NonNull LoadListener listener) {
        this.context = context;
        this.resource = resource;
        this.listener = listener;
    }

    /**
     * Reads on the calling thread. A RuntimeException, such as a missing resource, is reported as
     * a LoadError rather than thrown.
     */
    public void load() {
        try (InputStream in = context.getResources().openRawResource(resource)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream and never 0 for a 4096-byte buffer, so the loop
            // ends only there.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // Bytes are decoded once, at the end, so a UTF-8 character split across two reads
            // stays whole.
            listener.onLoaded(new LoadResult.LoadSuccess(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (IOException | RuntimeException e) {
            listener.onLoaded(new LoadResult.LoadError(e));
        }
    }

    public interface LoadListener {
        void onLoaded(@NonNull LoadResult result);
    }

    public abstract static class LoadResult {
        public static class LoadSuccess extends LoadResult {
            @NonNull
            public final String script;

            LoadSuccess(@NonNull String script) {
                this.script = script;
            }
        }

        public static class LoadError extends LoadResult {
            @NonNull
            public final Exception error;

            LoadError(@NonNull Exception error) {
                this.error = error;
            }
        }
    }
}
