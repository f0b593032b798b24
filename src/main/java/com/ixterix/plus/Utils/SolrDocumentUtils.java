/*
 * Creates an instance of the given class with its no-argument constructor. It then walks the class
 * and its superclasses, reading the Solr field named after each Java field. Multi-valued fields
 * give their first element, and null or missing values are skipped. Each value is converted to the
 * field's type before its public setter is called. Any failure is wrapped in
 * IllegalStateException.
 */
package com.ixterix.plus.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;

import org.apache.solr.common.SolrDocument;

/**
 * Solr 文档转实体: 同名字段通过 setter 赋值
 */
public class SolrDocumentUtils {

    public static Object toBean(SolrDocument document, Class clazz) {
        try {
            Object bean = clazz.getDeclaredConstructor().newInstance();
            // Superclass fields are included, so inherited properties are filled as well; the walk
            // stops at Object.
            for (Class c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    Object value = document.getFieldValue(field.getName());
                    if (value instanceof Collection) {
                        Collection values = (Collection) value;
                        // Only the first element is kept, and an empty collection counts as
                        // missing.
                        value = values.isEmpty() ? null : values.iterator().next();
                    }
                    if (value == null) {
                        continue;
                    }
                    String name = field.getName();
                    // The setter name is set plus the capitalized field name, so sl_name gives
                    // setSl_name. getMethod finds public and inherited setters, but only one whose
                    // parameter type equals the field type.
                    Method setter = findSetter(clazz, "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), field.getType());
                    if (setter != null) {
                        // With no matching setter, the value is skipped without error.
                        setter.invoke(bean, convert(value, field.getType()));
                    }
                }
            }
            return bean;
        } catch (Exception e) {
            // Reflection failures and NumberFormatException from convert all end up wrapped here.
            throw new IllegalStateException(e);
        }
    }

    private static Method findSetter(Class clazz, String name, Class type) {
        try {
            return clazz.getMethod(name, type);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static Object convert(Object value, Class type) {
        if (type == String.class) {
            return value.toString();
        }
        if (type == long.class || type == Long.class) {
            // Numbers convert directly, for example a Solr Integer 5 to long 5. Other values are
            // parsed as text, and non-numeric text throws NumberFormatException.
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
        }
        if (type == int.class || type == Integer.class) {
            // intValue keeps only the low 32 bits, so a Long outside the int range wraps.
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
        }
        if (type == boolean.class || type == Boolean.class) {
            // Only the text true, in any case, gives true; anything else, such as 1, gives false.
            return Boolean.valueOf(value.toString());
        }
        if (type == Timestamp.class && value instanceof Date) {
            // A Date becomes a Timestamp for a Timestamp field. Any other value passes through
            // unchanged, and a type mismatch then fails at invoke.
            return new Timestamp(((Date) value).getTime());
        }
        return value;
    }
}
