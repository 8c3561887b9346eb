// Stand-in for Forge's energy storage: it holds up to its capacity.
package net.minecraftforge.energy;

public class EnergyStorage implements IEnergyStorage {
	private final int energy;

	public EnergyStorage(int capacity, int maxReceive, int maxExtract, int energy) {
		// The receive and extract limits are ignored, and the stored energy never changes here.
		this.energy = Math.max(0, Math.min(capacity, energy));
	}

	@Override
	public int getEnergyStored() {
		return energy;
	}
}
