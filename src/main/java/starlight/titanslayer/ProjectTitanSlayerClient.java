/*
 * Client entry point that wires the mod's client systems in one pass. It sets up input managers,
 * movement handlers and HUD overlays, then registers the bullet entity renderer and a per-tick
 * camera shake update. It ends by tracking the slide key.
 */
package starlight.titanslayer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import starlight.titanslayer.effects.CameraShake;
import starlight.titanslayer.entities.BulletEntityRenderer;
import starlight.titanslayer.entities.ModEntities;
import starlight.titanslayer.hud.CrosshairHud;
import starlight.titanslayer.hud.GoreburstChargeHud;
import starlight.titanslayer.hud.GunHudOverlay;
import starlight.titanslayer.hud.HitmarkerHud;
import starlight.titanslayer.hud.SlideCooldownHud;
import starlight.titanslayer.input.KeyboardInputManager;
import starlight.titanslayer.input.ModKeybinds;
import starlight.titanslayer.movement.DoubleJumpHandler;
import starlight.titanslayer.movement.PlayerMovementOverhaul;
import starlight.titanslayer.movement.SlideMovement;
import starlight.titanslayer.movement.WallRunHandler;

public class ProjectTitanSlayerClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {

		// ===== Input Managers =====
		KeyboardInputManager.init();
		// ModKeybinds.init runs before the final track call, which reads ModKeybinds.SLIDE_KEY.
		ModKeybinds.init();

		// ===== Movement Systems =====
		WallRunHandler.init();
		DoubleJumpHandler.init();
		PlayerMovementOverhaul.init();
		SlideMovement.init();

		// ===== HUD Overlays =====
		CrosshairHud.register();
		GunHudOverlay.register();
		SlideCooldownHud.register();
		HitmarkerHud.register();

		// GoreburstChargeHud is registered directly as a HudRenderCallback instance, not through a
		// static register method like the overlays above.
		HudRenderCallback.EVENT.register(new GoreburstChargeHud());

		// ===== Renderers =====
		EntityRendererRegistry.register(ModEntities.BULLET, BulletEntityRenderer::new);

		// ===== Camera Effects =====
		ClientTickEvents.END_CLIENT_TICK.register(client ->
				CameraShake.clientTick()
		);

		// ===== Register Slide Key Tracking =====
		KeyboardInputManager.track(new KeyboardInputManager.KeyBindingRef(ModKeybinds.SLIDE_KEY));
	}
}
