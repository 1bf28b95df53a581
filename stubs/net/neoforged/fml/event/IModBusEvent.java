// Stand-in for NeoForge's IModBusEvent, not the real interface: marks the events posted on a mod's bus.
package net.neoforged.fml.event;

public interface IModBusEvent {}
