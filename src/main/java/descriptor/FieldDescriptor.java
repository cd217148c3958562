/*
 * Value type naming a field, with a map of properties keyed by class; of always creates one with
 * an empty map. equals and hashCode combine name and properties, so two descriptors match when
 * both are equal.
 */
package descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

	private final String name;
	private final Map<Class<?>, Object> properties;

	private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
		this.name = name;
		this.properties = properties;
	}

	/**
	 * A null name is accepted here but makes equals and hashCode throw NullPointerException.
	 */
	public static FieldDescriptor of(String name) {
		return new FieldDescriptor(name, Collections.emptyMap());
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof FieldDescriptor)) return false;

		FieldDescriptor fieldDescriptor = (FieldDescriptor) o;

		return name.equals(fieldDescriptor.name) && properties.equals(fieldDescriptor.properties);
	}

	@Override
	public int hashCode() {
		int result = name.hashCode();
		result = 31 * result + properties.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
	}
}
