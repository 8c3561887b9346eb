// Stand-in for Minecraft's tile entity: its Forge data tag and the capabilities attached to it.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class TileEntity {
	private final CompoundNBT data = new CompoundNBT();
	private final Map<Capability<?>, Object> capabilities = new HashMap<>();

	public CompoundNBT getTileData() {
		return data;
	}

	/** Attaches a capability, as the game's capability attaching does for a block's tile. */
	public <T> void attach(Capability<T> capability, T instance) {
		capabilities.put(capability, instance);
	}

	@SuppressWarnings("unchecked")
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		// The side is ignored, while in Forge each attached provider may answer differently by
		// side.
		return capabilities.containsKey(capability) ? LazyOptional.of((T) capabilities.get(capability)) : LazyOptional.empty();
	}
}
