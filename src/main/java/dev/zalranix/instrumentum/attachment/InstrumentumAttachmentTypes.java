/*
 * Declares the fall-damage immunity attachment under the key instrumentum:fall_damage_immunity; it
 * is saved with its holder and synced to clients.
 */
package dev.zalranix.instrumentum.attachment;

import dev.zalranix.instrumentum.Instrumentum;
import dev.zalranix.instrumentum.enchantment.handler.grapple.FallDamageImmunity;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public final class InstrumentumAttachmentTypes {
    private InstrumentumAttachmentTypes() {
    }

    /**
     * Holders with no stored data get a fresh FallDamageImmunity. The codec saves the value, and
     * the stream codec sends changes to all players.
     */
    public static final AttachmentType<FallDamageImmunity> FALL_DAMAGE_IMMUNITY = AttachmentRegistry.create(
            Instrumentum.id("fall_damage_immunity"),
            builder -> builder
                    .initializer(FallDamageImmunity::new)
                    .persistent(FallDamageImmunity.CODEC)
                    .syncWith(FallDamageImmunity.STREAM_CODEC, AttachmentSyncPredicate.all())
    );

    /**
     * Only logs, but the call makes the class load, and that registers FALL_DAMAGE_IMMUNITY during
     * initialization.
     */
    public static void bootstrap() {
        Instrumentum.bootstrapLog("Attachment Types");
    }
}
