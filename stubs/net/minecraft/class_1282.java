// Stand-in for Minecraft 1.21.9's class_1282 (entity.damage.DamageSource): its type and attacker.
package net.minecraft;

public record class_1282(String type, class_1297 attacker) {}
