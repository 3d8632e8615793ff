package com.mirero.sdk.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Java serialization to and from a stream. Failures are printed, not thrown; the caller closes the
 * stream.
 */
public class SerializeUtil {

    /**
     * false when the object could not be written whole.
     */
    public static boolean writeObject(Object object, OutputStream out) {
        try {
            ObjectOutputStream oos = new ObjectOutputStream(out);
            oos.writeObject(object);
            oos.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The object read, or null when the stream holds none that can be read.
     */
    public static Object readObject(InputStream in) {
        try {
            return new ObjectInputStream(in).readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
