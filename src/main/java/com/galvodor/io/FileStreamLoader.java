/*
 * Opens a FileInputStream on the given file, either directly or as a Callable. The caller owns the
 * stream and must close it; a missing file makes openStream throw.
 */
package com.galvodor.io;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

public class FileStreamLoader implements Callable {

    private Context context;
    private File file;

    @Override
    public Object call() throws Exception {
        return openStream();
    }

    public FileStreamLoader(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public InputStream openStream() throws Exception {
        return new FileInputStream(file);
    }
}
