/*
 * Checks what the mod registers once ModTest's static client has been started through
 * FabricLoaderExample.start. On the common side that means the ids and order of its items, data
 * components, sounds and entity, the default components on gun stacks, the weapons tab and the
 * combat-tab additions. On the client side it means the key binding, the tick handlers, the bullet
 * renderer and the data-generator entrypoint.
 */
package starlight.titanslayer;

import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_897;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import starlight.titanslayer.components.ModDataComponents;
import starlight.titanslayer.entities.BulletEntity;
import starlight.titanslayer.entities.BulletEntityRenderer;
import starlight.titanslayer.entities.ModEntities;
import starlight.titanslayer.example.FabricLoaderExample;
import starlight.titanslayer.input.KeyboardInputManager;
import starlight.titanslayer.input.ModKeybinds;
import starlight.titanslayer.items.ModItems;

import static org.junit.jupiter.api.Assertions.*;

class StartTest extends ModTest {

    /**
     * Paths come in the order method_10235 gives, so the list assertions check both order and that
     * nothing else is registered.
     */
    private static List<String> paths(class_2378<?> registry) {
        return registry.method_10235().stream().map(class_2960::method_12832).toList();
    }

    private static List<class_1792> items(List<class_1799> stacks) {
        return stacks.stream().map(class_1799::method_7909).toList();
    }

    @Test
    void commonInitRegistersItemsComponentsSoundsTabAndBullet() {
        assertEquals(List.of("shotgun_shell", "super_shotgun", "rifle_magazine", "rifle", "plasma_cartridge", "goreburst",
                "concrete_block"), paths(class_7923.field_41178));
        assertEquals(List.of("ammo", "gun_pellets", "gun_damage", "gun_spread", "gun_max_ammo", "gun_cooldown",
                "ammo_per_shot", "gun_fire_sound", "gun_crosshair", "gun_ammo_type"), paths(class_7923.field_49658));
        assertEquals(List.of("shotgun_fire", "shotgun_reload"), paths(class_7923.field_41172));
        // The entity type registered under bullet is the same object that ModEntities.BULLET
        // holds.
        assertSame(ModEntities.BULLET, class_7923.field_41177.method_63535(id("bullet")));

        class_1799 shotgun = new class_1799(ModItems.SUPER_SHOTGUN);
        assertEquals(8, shotgun.<Integer>method_58694(ModDataComponents.GUN_PELLETS));
        assertEquals(12f, shotgun.<Float>method_58694(ModDataComponents.GUN_DAMAGE));
        assertEquals(2, shotgun.<Integer>method_58694(ModDataComponents.AMMO_PER_SHOT));
        assertSame(ModItems.SHOTGUN_SHELL, shotgun.method_58694(ModDataComponents.GUN_AMMO_TYPE));
        class_1799 rifle = new class_1799(ModItems.RIFLE);
        assertEquals(8, rifle.<Integer>method_58694(ModDataComponents.GUN_MAX_AMMO));
        assertEquals(id("rifle_fire"), rifle.method_58694(ModDataComponents.GUN_FIRE_SOUND));
        assertEquals(1, new class_1799(ModItems.GOREBURST).<Integer>method_58694(ModDataComponents.AMMO));
        // Unlike goreburst, which starts with 1, a new rifle stack has no AMMO component at all.
        assertNull(rifle.method_58694(ModDataComponents.AMMO));

        class_1761 tab = class_7923.field_44687.method_63535(id("weapons"));
        assertSame(ModItems.SUPER_SHOTGUN, tab.method_7750().method_7909());
        List<class_1792> guns = List.of(ModItems.SUPER_SHOTGUN, ModItems.SHOTGUN_SHELL, ModItems.RIFLE,
                ModItems.RIFLE_MAGAZINE, ModItems.GOREBURST, ModItems.PLASMA_CARTRIDGE);
        // The six weapons lead the tab's display stacks in this order, followed by concrete_block;
        // stacks past the seventh are not checked.
        assertEquals(guns, items(tab.displayStacks()).subList(0, 6));
        assertEquals(ModItems.CONCRETE_BLOCK, items(tab.displayStacks()).get(6));

        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        // The combat tab gains exactly the six weapons, without concrete_block.
        assertEquals(guns, items(combat.getDisplayStacks()));
    }

    @Test
    void clientInitRegistersSlideKeyHandlersAndBulletRenderer() {
        class_304 slide = ModKeybinds.SLIDE_KEY;
        // Only the slide key is registered; it defaults to left control, and its
        // method_1423().id() is the mod's projecttitanslayer id.
        assertEquals(List.of(slide), KeyBindingHelper.registered());
        assertEquals(GLFW.GLFW_KEY_LEFT_CONTROL, slide.defaultKeyCode());
        assertEquals(id("projecttitanslayer"), slide.method_1423().id());

        // The tick handlers tolerate the menu, where there is no player, then track the slide key.
        client.field_1724 = null;
        // With client.field_1724 null, the tick must complete without throwing.
        clientTick();
        joinClient();
        slide.setHeld(true);
        clientTick();
        assertTrue(KeyboardInputManager.isDown(new KeyboardInputManager.KeyBindingRef(slide)));
        // Released so the held slide key does not carry into other tests.
        slide.setHeld(false);

        class_5617<BulletEntity> factory = EntityRendererRegistry.factoryFor(ModEntities.BULLET);
        class_897<BulletEntity, ?> renderer = factory.create(new class_5617.class_5618());
        assertInstanceOf(BulletEntityRenderer.class, renderer);
        // The factory registered for the bullet builds a BulletEntityRenderer, and method_55269
        // must give a non-null value.
        assertNotNull(renderer.method_55269());

        List<DataGeneratorEntrypoint> datagen = FabricLoaderExample.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class);
        assertEquals(1, datagen.size());
        // Exactly one fabric-datagen entrypoint is declared, and running it against a new
        // FabricDataGenerator must not throw.
        datagen.get(0).onInitializeDataGenerator(new FabricDataGenerator());
    }
}
