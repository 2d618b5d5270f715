/*
 * Calls each mixin handler directly on an instance of its mixin class, passing the injection
 * point's arguments with a CallbackInfo or CallbackInfoReturnable last. Each test then checks what
 * the handler cancels, returns or writes into the instance's fields. call finds a handler by name
 * through reflection, cancels appends a fresh cancellable CallbackInfo and reports whether it was
 * cancelled, and field opens a field for setup and readback. Game state comes from ModTest's
 * shared client, so the slide cases begin with startSlide.
 */
package starlight.titanslayer;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import starlight.titanslayer.entities.BulletEntity;
import starlight.titanslayer.entities.ModEntities;
import starlight.titanslayer.input.ModKeybinds;
import starlight.titanslayer.items.ModItems;
import starlight.titanslayer.mixin.CrosshairMixin;
import starlight.titanslayer.mixin.EntityCollisionMixin;
import starlight.titanslayer.mixin.PlayerEntityMovementMixin;
import starlight.titanslayer.mixin.SlideCameraMixin;
import starlight.titanslayer.mixin.SlideNoBobbingMixin;

import static org.junit.jupiter.api.Assertions.*;

/** Each handler called on an instance of its mixin class, as the injected target would call it. */
class MixinTest extends ModTest {

    static class Collision extends EntityCollisionMixin {}

    static class PlayerMovement extends PlayerEntityMovementMixin {}

    static class Camera extends SlideCameraMixin {}

