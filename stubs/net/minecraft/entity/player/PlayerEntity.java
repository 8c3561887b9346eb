// Stand-in for Minecraft's player: the world it stands in and its inventory.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class PlayerEntity {
	public World field_70170_p;
	public final PlayerInventory field_71071_by = new PlayerInventory(this);

	public PlayerEntity(World world) {
		this.field_70170_p = world;
	}
}
