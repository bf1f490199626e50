// Stand-in for part of NeoForge.
package net.neoforged.fml.event;

public interface IModBusEvent {}
