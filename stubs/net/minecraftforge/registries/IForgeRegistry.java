// Stand-in for Forge's registry: entries by their registry names.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.util.ResourceLocation;

public class IForgeRegistry<V extends ForgeRegistryEntry<V>> {
	private final Map<String, V> entries = new TreeMap<>();

	public void register(V entry) {
		if (entry.getRegistryName() == null)
			throw new IllegalArgumentException("An entry needs a registry name before it is registered");
		// A second entry with the same name replaces the first, while Forge throws instead.
		entries.put(entry.getRegistryName().toString(), entry);
	}

	@SafeVarargs
	public final void registerAll(V... entries) {
		for (V entry : entries)
			register(entry);
	}

	public V getValue(ResourceLocation name) {
		return entries.get(name.toString());
	}

	public Set<String> getKeys() {
		return entries.keySet();
	}
}
