/*
 * Lets SkyEvents.CELESTIAL listeners switch off, one at a time, three draw calls made inside
 * class_9975.method_62307. Each handler wraps one call and passes the matching CelestialType (SUN,
 * MOON or STARS). The call runs only if the listener returns true, and the call's own arguments
 * take no part in that decision.
 */
package btw.lowercase.skyboxify.mixins;

import btw.lowercase.skyboxify.skybox.SkyEvents;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;

import net.minecraft.class_4587;
import net.minecraft.class_9975;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_9975.class)
public abstract class MixinSkyRenderer_CelestialEvents {
	@WrapWithCondition(
		method = "method_62307",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_9975;method_62303(FLnet/minecraft/class_4587;)V"
		)
	)
	private boolean skyboxify$toggleSun(class_9975 instance, float rainBrightness, class_4587 poseStack) {
		// The listener is asked again every time method_62307 reaches this call, so the answer can
		// change from frame to frame.
		return SkyEvents.CELESTIAL.invoker().accept(SkyEvents.CelestialType.SUN);
	}

	@WrapWithCondition(
		method = "method_62307",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_9975;method_62304(IFLnet/minecraft/class_4587;)V"
		)
	)
	private boolean skyboxify$toggleMoon(class_9975 instance, int moonPhase, float rainBrightness, class_4587 poseStack) {
		return SkyEvents.CELESTIAL.invoker().accept(SkyEvents.CelestialType.MOON);
	}

	@WrapWithCondition(
		method = "method_62307",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_9975;method_62310(FLnet/minecraft/class_4587;)V"
		)
	)
	private boolean skyboxify$toggleStars(class_9975 instance, float starBrightness, class_4587 poseStack) {
		return SkyEvents.CELESTIAL.invoker().accept(SkyEvents.CelestialType.STARS);
	}
}
