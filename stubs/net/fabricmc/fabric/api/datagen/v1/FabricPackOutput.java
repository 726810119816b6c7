// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.*;
import net.minecraft.data.*;

public class FabricPackOutput extends PackOutput {
    public FabricPackOutput(Path outputFolder) { super(outputFolder); }
}
