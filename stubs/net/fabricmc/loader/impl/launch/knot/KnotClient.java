// Stand-in for Fabric Loader: reads fabric.mod.json from the class path, registers its mixin configs with the Mixin
// stand-in and runs the "main" then "client" entrypoints, or with -Dfabric-api.datagen the "fabric-datagen" ones,
// writing into -Dfabric-api.datagen.output-dir.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import org.spongepowered.asm.mixin.*;

public final class KnotClient {
    public static void main(String[] args) throws ReflectiveOperationException {
        var mod = JsonParser.parseReader(new InputStreamReader(KnotClient.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        var entrypoints = mod.getAsJsonObject("entrypoints");
        if (!Boolean.getBoolean("fabric-api.datagen")) {
            for (var entrypoint : create(entrypoints, "main")) ((ModInitializer) entrypoint).onInitialize();
            for (var entrypoint : create(entrypoints, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
            return;
        }
        for (var entrypoint : create(entrypoints, "fabric-datagen")) {
            var registries = new RegistrySetBuilder();
            ((DataGeneratorEntrypoint) entrypoint).buildRegistry(registries);
            var generator = new FabricDataGenerator(Path.of(System.getProperty("fabric-api.datagen.output-dir")),
                    CompletableFuture.completedFuture(registries.build(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY))), new ArrayList<>());
            ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
            generator.providers().forEach(provider -> provider.run().join());
        }
    }
    private static List<Object> create(JsonObject entrypoints, String name) throws ReflectiveOperationException {
        List<Object> instances = new ArrayList<>();
        for (var className : entrypoints.getAsJsonArray(name)) instances.add(Class.forName(className.getAsString()).getDeclaredConstructor().newInstance());
        return instances;
    }
}
