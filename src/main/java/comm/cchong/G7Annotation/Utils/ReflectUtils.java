/*
 * Reflection helpers. They collect fields and methods up the superclass chain, find one field or
 * method by name in that chain, and set or invoke it after forcing access. They also map wrapper
 * classes back to primitive types. The lookup helpers feed setFieldValue, invokeMethod and
 * invokeStaticMethod.
 */
package comm.cchong.G7Annotation.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ReflectUtils
{
	/**
	 * 类的成员变量，declaredOnly为false时包括各级父类(含私有)的成员
	 */
	public static List<Field> getFields(Class<?> clazz, boolean declaredOnly)
	{
		List<Field> fields = new ArrayList<Field>();
		// Walks from clazz up to, but not including, Object. A null clazz gives an empty list.
		// With B extends A, B's fields come first, then A's.
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				fields.add(f);
			}
			// With declaredOnly set, the loop stops after clazz's own declared fields.
			if (declaredOnly) {
				break;
			}
		}
		return fields;
	}

	public static List<Method> getMethods(Class<?> clazz)
	{
		List<Method> methods = new ArrayList<Method>();
		// Always walks the whole chain below Object. An overridden method appears once per
		// declaring class, with the subclass entry first.
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				methods.add(m);
			}
		}
		return methods;
	}

	public static Method getMethod(Class<?> clazz, String name, Class<?>[] paramTypes) throws NoSuchMethodException
	{
		// Searches from clazz upward, including Object, so a subclass override is found before the
		// superclass version and private methods are found too.
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredMethod(name, paramTypes);
			} catch (NoSuchMethodException e) {
			}
		}
		// Reached only when no class in the chain declares the method. getMethod also covers
		// public methods from interfaces, which the superclass walk does not see.
		return clazz.getMethod(name, paramTypes);
	}

	private static Field getField(Class<?> clazz, String name) throws NoSuchFieldException
	{
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
			}
		}
		// Thrown after the walk passes Object without a match; the message is the requested name.
		throw new NoSuchFieldException(name);
	}

	public static void setFieldValue(Object target, String name, Object value) throws NoSuchFieldException, IllegalAccessException
	{
		Field field = getField(target.getClass(), name);
		// Forcing access lets private and protected fields of the runtime class or its
		// superclasses be written.
		field.setAccessible(true);
		field.set(target, value);
	}

	public static Object invokeMethod(Object target, String name, Class<?>[] paramTypes, Object[] args)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException
	{
		Method method = getMethod(target.getClass(), name, paramTypes);
		method.setAccessible(true);
		return method.invoke(target, args);
	}

	public static Object invokeStaticMethod(Class<?> clazz, String name, Class<?>[] paramTypes, Object[] args)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException
	{
		Method method = getMethod(clazz, name, paramTypes);
		method.setAccessible(true);
		// Calls with a null receiver, so it works only for static methods. Method.invoke throws
		// NullPointerException if the method found is an instance method.
		return method.invoke(null, args);
	}

	/**
	 * 包装类映射回基本类型，如Integer到int
	 */
	public static Class<?> mappingBackToPrimaryClass(Class<?> clazz)
	{
		if (clazz == Integer.class) return int.class;
		if (clazz == Long.class) return long.class;
		if (clazz == Boolean.class) return boolean.class;
		if (clazz == Double.class) return double.class;
		if (clazz == Float.class) return float.class;
		if (clazz == Short.class) return short.class;
		if (clazz == Byte.class) return byte.class;
		if (clazz == Character.class) return char.class;
		// Any class other than the eight wrappers comes back unchanged. For example, Void.class
		// and String.class are not mapped.
		return clazz;
	}
}
