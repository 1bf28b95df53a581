// Stand-in for NeoForge's ModifyRegistriesEvent, not the real class.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class ModifyRegistriesEvent extends Event implements IModBusEvent {

	public <T> Registry<T> getRegistry(Registry<T> key) {
		return key;
	}
}
