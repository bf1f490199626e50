// Stand-in for part of NeoForge.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.*;

public abstract class ViewportEvent extends Event {
	/**
	 * Only roll is carried here; NeoForge also gives yaw and pitch.
	 */
	public static class ComputeCameraAngles extends ViewportEvent {
		private float roll;

		public ComputeCameraAngles(float roll) { this.roll = roll; }

		public float getRoll() { return roll; }
		public void setRoll(float roll) { this.roll = roll; }
	}
}
