/*
 * Copies field values between objects by reflection, using only fields declared directly on each
 * class, so inherited fields are neither read nor written. converSameObject pairs fields by
 * position and needs both objects to have the same class name; converSameField pairs them by name,
 * lets the classes differ and copies only when both field types fall in the same ClassType
 * category. Both overwrite a target field with a non-null source value and fill a field that is
 * null on both sides through setTypeDefault. ClassType puts each primitive and its wrapper in one
 * category, so int and Integer count as matching.
 */
package pellara.widget.utils;

import android.text.TextUtils;

import pellara.widget.log.L;

import java.lang.reflect.Field;

import javax.annotation.Nullable;

public class ObjectUtils {

    /**
     * 两个相同类 按类的变量一一拷贝值
     *
     * @param req
     * @param newSource
     */
    public static void converSameObject(Object req, Object newSource) {
        // Different class names end the call without copying; a null argument throws from getClass
        // before this check.
        if (!req.getClass().getName().equals(newSource.getClass().getName())) return;

        Class<?> source = req.getClass();
        Class<?> target = newSource.getClass();

        Field[] reqFields = source.getDeclaredFields();
        Field[] sourceFields = target.getDeclaredFields();

        // Both arrays come from classes with the same name, and index i is treated as the same
        // field on both sides.
        for (int i = 0; i < reqFields.length; i++) {

            try {
                // serialVersionUID is skipped, so that class constant is never written.
                if (sourceFields[i].getName().equals("serialVersionUID")) continue;
                reqFields[i].setAccessible(true);
                sourceFields[i].setAccessible(true);

                // Any non-null source value wins, even an empty string, unlike converSameField.
                if (sourceFields[i].get(newSource) != null) {
                    reqFields[i].set(req, sourceFields[i].get(newSource));
                } else {
                    // For a primitive field, get returns a boxed value that is never null, so only
                    // reference fields such as Integer or String can reach setTypeDefault.
                    if (reqFields[i].get(req) == null) {
                        setTypeDefault(reqFields[i], req);

                    }
                }

            } catch (Exception e) {
                // An error on one field is printed and the loop moves on to the next field.
                e.printStackTrace();
            }
        }
    }

    public static void converSameField(Object req, @Nullable Object newSource) {
        // A null source leaves req untouched; a null req still throws from getClass.
        if (newSource == null) return;
        Class source = req.getClass();
        Class target = newSource.getClass();

        Field[] reqFields = source.getDeclaredFields();

        for (int i = 0; i < reqFields.length; i++) {
            Field field = reqFields[i];
            field.setAccessible(true);
            try {
                // A name that the source class does not declare throws NoSuchFieldException, which
                // is logged before moving to the next field.
                Field sourceField = target.getDeclaredField(field.getName());
                if (sourceField.getName().equals("serialVersionUID")) continue;

                // Lets int meet Integer, but rejects Integer against Double and any two distinct
                // classes that both fall in OTHER.
                if (!ClassType.equalsType(sourceField.getType(), field.getType())) continue;
                sourceField.setAccessible(true);

                if (sourceField.get(newSource) != null) {

                    // 空字符串不覆盖
                    if (sourceField.getType() == String.class
                            || sourceField.getType() == char.class) {
                        // Empty source strings do not overwrite, so an existing target value
                        // survives a blank update.
                        if (TextUtils.isEmpty(String.valueOf(sourceField.get(newSource)))) continue;
                    }

                    field.set(req, sourceField.get(newSource));
                    L.i("-->converSameField: " + field.getName() + " have set the value `" + field.get(req) + "`");
                } else {
                    if (field.get(req) == null) {
                        setTypeDefault(field, req);
                    }
                }
            } catch (NoSuchFieldException ignored) {
                L.e("-->converSameField: " + field.getName() + " have no such from " + target.getName());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives a field that is null on both sides a type default: "" for strings, the zero char for
     * characters, false for booleans, 0 for numbers. Any other type stays null.
     */
    private static void setTypeDefault(Field field, Object req) throws IllegalAccessException {
        switch (ClassType.getType(field.getType())) {
            case STRING: {
                field.set(req, "");
                break;
            }

            case CHAR: {
                field.set(req, (char) 0);
                break;
            }

            case BOOLEAN: {
                field.set(req, false);
                break;
            }

            case INTEGER: {
                field.set(req, 0);
                break;
            }

            case LONG: {
                field.set(req, 0L);
                break;
            }

            case DOUBLE: {
                field.set(req, 0d);
                break;
            }

            case FLOAT: {
                field.set(req, 0f);
                break;
            }

            case BYTE: {
                field.set(req, (byte) 0);
                break;
            }

            case OTHER:
            default: {

            }
        }
    }

    public enum ClassType {
        INTEGER,
        LONG,
        DOUBLE,
        FLOAT,
        STRING,
        CHAR,
        BYTE,
        BOOLEAN,
        OTHER;


        /**
         * Identical classes match even when both are OTHER, such as two List fields; distinct
         * classes match only by sharing a category other than OTHER.
         */
        static boolean equalsType(Class<?> firstClass, Class<?> secondClass) {
            if (firstClass == secondClass) return true;
            else {
                return getType(firstClass) == getType(secondClass)
                        && !getType(firstClass).name().equals(OTHER.name());
            }
        }

        /**
         * Folds each primitive and its wrapper into one category; any class not tested here,
         * including arrays and other objects, yields OTHER, which setTypeDefault leaves null.
         */
        static ClassType getType(Class<?> mType) {
            if ( mType == int.class || mType == Integer.class) {
                return INTEGER;
            } else if (mType == Double.class || mType == double.class) {
                return DOUBLE;
            } else if (mType == Float.class || mType == float.class) {
                return FLOAT;
            } else if (mType == String.class) {
                return STRING;
            } else if (mType == Character.class || mType == char.class) {
                return CHAR;
            } else if (mType == Byte.class || mType == byte.class) {
                return BYTE;
            } else if (mType == Boolean.class || mType == boolean.class) {
                return BOOLEAN;
            } else {
                return OTHER;
            }

        }
    }
}
