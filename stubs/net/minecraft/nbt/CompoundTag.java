// Stand-in for Minecraft's CompoundTag: named values (numbers, strings, arrays, nested tags); missing ones read as 0/"".
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    private Number number(String key) {
        return values.get(key) instanceof Number n ? n : 0;
    }

    // contains
    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    // remove
    public void m_128473_(String key) {
        values.remove(key);
    }

    // put
    public Tag m_128365_(String key, Tag tag) {
        // Returns the tag just stored, while Minecraft's put returns the tag the key held before,
        // or null.
        values.put(key, tag);
        return tag;
    }

    // getCompound
    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    // putString
    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    // getString
    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    // putBoolean
    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    // getBoolean
    public boolean m_128471_(String key) {
        return number(key).byteValue() != 0;
    }

    // putInt
    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    // getInt
    public int m_128451_(String key) {
        return number(key).intValue();
    }

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    // getFloat
    public float m_128457_(String key) {
        return number(key).floatValue();
    }

    public void putDoubles(String key, double... value) {
        values.put(key, value.clone());
    }

    public double[] getDoubles(String key) {
        return values.get(key) instanceof double[] d ? d.clone() : new double[3];
    }

    public void putUUID(String key, UUID value) {
        values.put(key, value);
    }

    public UUID getUUID(String key) {
        return (UUID) values.get(key);
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        // Only nested CompoundTags are copied and other Tag values are shared, while Minecraft's
        // copy copies every tag.
        values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundTag t ? t.copy() : value));
        return copy;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
