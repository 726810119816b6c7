// Stand-in for Minecraft: a data generator step writing JSON files.
package net.minecraft.data;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.concurrent.*;

public interface DataProvider {
    CompletableFuture<?> run();
    String getName();
    static void saveStable(JsonElement json, Path path) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, json + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
