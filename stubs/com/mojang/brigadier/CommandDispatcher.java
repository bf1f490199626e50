// Stand-in for part of Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import java.util.*;

public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) { root.then(command); }

	public int execute(String input, S source) throws CommandSyntaxException {
		ArgumentBuilder<S> node = root;
		Map<String, Object> arguments = new HashMap<>();
		for (String word : input.trim().split("\\s+")) {
			ArgumentBuilder<S> next = null;
			// Brigadier prefers a literal that matches the word over argument nodes, but here the
			// first permitted argument or matching literal wins.
			for (ArgumentBuilder<S> child : node.children) {
				if (!child.requirement.test(source)) continue;
				if (child.type != null) arguments.put(child.name, child.type.parse(word));
				if (child.type != null || child.name.equals(word)) { next = child; break; }
			}
			if (next == null) throw new CommandSyntaxException("Unknown or incomplete command");
			node = next;
		}
		if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
