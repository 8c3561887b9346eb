/*
 * Tells whether the furnace's fifth column burns: slot 5 is filled and energy is stored.
 */
package rennorio.draconicmachinery.procedures;

import java.util.Map;

public class Fire5ReturnProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		return MachineReadings.fireBurns(dependencies, 5);
	}
}
