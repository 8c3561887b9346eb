// Stand-in for Forge's capability: a key for one kind of thing a tile entity can offer.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
