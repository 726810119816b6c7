// Stand-in for Fabric Loader: reads fabric.mod.json from the class path, registers its mixin configs with the Mixin
// stand-in and runs the "main" then "client" entrypoints; it has no data generation.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.fabricmc.api.*;
import org.spongepowered.asm.mixin.*;

public final class KnotClient {
    public static void main(String[] args) throws ReflectiveOperationException {
        var mod = JsonParser.parseReader(new InputStreamReader(KnotClient.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        // A missing mixins array throws here; Fabric Loader accepts none.
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        var entrypoints = mod.getAsJsonObject("entrypoints");
        for (var entrypoint : create(entrypoints, "main")) ((ModInitializer) entrypoint).onInitialize();
        for (var entrypoint : create(entrypoints, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
    }
    private static List<Object> create(JsonObject entrypoints, String name) throws ReflectiveOperationException {
        List<Object> instances = new ArrayList<>();
        for (var className : entrypoints.getAsJsonArray(name)) instances.add(Class.forName(className.getAsString()).getDeclaredConstructor().newInstance());
        return instances;
    }
}
