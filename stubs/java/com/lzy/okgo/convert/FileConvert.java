// Stand-in for OkGo 3's com.lzy.okgo.convert.FileConvert: writes the response body to
// folder/fileName (the name defaults to the URL's last path segment) and gives that file.
package com.lzy.okgo.convert;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public class FileConvert implements Converter<File> {
    private final String folder;
    private final String fileName;

    public FileConvert(String folder, String fileName) {
        this.folder = folder;
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String name = fileName;
        // Here the name comes only from the URL's last path segment; OkGo 3 first tries the
        // Content-Disposition header.
        if (name == null || name.isEmpty()) {
            List<String> segments = response.request().url().pathSegments();
            name = segments.isEmpty() ? "download" : segments.get(segments.size() - 1);
        }
        File dir = new File(folder);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, name);
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty body");
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
        return file;
    }
}
