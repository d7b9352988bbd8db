/*
 * Reads every static field of R's nested classes by reflection and checks each value as a resource
 * id: the top byte must be 0x7f, type bytes and nested classes must pair one to one, and no id may
 * repeat.
 */
package com.sellerex.books104048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowAndroidResourceIdRules() throws Exception {
        Map<Integer, String> typeOfByte = new HashMap<>();
        Map<String, Integer> byteOfType = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // Bits 16 to 23 hold the type byte, so 0x7f020003 gives 0x02.
                int typeByte = id >> 16 & 0xff;
                String name = typeName + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // The first class seen with a byte claims it, so a later class reusing that byte
                // fails here.
                assertEquals(name, typeName, typeOfByte.computeIfAbsent(typeByte, b -> typeName));
                assertEquals(name, typeByte, (int) byteOfType.computeIfAbsent(typeName, t -> typeByte));
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Keeps the test from passing when no fields exist.
        assertFalse(ids.isEmpty());
    }
}
