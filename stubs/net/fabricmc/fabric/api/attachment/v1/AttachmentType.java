// Stand-in for Fabric API; the stand-in neither saves nor syncs attachments, so it keeps only the initializer.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.*;
import net.minecraft.resources.*;

public record AttachmentType<A>(Identifier identifier, Supplier<A> initializer) {
}
