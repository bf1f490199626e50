// Stand-in for part of NeoForge.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.*;
import java.util.function.*;

public class AttachmentType<T> {
	public final Supplier<T> defaultValue;

	private AttachmentType(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

	public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(defaultValue); }

	public static class Builder<T> {
		private final Supplier<T> defaultValue;

		private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

		/**
		 * The codec is ignored here; NeoForge uses it to save the attachment.
		 */
		public Builder<T> serialize(Codec<T> codec) { return this; }
		public AttachmentType<T> build() { return new AttachmentType<>(defaultValue); }
	}
}
