/*
 * Lights the router's third indicator once its stored slots value reaches 3.
 */
package rennorio.draconicmachinery.procedures;

import java.util.Map;

public class Slot3RouterReturnProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		return MachineReadings.routerSlotLit(dependencies, 3);
	}
}
