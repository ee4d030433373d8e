/*
 * Identifies a field being encoded by its name plus a map of extra properties keyed by class; two
 * descriptors are equal only when both the name and the map are equal.
 */
package app.encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
   public final String name;
   /**
    * The map is kept as passed in, with no copy, so changing it later changes the results of
    * equals and hashCode.
    */
   public final Map<Class<?>, Object> properties;

   public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
      this.name = name;
      this.properties = properties;
   }

   public static FieldDescriptor of(String name) {
      return new FieldDescriptor(name, Collections.emptyMap());
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof FieldDescriptor)) {
         return false;
      } else {
         FieldDescriptor other = (FieldDescriptor)obj;
         return !this.name.equals(other.name) || !this.properties.equals(other.properties) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return this.name.hashCode() * 31 + this.properties.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("FieldDescriptor{name=").append(this.name);
      // Prints only the property values, not their class keys.
      builder.append(", properties=").append(this.properties.values());
      builder.append("}");
      return builder.toString();
   }
}
