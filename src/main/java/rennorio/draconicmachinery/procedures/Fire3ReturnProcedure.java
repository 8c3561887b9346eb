/*
 * Tells whether the furnace's third column burns: slot 3 is filled and energy is stored.
 */
package rennorio.draconicmachinery.procedures;

import java.util.Map;

public class Fire3ReturnProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		return MachineReadings.fireBurns(dependencies, 3);
	}
}
