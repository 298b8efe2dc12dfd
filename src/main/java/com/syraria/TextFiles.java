package com.syraria;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File reading for NetChangeTask's cache.
 */
public final class TextFiles {

    /** The whole file as UTF-8 text; "" when it does not exist yet. */
    public static String readText(File file) throws IOException {
        // A missing cache file counts as empty, not as an error.
        if (!file.exists()) {
            return "";
        }
        // Reads the whole file into memory; malformed UTF-8 bytes are replaced rather than thrown
        // on.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
