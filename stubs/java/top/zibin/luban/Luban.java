// Stand-in for Luban (top.zibin.luban.Luban), which no registry serves: image compression. Each
// image is decoded with a power-of-two sample size that brings its longer side down to at most
// 1280 pixels and written again as a JPEG in the app's cache dir. A path the filter refuses is
// handed back as it is.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 75;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses on a background thread and reports to the listener on the main thread. */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            if (listener != null) listener.onStart();
            List<String> todo = new ArrayList<>(paths);
            new Thread(() -> {
                for (String path : todo) {
                    try {
                        File file = compress(path);
                        main.post(() -> {
                            if (listener != null) listener.onSuccess(file);
                        });
                    } catch (Exception e) {
                        main.post(() -> {
                            if (listener != null) listener.onError(e);
                        });
                    }
                }
            }, "luban").start();
        }

        /** Compresses on the calling thread; the files come in the order of the paths. */
        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : paths) files.add(compress(path));
            return files;
        }

        private File compress(String path) throws IOException {
            if (filter != null && !filter.apply(path)) return new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("not an image: " + path);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IOException("cannot decode " + path);
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8) + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) throw new IOException("cannot encode " + path);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
