// Stand-in for libGDX's FileHandle, written from this project's calls.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/** An internal file: a path in the app's assets, read through Android's AssetManager. */
public class FileHandle {
    private final AssetManager assets;
    private final String path;

    /** A handle for the given asset path; a trailing slash is dropped. */
    public FileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    /** Whether the path is a file or a non-empty folder in the assets. */
    public boolean exists() {
        try {
            assets.open(path).close();
            return true;
        } catch (IOException notAFile) {
            try {
                String[] entries = assets.list(path);
                return entries != null && entries.length > 0;
            } catch (IOException e) {
                return false;
            }
        }
    }

    /** Opens the file; the caller closes the stream. */
    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            // libGDX throws GdxRuntimeException here, not UncheckedIOException.
            throw new UncheckedIOException("Cannot read " + path, e);
        }
    }

    /** The whole file as UTF-8 text. */
    public String readString() {
        // Always decoded as UTF-8, where libGDX's readString() uses the platform's default
        // charset.
        try (InputStream in = read()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + path, e);
        }
    }

    /** The folder holding this file ("" for a top-level one). */
    public FileHandle parent() {
        int slash = path.lastIndexOf('/');
        return new FileHandle(assets, slash < 0 ? "" : path.substring(0, slash));
    }

    /** A file inside this folder. */
    public FileHandle child(String name) {
        return new FileHandle(assets, path.isEmpty() ? name : path + "/" + name);
    }

    /** The last part of the path. */
    public String name() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The asset path, without a trailing slash. */
    public String path() {
        return path;
    }

    @Override
    public String toString() {
        return path;
    }
}
