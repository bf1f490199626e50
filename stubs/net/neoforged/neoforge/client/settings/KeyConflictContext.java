// Stand-in for part of NeoForge.
package net.neoforged.neoforge.client.settings;

public enum KeyConflictContext { IN_GAME }
