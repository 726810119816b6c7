// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.*;

public record FabricPackOutput(Path outputFolder) {
}
