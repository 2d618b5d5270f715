package starlight.titanslayer;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

import starlight.titanslayer.entities.BulletEntity;
import starlight.titanslayer.example.FabricLoaderExample;
import starlight.titanslayer.input.ModKeybinds;

import static org.junit.jupiter.api.Assertions.assertNotNull;

/**
 * The mod started once through the example's loader path, and the host's moves the tests make on
 * the stand-in game.
 */
public abstract class ModTest {
    /**
     * Static, so every test shares this client and its slide and key state; tests reset that state
     * themselves.
     */
    protected static final class_310 client = FabricLoaderExample.start();

    /** Stone under x and z from -8 to 8 at y = -1. */
    protected static <W extends class_1937> W floored(W world) {
        for (int x = -8; x <= 8; x++) {
            // 17 by 17 blocks, enough for the moves the tests make around the origin.
            for (int z = -8; z <= 8; z++) world.method_8501(new class_2338(x, -1, z), class_2246.field_10340.method_9564());
        }
        return world;
    }

    /** A client world with the local player standing on its floor at (0.5, 0, 0.5), looking along +z. */
    protected static class_746 joinClient() {
        class_1937 world = floored(new class_1937(true));
        class_746 player = new class_746(world);
        player.method_5814(0.5, 0, 0.5);
        player.method_24830(true);
        world.method_8649(player);
        // Becomes the client's player, replacing any from an earlier test.
        client.field_1724 = player;
        client.field_1690.field_1842 = false;
        return player;
    }

    /** A player placed in world at (x, 0, z). */
    protected static class_1657 spawn(class_1937 world, double x, double z) {
        class_1657 player = new class_1657(world);
        player.method_5814(x, 0, z);
        world.method_8649(player);
        return player;
    }

    /** One client tick: the local player ticks, then the END_CLIENT_TICK handlers run. */
    protected static void clientTick() {
        // Skipped when there is no player, so the end-of-tick handlers can run as in the menu.
        if (client.field_1724 != null) client.field_1724.method_5773();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    protected static void clientTicks(int n) {
        for (int i = 0; i < n; i++) clientTick();
    }

    protected static class_1799 hold(class_1657 player, class_1792 item) {
        class_1799 stack = new class_1799(item);
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    /** The player uses the main-hand stack, as the game does on a right click. */
    protected static class_1269 use(class_1657 player) {
        return player.method_6047().method_7909().method_7836(player.method_73183(), player, class_1268.field_5808);
    }

    /** One HUD frame, one tick long, on a screen of the given GUI size. */
    protected static class_332 hud(int width, int height) {
        return hud(width, height, 1f);
    }

    protected static class_332 hud(int width, int height, float ticks) {
        class_332 ctx = new class_332(width, height);
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, () -> ticks);
        return ctx;
    }

    protected static List<class_332.Drawn> drawn(class_332 ctx, Object subject) {
        // Matched with equals on subject, in draw order.
        return ctx.drawn.stream().filter(d -> subject.equals(d.subject())).toList();
    }

    protected static List<BulletEntity> bullets(class_1937 world) {
        // Only bullets inside 50 blocks of the origin are found.
        return world.method_8390(BulletEntity.class, new net.minecraft.class_238(-50, -50, -50, 50, 50, 50), b -> true);
    }

    protected static class_2960 id(String path) {
        return class_2960.method_60655(ProjectTitanSlayer.MOD_ID, path);
    }

    protected static void assertResource(class_2960 id, String folder, String suffix) {
        // folder must end with a slash, as the path is joined without one, e.g. "textures/item/" +
        // "rifle" + ".png".
        assertNotNull(ModTest.class.getResource("/assets/" + id.method_12836() + "/" + folder + id.method_12832() + suffix), id.toString());
    }

    /** The slide key is let go and the slide cooldown runs out with the player standing still. */
    protected static void settleSlide() {
        ModKeybinds.SLIDE_KEY.setHeld(false);
        client.field_1724.method_18799(class_243.field_1353);
        // 81 ticks: a held key starts a new slide only on the 81st tick after the release tick.
        clientTicks(81);
    }

    /** Starts a slide along +z from 0.3 blocks a tick. */
    protected static void startSlide() {
        // Settling first keeps a running cooldown from blocking the start.
        settleSlide();
        client.field_1724.method_18800(0, 0, 0.3);
        ModKeybinds.SLIDE_KEY.setHeld(true);
        clientTick();
    }
}
