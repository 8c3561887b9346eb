// Stand-in for Minecraft's compound tag: named numbers and texts.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundNBT {
	private final Map<String, Object> values = new TreeMap<>();

	public double func_74769_h(String key) {
		Object value = values.get(key);
		return value instanceof Double ? (Double) value : 0;
	}

	public void func_74780_a(String key, double value) {
		values.put(key, value);
	}

	public String func_74779_i(String key) {
		Object value = values.get(key);
		return value instanceof String ? (String) value : "";
	}

	public void func_74778_a(String key, String value) {
		values.put(key, value);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("{");
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			if (text.length() > 1)
				text.append(",");
			Object value = entry.getValue();
			// Writes keys and texts as they are, while Minecraft escapes texts and quotes keys
			// that hold unusual characters.
			text.append(entry.getKey()).append(":").append(value instanceof String ? "\"" + value + "\"" : value + "d");
		}
		return text.append("}").toString();
	}
}