    /**
     * Walks from the runtime class up through each superclass and invokes the first declared
     * method with a matching name, whatever its parameters, so among overloads the pick depends on
     * getDeclaredMethods order. An exception thrown by the handler itself comes back wrapped in
     * InvocationTargetException.
     */
    private static void call(Object mixin, String handler, Object... args) throws Exception {
        for (Class<?> c = mixin.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(handler)) {
                    m.setAccessible(true);
                    m.invoke(mixin, args);
                    return;
                }
            }
        }
        fail("no handler " + handler);
    }

    /**
     * Looks only in the direct superclass of the runtime class, which for the empty subclasses
     * above is the mixin itself; on a bare mixin instance it would search one class further up.
     */
    private static Field field(Object mixin, String name) throws Exception {
        Field f = mixin.getClass().getSuperclass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Example: cancels(m, "h", null, 0f) invokes h(null, 0f, ci) and returns whether h cancelled
     * ci; ci is built cancellable so that a cancel is allowed.
     */
    private static boolean cancels(Object mixin, String handler, Object... args) throws Exception {
        CallbackInfo ci = new CallbackInfo(handler, true);
        Object[] all = java.util.Arrays.copyOf(args, args.length + 1);
        all[args.length] = ci;
        call(mixin, handler, all);
        return ci.isCancelled();
    }

    @Test
    void crosshairMixinHidesTheVanillaCrosshairOnlyForAMainHandGun() throws Exception {
        class_746 player = joinClient();
        CrosshairMixin mixin = new CrosshairMixin();
        hold(player, ModItems.RIFLE);
        assertTrue(cancels(mixin, "cancelCrosshair", null, null));
        // With field_5808 emptied and the rifle moved to field_5810, the handler no longer
        // cancels, so only the field_5808 stack counts.
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        player.method_6122(class_1268.field_5810, new class_1799(ModItems.RIFLE));
        assertFalse(cancels(mixin, "cancelCrosshair", null, null));
        client.field_1724 = null;
        assertFalse(cancels(mixin, "cancelCrosshair", null, null));
    }

    @Test
    void collisionMixinsMakeEntitiesCollidePushAndSkipThePlayerCollision() throws Exception {
        Collision mixin = new Collision();
        List<CallbackInfoReturnable<Boolean>> answers = new ArrayList<>();
        for (String handler : List.of("titanslayer_forceCollidable", "titanslayer_pushable", "titanslayer_collidesWith")) {
            CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>(handler, true);
            if (handler.endsWith("With")) call(mixin, handler, null, cir);
            else call(mixin, handler, cir);
            answers.add(cir);
        }
        // setReturnValue also cancels, so each handler must answer true and end the target method.
        assertTrue(answers.stream().allMatch(cir -> cir.getReturnValue() && cir.isCancelled()));

        class_238 box = new class_238(0, 0, 0, 1, 2, 1);
        // The handler must hand back this exact box object from field_6005, not an equal copy.
        field(mixin, "field_6005").set(mixin, box);
        CallbackInfoReturnable<class_238> cir = new CallbackInfoReturnable<>("getCollisionBox", true);
        call(mixin, "titanslayer_collisionBox", null, cir);
        assertSame(box, cir.getReturnValue());

        class_3218 world = new class_3218();
        assertTrue(cancels(new PlayerMovement(), "titanslayer_playerCollides", spawn(world, 0, 0)));
        assertFalse(cancels(new PlayerMovement(), "titanslayer_playerCollides", new BulletEntity(ModEntities.BULLET, world)),
                "what is picked up on touch still is");
    }

    @Test
    void slideCameraEasesTheClientPlayersEyeDownWhileSliding() throws Exception {
        class_746 player = joinClient();
        Camera camera = new Camera();
        field(camera, "field_18711").set(camera, player);
        Field cameraY = field(camera, "field_18721");
        Field lastCameraY = field(camera, "field_18722");
        cameraY.set(camera, 1.62f);
        startSlide();

        assertTrue(cancels(camera, "titanslayer$applySlideEyeHeight"));
        // Each call moves the eye halfway toward a target under 1.62. The first target is 0.1625
        // lower, so 1.62 + (1.4575 - 1.62) * 0.5 = 1.53875, and the old 1.62 is kept as the last
        // height.
        float first = 1.62f + ((1.62f - 0.1625f) - 1.62f) * 0.5f;
        assertEquals(first, cameraY.getFloat(camera), 1e-6);
        assertEquals(1.62f, lastCameraY.getFloat(camera));
        cancels(camera, "titanslayer$applySlideEyeHeight");
        // The next call, with no tick in between, aims 0.284375 lower, at 1.335625, and lands
        // halfway there, at 1.4371875.
        assertEquals(first + ((1.62f - 0.284375f) - first) * 0.5f, cameraY.getFloat(camera), 1e-6);

        ModKeybinds.SLIDE_KEY.setHeld(false);
        clientTick();
        for (int i = 0; i < 30; i++) cancels(camera, "titanslayer$applySlideEyeHeight");
        float back = cameraY.getFloat(camera);
        assertEquals(1.62f, back, 1e-3);

        field(camera, "field_18711").set(camera, spawn(player.method_73183(), 3, 3));
        // With another player in field_18711, the handler neither cancels nor moves the eye.
        assertFalse(cancels(camera, "titanslayer$applySlideEyeHeight"));
        assertEquals(back, cameraY.getFloat(camera));
    }

    @Test
    void noBobbingOnlyWhileSliding() throws Exception {
        joinClient();
        SlideNoBobbingMixin mixin = new SlideNoBobbingMixin();
        startSlide();
        assertTrue(cancels(mixin, "titanslayer$cancelBobbing", null, 0f));
        settleSlide();
        assertFalse(cancels(mixin, "titanslayer$cancelBobbing", null, 0f));
    }

    @Test
    void mixinConfigListsTheSixMixinClasses() throws Exception {
        JsonObject config;
        try (var in = new InputStreamReader(getClass().getResourceAsStream("/project-titanslayer.mixins.json"), StandardCharsets.UTF_8)) {
            config = JsonParser.parseReader(in).getAsJsonObject();
        }
        List<String> names = new ArrayList<>();
        // Common entries come before client ones and assertEquals compares order too, so
        // reordering the list or moving a mixin between the arrays fails.
        for (String side : List.of("mixins", "client")) config.getAsJsonArray(side).forEach(e -> names.add(e.getAsString()));
        assertEquals(List.of("EntityCollisionMixin", "PlayerEntityMovementMixin", "CrosshairMixin", "SlideCameraMixin",
                "SlideFovMixin", "SlideNoBobbingMixin"), names);
        for (String name : names) Class.forName(config.get("package").getAsString() + "." + name);
    }
}
