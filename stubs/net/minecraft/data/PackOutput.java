// Stand-in for Minecraft.
package net.minecraft.data;

import java.nio.file.*;
import net.minecraft.resources.*;

public class PackOutput {
    private final Path outputFolder;
    public PackOutput(Path outputFolder) { this.outputFolder = outputFolder; }
    // Stand-in: the path of data/namespace/directory/path.json.
    public Path json(String directory, Identifier id) { return outputFolder.resolve("data/" + id.getNamespace() + "/" + directory + "/" + id.getPath() + ".json"); }
}
