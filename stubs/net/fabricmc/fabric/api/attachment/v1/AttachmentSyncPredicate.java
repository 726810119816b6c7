// Stand-in for Fabric API.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.*;
import net.minecraft.server.level.*;

public interface AttachmentSyncPredicate extends BiPredicate<Object, ServerPlayer> {
    static AttachmentSyncPredicate all() { return (target, player) -> true; }
}
