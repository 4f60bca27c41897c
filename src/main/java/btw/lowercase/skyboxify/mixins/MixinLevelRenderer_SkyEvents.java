/*
 * Hooks sky rendering in class_761 so that SkyEvents listeners can add to or suppress parts of the
 * sky. In method_22710, each extraction call is wrapped. A SkyExtractor is created on first use,
 * and a flag saying whether the level's dimension equals class_1937.field_25180 is stored in the
 * render state. SkyEvents.EXTRACTION listeners then run before the original extraction. Later, in
 * method_62215, the same extractor and flag are passed to the drawing events, and the wrapped draw
 * calls run only when their event returns true. In method_62200, the sky type read from the state
 * can be replaced while the skybox manager is enabled.
 */
package btw.lowercase.skyboxify.mixins;

import btw.lowercase.skyboxify.api.SkyboxifyImpl;
import btw.lowercase.skyboxify.skybox.SkyEvents;
import btw.lowercase.skyboxify.skybox.renderer.SkyExtractor;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;
import net.minecraft.class_12076;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_5294;
import net.minecraft.class_638;
import net.minecraft.class_761;
import net.minecraft.class_9975;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public abstract class MixinLevelRenderer_SkyEvents {
	@Shadow @Final private class_310 field_4088;

	/**
	 * Key under which extraction stores the dimension flag on the class_12076 state, so that
	 * skyboxify$renderSkyboxes can read it back from that state during drawing.
	 */
	@Unique private static final RenderStateDataKey<Boolean> skyboxify$IS_IN_NETHER = RenderStateDataKey.create(() -> "Is In Nether");

	/**
	 * Shared by every handler here. It stays null until the first extraction, so the end-sky and
	 * sun/moon/stars events receive null if they fire before that.
	 */
	@Unique
	private SkyExtractor skyboxify$extractor = null;

	@WrapOperation(
		method = "method_22710",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_9975;method_74926(Lnet/minecraft/class_638;FLnet/minecraft/class_243;Lnet/minecraft/class_12076;)V"
		)
	)
	private void skyboxify$extractState(class_9975 instance, class_638 clientLevel, float alpha, class_243 cameraPosition, class_12076 state, Operation<Void> original) {
		if (this.skyboxify$extractor == null) {
			// Built once from the client's method_1522 result and reused on all later frames.
			this.skyboxify$extractor = new SkyExtractor(this.field_4088.method_1522());
		}

		state.setData(skyboxify$IS_IN_NETHER, clientLevel.method_27983().equals(class_1937.field_25180));

		// Listeners run before the original call, so they can use the extractor ahead of the
		// wrapped extraction.
		SkyEvents.EXTRACTION.invoker().accept(this.skyboxify$extractor, clientLevel, alpha);
		original.call(instance, clientLevel, alpha, cameraPosition, state);
	}

	@Inject(
		method = "method_62215",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_9975;method_62312()V",
			shift = At.Shift.AFTER
		)
	)
	private void skyboxify$renderEndSkybox(CallbackInfo ci) {
		// Runs immediately after method_62312 returns, passing the shared extractor.
		SkyEvents.END_SKY_AFTER.invoker().accept(this.skyboxify$extractor);
	}

	@WrapWithCondition(
		method = "method_62215",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_9975;method_62302(FFF)V"
		)
	)
	private boolean skyboxify$skyDiscEvent$top(class_9975 instance, float red, float green, float blue) {
		// The wrapped method_62302 call is skipped whenever the listener returns false; its colour
		// arguments play no part in the decision.
		return SkyEvents.SKY_DISC.invoker().accept(SkyEvents.DiscType.TOP);
	}

	@WrapWithCondition(
		method = "method_62215",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_9975;method_62307(Lnet/minecraft/class_4587;FIFF)V"
		)
	)
	private boolean skyboxify$renderSkyboxes(class_9975 instance, class_4587 poseStack, float sunAngle, int moonPhase, float rainBrightness, float starBrightness, @Local(argsOnly = true, ordinal = 0) class_12076 levelRenderState) {
		// Reads the flag stored during extraction, using false when the state carries none.
		return SkyEvents.SUN_MOON_STARS.invoker().accept(this.skyboxify$extractor, levelRenderState.getDataOrDefault(skyboxify$IS_IN_NETHER, false));
	}

	@WrapWithCondition(
		method = "method_62215",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_9975;method_62305()V"
		)
	)
	private boolean skyboxify$skyDiscEvent$bottom(class_9975 instance) {
		// Same rule as the top disc: method_62305 runs only if the listener returns true.
		return SkyEvents.SKY_DISC.invoker().accept(SkyEvents.DiscType.BOTTOM);
	}

	@ModifyExpressionValue(
		method = "method_62200",
		at = @At(
			value = "FIELD",
			target = "Lnet/minecraft/class_12076;field_63088:Lnet/minecraft/class_5294$class_5401;",
			opcode = Opcodes.GETFIELD
		)
	)
	private class_5294.class_5401 skyboxify$skyTypeOverride(class_5294.class_5401 original) {
		// For example, with the manager enabled, any type other than field_25641 becomes
		// field_25640. With the manager disabled, or for field_25641 itself, the value read passes
		// through unchanged.
		return SkyboxifyImpl.skyboxManager().isEnabled() && original != class_5294.class_5401.field_25641
			? class_5294.class_5401.field_25640
			: original;
	}
}
