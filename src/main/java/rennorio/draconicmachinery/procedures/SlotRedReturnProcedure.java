/*
 * Reads slot 0 through MachineReadings.stackInSlot and answers whether that stack is empty.
 */
package rennorio.draconicmachinery.procedures;

import java.util.Map;

public class SlotRedReturnProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// The core slot shows red while it is empty.
		return MachineReadings.stackInSlot(dependencies, 0).func_190926_b();
	}
}
