// Stand-in for Sceneform's ModelRenderable: reads the model file off the main thread and completes on the main thread, as Sceneform does.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

public class ModelRenderable extends Renderable {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Callable<InputStream> source;

        public Builder setSource(Context context, Callable<InputStream> source) {
            this.source = source;
            return this;
        }

        public CompletableFuture<ModelRenderable> build() {
            CompletableFuture<ModelRenderable> result = new CompletableFuture<>();
            Handler mainThread = new Handler(Looper.getMainLooper());
            Callable<InputStream> from = source;
            new Thread(() -> {
                try (InputStream in = from.call()) {
                    // Any non-empty stream passes here and its bytes are dropped; Sceneform parses
                    // them as a model and fails the future when they cannot be loaded.
                    if (readAll(in).length == 0) {
                        throw new IOException("Empty model file");
                    }
                    ModelRenderable renderable = new ModelRenderable();
                    mainThread.post(() -> result.complete(renderable));
                } catch (Exception e) {
                    mainThread.post(() -> result.completeExceptionally(e));
                }
            }, "ModelRenderable").start();
            return result;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
