/*
 * Maps annotated fields to and from JSON by reflection. Reading tries each key listed on a field
 * in turn and converts the value to the field's type. A missing key or failed conversion falls
 * back to the annotation's default, and the same object is returned so calls can chain. Writing
 * puts every non-null field under its first key, turning nested objects and lists into JSON
 * recursively. Nested objects are built by reflection.
 */
package comm.cchong.G7Annotation.Json;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Utils.ReflectUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 可与JSON互相转换的对象：以{@link JSONDict}注解的成员变量(包括私有及父类的)按key读写
 */
public class JSONableObject implements Serializable {
    private static final long serialVersionUID = 1L;

    public Object fromJSONObject(JSONObject json) {
        if (json == null) {
            return this;
        }
        for (Field field : ReflectUtils.getFields(getClass(), false)) {
            JSONDict dict = field.getAnnotation(JSONDict.class);
            // Static fields and fields without the annotation are skipped, both here and when
            // writing.
            if (dict == null || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String key = null;
            // The first key present with a non-null value wins. A JSON null counts as missing, so
            // {"a":null,"b":1} read with keys a and b takes b.
            for (String each : dict.key()) {
                if (json.has(each) && !json.isNull(each)) {
                    key = each;
                    break;
                }
            }
            try {
                field.setAccessible(true);
                Object value = key == null ? null : json.opt(key);
                if (value == null) {
                    // On a missing key the field keeps its current value, unless a non-empty
                    // default is set or the field is null. For example, status = "" with no
                    // default stays "", and a primitive int keeps its value because it is never
                    // null.
                    if (dict.defValue().length() > 0 || field.get(this) == null) {
                        setDefault(field, dict.defValue());
                    }
                } else {
                    field.set(this, convert(field.getType(), field.getGenericType(), value));
                }
            } catch (Exception e) {
                // A failed conversion also resets the field to its default. A default that cannot
                // itself be parsed leaves the field as it was.
                try {
                    setDefault(field, dict.defValue());
                } catch (Exception ignored) {
                }
            }
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends JSONableObject> T fromJSONString(String str) {
        try {
            // Malformed or null input returns this object unchanged.
            return (T) fromJSONObject(new JSONObject(str));
        } catch (JSONException e) {
            return (T) this;
        } catch (NullPointerException e) {
            return (T) this;
        }
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        for (Field field : ReflectUtils.getFields(getClass(), false)) {
            JSONDict dict = field.getAnnotation(JSONDict.class);
            if (dict == null || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(this);
                if (value == null) {
                    continue;
                }
                // Only the first key is written, so alternate keys are accepted on read but never
                // produced.
                json.put(dict.key()[0], toJSONValue(value));
            } catch (Exception e) {
                // A field that fails is left out of the output instead of aborting the whole
                // object.
                e.printStackTrace();
            }
        }
        return json;
    }

    @Override
    public String toString() {
        return toJSONObject().toString();
    }

    private static Object toJSONValue(Object value) {
        if (value instanceof JSONableObject) {
            return ((JSONableObject) value).toJSONObject();
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object each : (List<?>) value) {
                array.put(toJSONValue(each));
            }
            return array;
        }
        // Other values are put in as they are, such as strings, numbers and booleans.
        return value;
    }

    private void setDefault(Field field, String defValue) throws IllegalAccessException {
        // Only strings, the four numeric types and booleans get a default; any other field type is
        // left alone. An empty default means 0 for numbers and false for booleans.
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(this, defValue);
        } else if (type == int.class || type == Integer.class) {
            field.set(this, defValue.length() == 0 ? 0 : Integer.parseInt(defValue));
        } else if (type == long.class || type == Long.class) {
            field.set(this, defValue.length() == 0 ? 0L : Long.parseLong(defValue));
        } else if (type == double.class || type == Double.class) {
            field.set(this, defValue.length() == 0 ? 0.0 : Double.parseDouble(defValue));
        } else if (type == float.class || type == Float.class) {
            field.set(this, defValue.length() == 0 ? 0f : Float.parseFloat(defValue));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(this, Boolean.parseBoolean(defValue));
        }
    }

    private Object convert(Class<?> type, Type genericType, Object value) throws Exception {
        if (type == String.class) {
            return value.toString();
        }
        if (type == int.class || type == Integer.class) {
            // Text is parsed as a double and truncated, so "3.7" gives 3 and "-2.9" gives -2.
            return value instanceof Number ? ((Number) value).intValue() : (int) Double.parseDouble(value.toString().trim());
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : (long) Double.parseDouble(value.toString().trim());
        }
        if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
        }
        if (type == float.class || type == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(value.toString().trim());
        }
        if (type == boolean.class || type == Boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            if (value instanceof Number) {
                return ((Number) value).intValue() != 0;
            }
            String s = value.toString().trim();
            // A string counts as true only for "true" in any case or "1"; a number counts as true
            // for any non-zero value.
            return "true".equalsIgnoreCase(s) || "1".equals(s);
        }
        if (type == JSONObject.class) {
            return value instanceof JSONObject ? value : new JSONObject(value.toString());
        }
        if (type == JSONArray.class) {
            return value instanceof JSONArray ? value : new JSONArray(value.toString());
        }
        if (JSONableObject.class.isAssignableFrom(type)) {
            // A nested object may arrive as a JSON string, in which case it is parsed first.
            JSONObject obj = value instanceof JSONObject ? (JSONObject) value : new JSONObject(value.toString());
            return newElement(type).fromJSONObject(obj);
        }
        if (List.class.isAssignableFrom(type)) {
            JSONArray array = value instanceof JSONArray ? (JSONArray) value : new JSONArray(value.toString());
            // The element type comes from the field's generic argument. For a raw List or a
            // wildcard it stays Object, and the elements are kept as raw JSON values.
            Class<?> elementType = Object.class;
            if (genericType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) genericType).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    elementType = (Class<?>) arg;
                } else if (arg instanceof ParameterizedType) {
                    elementType = (Class<?>) ((ParameterizedType) arg).getRawType();
                }
            }
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                Object each = array.get(i);
                // Nested conversion passes no generic type, so a List<List<X>> gets inner lists of
                // raw values.
                list.add(elementType == Object.class ? each : convert(elementType, null, each));
            }
            return list;
        }
        // An unmatched type gets the raw JSON value. If the field can't hold it, field.set fails
        // and the default path runs.
        return value;
    }

    /**
     * 新建成员对象；非静态内部类以当前对象为外部实例
     */
    private JSONableObject newElement(Class<?> type) throws Exception {
        // Uses the first suitable constructor in the order reflection reports them: either no
        // arguments, or a single parameter that this object fits.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            constructor.setAccessible(true);
            if (params.length == 0) {
                return (JSONableObject) constructor.newInstance();
            }
            if (params.length == 1 && params[0].isInstance(this)) {
                return (JSONableObject) constructor.newInstance(this);
            }
        }
        // Reached when neither form exists, for example an inner class of some other outer class.
        // The caller's catch then applies the default.
        throw new InstantiationException(type.getName());
    }
}
