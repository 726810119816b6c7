// Stand-in for Fabric API (with Minecraft's PackOutput): where generated files go, in the data-pack layout.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.*;
import net.minecraft.resources.*;

public record FabricPackOutput(Path outputFolder) {
    // Stand-in: the path of data/namespace/directory/path.json.
    public Path json(String directory, Identifier id) { return outputFolder.resolve("data/" + id.getNamespace() + "/" + directory + "/" + id.getPath() + ".json"); }
}
