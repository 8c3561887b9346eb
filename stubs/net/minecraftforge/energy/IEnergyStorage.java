// Stand-in for Forge's energy storage capability.
package net.minecraftforge.energy;

public interface IEnergyStorage {
	int getEnergyStored();
}
